package app.ui.binding

/**
 * The callers name this binding ReminderAtMenuBinding; it is the same class as
 * app.ui.binding.ReminderOptionsBinding.
 */
typealias ReminderAtMenuBinding = app.ui.binding.ReminderOptionsBinding

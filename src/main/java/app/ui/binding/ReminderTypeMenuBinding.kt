package app.ui.binding

/**
 * The callers name this binding ReminderTypeMenuBinding; it is the same class as
 * app.ui.binding.ReminderTypeBinding.
 */
typealias ReminderTypeMenuBinding = app.ui.binding.ReminderTypeBinding

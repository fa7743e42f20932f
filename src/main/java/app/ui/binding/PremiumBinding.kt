package app.ui.binding

/**
 * The callers name this binding PremiumBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentPremiumBinding.
 */
typealias PremiumBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentPremiumBinding

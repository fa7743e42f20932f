package app.ui.binding

/**
 * The callers name this binding SnoozeChangeBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSnoozeChangeBinding.
 */
typealias SnoozeChangeBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSnoozeChangeBinding

package app.ui.binding

/**
 * The callers name this binding DefaultTaskTimeBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentDefaultTaskTimeBinding.
 */
typealias DefaultTaskTimeBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentDefaultTaskTimeBinding

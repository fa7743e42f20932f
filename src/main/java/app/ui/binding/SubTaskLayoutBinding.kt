package app.ui.binding

/**
 * The callers name this binding SubTaskLayoutBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.SubTaskLayoutBinding.
 */
typealias SubTaskLayoutBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.SubTaskLayoutBinding

package app.ui.binding

/**
 * The callers name this binding SubTaskLayoutBinding2; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.SubTaskLayoutBinding.
 */
typealias SubTaskLayoutBinding2 = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.SubTaskLayoutBinding

package app.ui.binding

/**
 * The callers name this binding TaskReminderSettingBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentTaskReminderSettingBinding.
 */
typealias TaskReminderSettingBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentTaskReminderSettingBinding

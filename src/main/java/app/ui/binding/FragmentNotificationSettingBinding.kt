package app.ui.binding

/**
 * The callers name this binding FragmentNotificationSettingBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentNotificationSettingBinding.
 */
typealias FragmentNotificationSettingBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentNotificationSettingBinding

package app.ui.binding

/**
 * The callers name this binding DueDateSettingBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentDueDateSettingBinding.
 */
typealias DueDateSettingBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentDueDateSettingBinding

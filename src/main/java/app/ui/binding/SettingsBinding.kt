package app.ui.binding

/**
 * The callers name this binding SettingsBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding.
 */
typealias SettingsBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding

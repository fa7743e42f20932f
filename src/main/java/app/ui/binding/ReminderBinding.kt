package app.ui.binding

/**
 * The callers name this binding ReminderBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentReminderBinding.
 */
typealias ReminderBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentReminderBinding

package app.ui.binding

/**
 * The callers name this binding CalendarFullBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentCalendarFullViewBinding.
 */
typealias CalendarFullBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentCalendarFullViewBinding

package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding FragmentDueDateCalendarViewBinding; it is the same class as
 * app.ui.binding.DueDateBinding.
 */
typealias FragmentDueDateCalendarViewBinding = app.ui.binding.DueDateBinding

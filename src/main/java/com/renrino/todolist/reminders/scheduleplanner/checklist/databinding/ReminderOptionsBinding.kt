package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding ReminderOptionsBinding; it is the same class as
 * app.ui.binding.ReminderOptionsBinding.
 */
typealias ReminderOptionsBinding = app.ui.binding.ReminderOptionsBinding

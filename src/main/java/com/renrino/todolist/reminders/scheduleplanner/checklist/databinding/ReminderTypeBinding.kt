package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding ReminderTypeBinding; it is the same class as
 * app.ui.binding.ReminderTypeBinding.
 */
typealias ReminderTypeBinding = app.ui.binding.ReminderTypeBinding

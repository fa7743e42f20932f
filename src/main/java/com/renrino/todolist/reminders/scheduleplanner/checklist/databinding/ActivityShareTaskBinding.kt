package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding ActivityShareTaskBinding; it is the same class as
 * app.ui.binding.ProgressButtonBinding.
 */
typealias ActivityShareTaskBinding = app.ui.binding.ProgressButtonBinding

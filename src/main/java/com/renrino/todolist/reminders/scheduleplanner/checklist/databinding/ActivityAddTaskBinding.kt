package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding ActivityAddTaskBinding; it is the same class as
 * app.ui.binding.DetailScreenBinding.
 */
typealias ActivityAddTaskBinding = app.ui.binding.DetailScreenBinding

package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding HomeTaskListLayoutBinding; it is the same class as
 * app.ui.binding.TaskRowBinding.
 */
typealias HomeTaskListLayoutBinding = app.ui.binding.TaskRowBinding

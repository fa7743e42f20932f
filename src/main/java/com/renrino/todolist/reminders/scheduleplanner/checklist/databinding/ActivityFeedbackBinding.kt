package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding ActivityFeedbackBinding; it is the same class as
 * app.ui.binding.FlexInputBinding.
 */
typealias ActivityFeedbackBinding = app.ui.binding.FlexInputBinding

package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding RateUsDialogBinding; it is the same class as
 * app.ui.binding.DragRatingBinding.
 */
typealias RateUsDialogBinding = app.ui.binding.DragRatingBinding

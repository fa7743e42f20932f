package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding RatingDialogBinding; it is the same class as
 * app.ui.binding.DragRatingBinding.
 */
typealias RatingDialogBinding = app.ui.binding.DragRatingBinding

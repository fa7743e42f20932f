package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding SwipePagerLayoutBinding; it is the same class as
 * app.ui.binding.ImageBinding.
 */
typealias SwipePagerLayoutBinding = app.ui.binding.ImageBinding

package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding PreviewSelectRecyclerLayoutBinding; it is the same class as
 * app.ui.binding.ImageOverlayBinding.
 */
typealias PreviewSelectRecyclerLayoutBinding = app.ui.binding.ImageOverlayBinding

package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

/**
 * The full-screen dialog that shows one view binding, under the name BindingInflater uses.
 */
internal typealias SimpleCustomDialog = app.editor.listeners.BindingDialog

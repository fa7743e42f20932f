package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding

/**
 * The callers name this binding ViewEditCategoryRecyclerListBinding; it is the same class as
 * app.ui.binding.EditCardBinding.
 */
typealias ViewEditCategoryRecyclerListBinding = app.ui.binding.EditCardBinding

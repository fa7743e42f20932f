/*
 * Category list adapter for the add-task screen; it passes the add-task binding's inflate function
 * to its parent and exposes the selected index and a selection callback as plain Java fields.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import android.content.Context

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import app.ui.binding.AddTaskCategoryRecyclerListBinding

class AddTaskCategoryListAdapter(
    val context: Context,
) : taskui.CategoryListAdapter(AddTaskCategoryRecyclerListBinding::inflate) {

    @JvmField
    var selectedPosition: Int = 0
    @JvmField
    var onCategorySelected: ((CategoryTableEntity) -> Unit)? = null
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import androidx.fragment.app.FragmentManager
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.MoveTaskCategoryFragment

/**
 * Opens the category sheet for a task being added; the chosen category goes to onAddClick. The
 * sheet reads the categories from its own TaskViewModel, the activity's. Nothing is shown once
 * the host's state is saved.
 */
@Suppress("UNUSED_PARAMETER")
fun showAddTaskCategorySheet(
    taskViewModel: TaskViewModel,
    fragmentManager: FragmentManager,
    onAddClick: (CategoryTableEntity) -> Unit
) {
    val sheet = MoveTaskCategoryFragment()
    val tag = sheet.javaClass.simpleName
    val existing = fragmentManager.findFragmentByTag(tag)
    if (fragmentManager.isStateSaved || (existing != null && existing.isAdded)) {
        logMessage("showFragment: State saved, cannot show dialog")
        return
    }
    sheet.onCategorySelected = onAddClick
    sheet.show(fragmentManager, tag)
}

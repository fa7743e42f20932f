/*
 * Duplicates a task by changing the given task data in place and inserting it as a new task. The
 * copy gets a random id, a title with a copy suffix, a fresh creation time and no bookmark. A
 * message is shown, and the callback then receives the changed data in a coroutine on the
 * activity's lifecycle scope.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.base

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import kotlin.random.Random
import kotlinx.coroutines.launch
import taskui.BaseActivity

/**
 * Handles task duplication
 */
class TaskDuplicateHandler(
    private val context: BaseActivity,
    private val viewModel: TaskViewModel,
    private val onFinished: (TaskFullData?) -> Unit
) : (TaskFullData?) -> Unit {

    /**
     * The caller's object is changed rather than copied, so the caller sees the new id, title and
     * flags.
     */
    override fun invoke(data: TaskFullData?) {
        // Null data returns without inserting and without calling onFinished.
        data ?: return
        logMessage("duplicate 1")
        // The id is any Int value, including negative ones, and is not checked against existing
        // ids.
        data.taskTableEntity.taskId = Random.nextInt().toLong()
        // For example, "Groceries" becomes "Groceries (Copy)", and duplicating that again adds a
        // second suffix.
        data.taskTableEntity.taskTitle = data.taskTableEntity.taskTitle + " (Copy)"
        data.taskTableEntity.createdAt = System.currentTimeMillis()
        data.taskTableEntity.bookmarked = false

        viewModel.insertTaskEdit(data.taskTableEntity)
        d_2.showToast(context, context.getString(R.string.task_duplicated))

        // The callback is skipped if the activity's lifecycle scope is cancelled before the
        // coroutine starts.
        context.lifecycleScope.launch {
            onFinished(data)
        }
    }

}

package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity

/**
 * A checklist row of the add-task screen was ticked: the unsaved copy kept for saving follows it.
 */
class SubTaskActionHandler(private val activity: AddTaskActivity) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val subTask = value as? SubTask ?: return Unit
        val index = activity.subTasksToSave.indexOfFirst { it.subTaskId == subTask.subTaskId }
        if (index >= 0) activity.subTasksToSave[index] = subTask
        return Unit
    }
}

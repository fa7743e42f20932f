package com.renrino.todolist.reminders.scheduleplanner.checklist.data.model

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData

/**
 * A row of the completed-task list: a date header or a task under it.
 */
sealed class TaskItem {
    data class Header(val date: String) : TaskItem()

    data class Task(val taskFullData: TaskFullData) : TaskItem()
}

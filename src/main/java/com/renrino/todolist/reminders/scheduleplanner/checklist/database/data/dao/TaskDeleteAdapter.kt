/*
 * Deletes one taskTable row by taskId. The statement has a single placeholder, and bind fills it
 * from the entity's id.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity

class TaskDeleteAdapter : d_2<TaskTableEntity>() {
    override fun createQuery(): String = "DELETE FROM `taskTable` WHERE `taskId` = ?"

    override fun bind(statement: c_2, entity: TaskTableEntity) {
        statement.b(1, entity.taskId.toLong())
    }
}

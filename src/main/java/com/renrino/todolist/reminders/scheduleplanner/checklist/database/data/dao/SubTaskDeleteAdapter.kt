/*
 * Removes a single subtask row by subTaskId. Other fields, such as taskId, play no part in
 * choosing the row.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask

class SubTaskDeleteAdapter : d_2<SubTask>() {
    override fun createQuery(): String = "DELETE FROM `subTask` WHERE `subTaskId` = ?"

    override fun bind(statement: c_2, entity: SubTask) {
        statement.b(1, entity.subTaskId.toLong())
    }
}

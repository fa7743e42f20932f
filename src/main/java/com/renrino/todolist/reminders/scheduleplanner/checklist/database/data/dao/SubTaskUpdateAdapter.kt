/*
 * Updates every column of the subtask row whose subTaskId matches. OR ABORT cancels the statement
 * if a constraint fails.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask

class SubTaskUpdateAdapter : d_2<SubTask>() {
    override fun createQuery(): String = buildString {
        append("UPDATE OR ABORT `subTask` SET `subTaskId` = ?,`subTaskName` = ?,`taskId` = ?,`isSubTaskDone` = ?,`subTaskPos` = ? WHERE `subTaskId` = ?")
    }

    override fun bind(statement: c_2, entity: SubTask) {
        statement.b(1, entity.subTaskId.toLong())
        statement.v(2, entity.subTaskName)
        statement.b(3, entity.taskId.toLong())
        val _tmp = if (entity.isSubTaskDone) 1L else 0L
        statement.b(4, _tmp)
        statement.b(5, entity.subTaskPos.toLong())
        // The sixth parameter is subTaskId again, for the WHERE clause. The row keeps its id, and
        // only the SET columns take the entity's values.
        statement.b(6, entity.subTaskId.toLong())
    }
}

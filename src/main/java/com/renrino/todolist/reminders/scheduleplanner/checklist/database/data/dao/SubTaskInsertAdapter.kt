/*
 * Inserts a subtask row, or replaces the row with the same key. bind passes its five fields in
 * column order.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.e_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask

class SubTaskInsertAdapter : e_2<SubTask>() {
    override fun createQuery(): String = buildString {
        append("INSERT OR REPLACE INTO `subTask` (`subTaskId`,`subTaskName`,`taskId`,`isSubTaskDone`,`subTaskPos`) VALUES (?,?,?,?,?)")
    }

    override fun bind(statement: c_2, entity: SubTask) {
        statement.b(1, entity.subTaskId.toLong())
        statement.v(2, entity.subTaskName)
        statement.b(3, entity.taskId.toLong())
        // isSubTaskDone goes in as 1 when done and 0 otherwise. The ids and subTaskPos are written
        // exactly as given.
        val _tmp = if (entity.isSubTaskDone) 1L else 0L
        statement.b(4, _tmp)
        statement.b(5, entity.subTaskPos.toLong())
    }
}

/*
 * Deletes the taskTag row whose tagId matches. The entity's taskId and tagName are not used, so
 * only tagId picks the row.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag

class TaskTagDeleteAdapter : d_2<TaskTag>() {
    override fun createQuery(): String = "DELETE FROM `taskTag` WHERE `tagId` = ?"

    override fun bind(statement: c_2, entity: TaskTag) {
        statement.b(1, entity.tagId.toLong())
    }
}

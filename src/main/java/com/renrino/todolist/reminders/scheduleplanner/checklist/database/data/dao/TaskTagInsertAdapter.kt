/*
 * Inserts a tag row, or replaces the row with the same key. tagId and taskId are converted with
 * toLong, and tagName is passed to v unchanged as parameter 3.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.e_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag

class TaskTagInsertAdapter : e_2<TaskTag>() {
    override fun createQuery(): String = buildString {
        append("INSERT OR REPLACE INTO `taskTag` (`tagId`,`taskId`,`tagName`) VALUES (?,?,?)")
    }

    override fun bind(statement: c_2, entity: TaskTag) {
        statement.b(1, entity.tagId.toLong())
        statement.b(2, entity.taskId.toLong())
        statement.v(3, entity.tagName)
    }
}

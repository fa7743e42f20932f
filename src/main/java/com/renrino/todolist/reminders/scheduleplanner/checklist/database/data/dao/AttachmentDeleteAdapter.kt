/*
 * Deletes one attachment row matched only by attachmentId. createQuery supplies the statement, and
 * bind passes the entity's id as its single parameter.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment

class AttachmentDeleteAdapter : d_2<TaskAttachment>() {
    override fun createQuery(): String = "DELETE FROM `taskAttachment` WHERE `attachmentId` = ?"

    override fun bind(statement: c_2, entity: TaskAttachment) {
        statement.b(1, entity.attachmentId.toLong())
    }
}

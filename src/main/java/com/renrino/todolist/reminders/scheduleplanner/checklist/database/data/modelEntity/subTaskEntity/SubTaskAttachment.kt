/*
 * Describes one attachment that belongs to a subtask, linked through subTaskId.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity

import androidx.annotation.Keep

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments

/**
 * attachments has no default, so each construction must pass an Attachments value, while the other
 * fields fall back to zero or empty strings.
 */
@Keep
data class SubTaskAttachment(
    val attachmentId: Long = 0L,
    var subTaskId: Long = 0L,
    var attachmentName: String = "",
    var attachments: Attachments,
    var attachmentPath: String = ""
)

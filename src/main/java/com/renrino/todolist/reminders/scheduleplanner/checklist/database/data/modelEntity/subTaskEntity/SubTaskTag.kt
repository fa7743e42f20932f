/*
 * Links one tag name to a subtask through subTaskId.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity

import androidx.annotation.Keep

/**
 * Every field is read-only and defaults to zero or empty.
 */
@Keep
data class SubTaskTag(
    val tagId: Long = 0L,
    val subTaskId: Long = 0L,
    val tagName: String = ""
)

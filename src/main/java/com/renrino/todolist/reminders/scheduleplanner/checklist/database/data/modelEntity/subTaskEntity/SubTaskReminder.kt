/*
 * Carries one subtask reminder's settings, with its time stored as a Long.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity

import androidx.annotation.Keep

/**
 * reminderType and repeatingType have no defaults, and customTimeAmount and customTimeUnit are
 * nullable but must still be passed, possibly as null.
 */
@Keep
data class SubTaskReminder(
    val reminderId: Long = 0L,
    val subTaskId: Long = 0L,
    val reminderDateTime: Long = 0L,
    val snoozeCount: Int = 0,
    val isRepeating: Boolean = false,
    val reminderType: String,
    val customTimeAmount: Int?,
    val customTimeUnit: String?,
    val repeatingType: String
)

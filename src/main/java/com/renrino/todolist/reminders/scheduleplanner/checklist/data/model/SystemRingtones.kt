/*
 * Pairs a ringtone's title with its URI, stored as a string.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.data.model

import androidx.annotation.Keep

@Keep
data class SystemRingtones(
    val title: String,
    val uri: String
)

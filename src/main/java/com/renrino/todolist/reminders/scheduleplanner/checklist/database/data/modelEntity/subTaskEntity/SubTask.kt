/*
 * Holds one subtask's fields as a Parcelable value, tied to its parent task through taskId.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling from the constructor properties, so every listed field travels
 * with the object.
 */
@Keep
@Parcelize
data class SubTask(
    var subTaskId: Long = 0L,
    var subTaskName: String = "",
    var taskId: Long = 0L,
    var isSubTaskDone: Boolean = false,
    var subTaskPos: Int = 0
) : Parcelable

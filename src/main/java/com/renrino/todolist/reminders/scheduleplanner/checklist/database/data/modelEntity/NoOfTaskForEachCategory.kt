/*
 * An immutable pairing of a category string with an integer count.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity

import androidx.annotation.Keep

@Keep
data class NoOfTaskForEachCategory(
    val category: String,
    val count: Int
)

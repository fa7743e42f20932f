/*
 * Immutable event with one flag, isDeletedClick, kept intact under code shrinking.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.eventbus

import androidx.annotation.Keep

@Keep
data class SwipeRecyclerViewEvent(val isDeletedClick: Boolean)

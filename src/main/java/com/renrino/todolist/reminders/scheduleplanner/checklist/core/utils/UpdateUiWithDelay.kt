/*
 * Suspends for delayMillis, then runs update in the caller's coroutine context.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import kotlinx.coroutines.delay

internal suspend fun updateUiWithDelay(delayMillis: Long, update: () -> Unit) {
    delay(delayMillis)
    update()
}

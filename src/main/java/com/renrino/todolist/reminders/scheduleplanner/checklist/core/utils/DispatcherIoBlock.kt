/*
 * Runs the block directly in the receiver scope, with no dispatcher switch.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.dispatcherIOBlock(block: suspend CoroutineScope.() -> Unit) =
    block()

package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import app.home.HomeActionHandler
import kotlinx.coroutines.delay

internal suspend fun HomeActionHandler.updateWithDelay() {
    // Fixed one-second wait; cancelling the coroutine here means the action never runs.
    delay(1000)
    invoke()
}

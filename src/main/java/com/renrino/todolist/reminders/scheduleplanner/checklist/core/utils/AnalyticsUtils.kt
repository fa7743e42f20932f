package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

/**
 * Analytics events of the lock and editor screens.
 */
object AnalyticsUtils {
    fun logEvent(eventName: String, parameter: String?) = logFirebaseEvent(eventName, parameter)
}

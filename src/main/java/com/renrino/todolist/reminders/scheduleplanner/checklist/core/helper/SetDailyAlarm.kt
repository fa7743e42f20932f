/*
 * Submits a single setAlarmClock call with the stored info and PendingIntent; no repeat interval
 * is set here, so recurrence depends on callers.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

import android.app.AlarmManager
import android.app.PendingIntent

internal class SetDailyAlarm(
    private val alarmManager: AlarmManager,
    private val alarmInfo: AlarmManager.AlarmClockInfo,
    private val pendingIntent: PendingIntent,
): () -> Unit {
    override fun invoke() {
        alarmManager.setAlarmClock(alarmInfo, pendingIntent)
    }

}

/*
 * Wraps a ready AlarmClockInfo and PendingIntent so the alarm is set later through setAlarmClock;
 * invoking again resubmits identical values.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

import android.app.AlarmManager
import android.app.PendingIntent

internal class SetAlarmAtTimeAlarm(
    private val alarmManager: AlarmManager,
    private val alarmInfo: AlarmManager.AlarmClockInfo,
    private val pendingIntent: PendingIntent,
): () -> Unit {
    override fun invoke() {
        alarmManager.setAlarmClock(alarmInfo,pendingIntent)
    }

}

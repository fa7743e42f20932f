/*
 * Holds one alarm-clock request built elsewhere and submits it through AlarmManager.setAlarmClock
 * each time it is invoked, reusing the same info and PendingIntent.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

import android.app.AlarmManager
import android.app.PendingIntent

internal class ScheduleInactiveCheckAlarm(
    private val alarmManager: AlarmManager,
    private val alarmInfo: AlarmManager.AlarmClockInfo,
    private val pendingIntent: PendingIntent,
) : () -> Unit {
    override fun invoke() {
        alarmManager.setAlarmClock(alarmInfo, pendingIntent)
    }
}

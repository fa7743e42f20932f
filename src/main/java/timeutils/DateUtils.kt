/*
 * These are thin forwarders that reach the scheduling and app.time helpers under these names. None
 * of them adds logic of its own.
 */
package timeutils

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.WeekDays
import java.time.LocalDate

fun Long.formatDate(): String = app.time.formatDate(this)

fun millisToDate(millis: Long): LocalDate = scheduling.dayFromMillis(millis)

fun LocalDate.toEpochMillis(): Long = scheduling.toEpochMillis(this)

fun getRepeatWeekDays(startDate: LocalDate, days: List<Pair<WeekDays, Boolean?>>): List<WeekDays> =
    scheduling.getTasksDatesBasedOnRepeatSchedule(startDate, days)

/**
 * month is 0-based, and three months from it are covered, as in scheduling.
 */
fun getRepeatDatesInMonth(
    dayOfWeek: Int,
    hour: Int,
    minute: Int,
    startMillis: Long,
    month: Int,
    year: Int
): List<Long> = scheduling.getRepeatDatesInMonth(dayOfWeek, hour, minute, startMillis, month, year)

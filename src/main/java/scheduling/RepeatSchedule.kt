package scheduling

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.WeekDays
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

fun toEpochMillis(date: LocalDate): Long =
    date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

fun dayFromMillis(millis: Long): LocalDate =
    Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * The weekdays a repeating task falls on: those marked true. A null flag counts as off.
 */
fun getTasksDatesBasedOnRepeatSchedule(
    startDate: LocalDate,
    days: List<Pair<WeekDays, Boolean?>>
): List<WeekDays> = days.filter { it.second == true }.map { it.first }

/**
 * Every date on dayOfWeek (Calendar.DAY_OF_WEEK numbering) at hour:minute in the three months
 * starting at month (0-based, may run over a year end), from the day of startMillis on. The
 * calendar shows the months beside the current one, so all three are marked.
 */
fun getRepeatDatesInMonth(
    dayOfWeek: Int,
    hour: Int,
    minute: Int,
    startMillis: Long,
    month: Int,
    year: Int
): List<Long> {
    val firstDay = Calendar.getInstance().apply {
        timeInMillis = startMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val calendar = Calendar.getInstance().apply {
        clear()
        set(year, month, 1, hour, minute, 0)
    }
    val end = (calendar.clone() as Calendar).apply { add(Calendar.MONTH, 3) }
    val dates = ArrayList<Long>()
    while (calendar.before(end)) {
        if (calendar.get(Calendar.DAY_OF_WEEK) == dayOfWeek && calendar.timeInMillis >= firstDay) {
            dates.add(calendar.timeInMillis)
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }
    return dates
}

/**
 * The time of date as text, 24-hour when is24Hour is set, with the date in milliseconds.
 */
fun setTimeWithMinDate(date: Date, is24Hour: Boolean, callback: (String, Long) -> Any?) {
    app.time.formatTimeOf(date, is24Hour, callback)
}

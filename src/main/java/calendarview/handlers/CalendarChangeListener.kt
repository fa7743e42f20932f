package calendarview.handlers

import com.haibin.calendarview.CalendarView
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment
import java.time.YearMonth

/**
 * The calendar screen was paged to another month or year: the header follows, keeping the day of
 * month where that month has it, and the marks (weekly repeats are worked out around the shown
 * month) and the day's list follow too, as the due-date sheet's paging does.
 */
class CalendarChangeListener(private val fragment: CalendarFullViewFragment) :
    CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {

    override fun onMonthChange(year: Int, month: Int) {
        val day = fragment.mDay.coerceAtMost(YearMonth.of(year, month).lengthOfMonth())
        fragment.setSelectedDate(month, year, day)
        fragment.updateCalendarDates(fragment.getTasksForSelectedDay(fragment.tasks))
    }

    override fun onYearChange(year: Int) {
        val day = fragment.mDay.coerceAtMost(YearMonth.of(year, fragment.mMonth).lengthOfMonth())
        fragment.setSelectedDate(fragment.mMonth, year, day)
        fragment.updateCalendarDates(fragment.getTasksForSelectedDay(fragment.tasks))
    }
}

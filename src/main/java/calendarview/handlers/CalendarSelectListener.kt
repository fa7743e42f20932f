package calendarview.handlers

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment

/**
 * A day picked in the calendar screen: it becomes the selected date and its tasks are listed.
 */
class CalendarSelectListener(private val fragment: CalendarFullViewFragment) : CalendarView.OnCalendarSelectListener {
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        calendar ?: return
        fragment.setSelectedDate(calendar.month, calendar.year, calendar.day)
        fragment.updateCalendarDates(fragment.getTasksForSelectedDay(fragment.tasks))
    }
}

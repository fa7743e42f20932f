/*
 * Keeps DueDateCalendarViewFragment's month and year in step with the calendar widget as it pages.
 * Each callback writes the fragment's fields, passes them to setCurrentDate together with the
 * fragment's unchanged dayOfMonth, and then calls updateMarkedDates.
 */
package app.listeners;

import com.haibin.calendarview.CalendarView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment;

import app.preferences.PreferenceWriter;

public final class CalendarChangeListener implements CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener {
    public final DueDateCalendarViewFragment fragment;

    public CalendarChangeListener(final DueDateCalendarViewFragment dueDateCalendarViewFragment) {
        this.fragment = dueDateCalendarViewFragment;
    }

    @Override
    public void onMonthChange(int year, int month) {
        final StringBuilder sb = new StringBuilder();
        sb.append("calendarView->setOnMonthChangeListener: " + "year: " + year +
                ",month: " + month);
        AppExtensionsKt.logMessage(sb.toString());
        // The fields are written before setCurrentDate, so the fragment holds the new month and
        // year when that call and updateMarkedDates run.
        fragment.month = month;
        fragment.year = year;
        fragment.setCurrentDate(month, year, fragment.dayOfMonth);
        fragment.updateMarkedDates();
    }

    @Override
    public void onYearChange(int year) {
        // Only the year is replaced; month and dayOfMonth keep their current values.
        fragment.year = year;
        PreferenceWriter.logValue(year, "calendarView->setOnYearChangeListener year:");
        fragment.setCurrentDate(fragment.month, year, fragment.dayOfMonth);
        fragment.updateMarkedDates();
    }
}

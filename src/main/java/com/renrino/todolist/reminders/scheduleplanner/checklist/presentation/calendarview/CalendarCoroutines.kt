package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview

/**
 * Runs once the calendar screen has no tasks to list: after a short pause the calendar opens to
 * its full month view.
 */
suspend fun InitRecyclerViewCoroutine(fragment: CalendarFullViewFragment) {
    fragment.expandCalendarAfterDelay()
}

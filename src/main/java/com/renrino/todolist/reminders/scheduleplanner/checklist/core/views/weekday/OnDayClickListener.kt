package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

/**
 * Told of taps on the day buttons of a WeekdayPicker.
 */
typealias OnDayClickListener = WeekdaySelectionListener

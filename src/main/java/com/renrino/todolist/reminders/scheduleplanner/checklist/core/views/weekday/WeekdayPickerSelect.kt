/*
 * Per-entry action that checks one weekday toggle button and changes nothing else on it.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

internal object WeekdayPickerSelect : (Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) -> Unit {

    override fun invoke(entry: Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) {
        entry.key?.isChecked = true
    }
}

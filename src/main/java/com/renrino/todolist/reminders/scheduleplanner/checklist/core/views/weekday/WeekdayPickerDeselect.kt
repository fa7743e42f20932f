/*
 * Per-entry action for the picker's button-to-weekday map that unchecks one toggle button and
 * leaves its weekday untouched.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

internal object WeekdayPickerDeselect : (Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) -> Unit {

    override fun invoke(entry: Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) {
        entry.key?.isChecked = false
    }
}

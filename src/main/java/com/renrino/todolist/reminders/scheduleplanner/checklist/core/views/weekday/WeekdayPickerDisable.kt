/*
 * Per-entry action that disables one weekday toggle button and greys its text with the
 * calendar_inactive theme color, resolved through the picker's context.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppUtils

internal class WeekdayPickerDisable(private val picker: WeekdayPicker) :
    (Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) -> Unit {

    override fun invoke(entry: Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) {
        // The safe calls make a null key a no-op.
        entry.key?.isEnabled = false
        entry.key?.setTextColor(AppUtils.getThemeColor(R.color.calendar_inactive, picker.context))
    }
}

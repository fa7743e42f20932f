/*
 * Per-entry action that re-enables one weekday toggle button and gives its text the
 * color_text_toggle theme color, restoring what the disable action changes.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppUtils

internal class WeekdayPickerEnable(private val picker: WeekdayPicker) : (Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) -> Unit {

    override fun invoke(entry: Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) {
        entry.key?.isEnabled = true
        entry.key?.setTextColor(AppUtils.getThemeColor(R.color.color_text_toggle, picker.context))
    }
}

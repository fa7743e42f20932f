/*
 * Checks a button when its weekday's mask bits overlap dayMask. For example, mask 4 with dayMask 5
 * gives 4, so the button is checked.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

internal class WeekdayPickerSelected(private val dayMask: Byte) :
    (Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) -> Unit {

    override fun invoke(entry: Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) {
        entry.key?.isChecked = entry.value.mask and dayMask.toInt() > 0
    }
}

/*
 * Per-entry setup that labels one toggle button with its weekday's string resource and caps its
 * width at the picker's button width.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

internal class WeekdayPickerInit(private val picker: WeekdayPicker) :
    (Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) -> Unit {

    override fun invoke(entry: Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) {
        val toggleButton = entry.key
        val weekday = entry.value
        val labelRes = weekday.labelRes
        val text = picker.context.getString(labelRes)
        // The on, off and current text all get the same label, so the text stays the same when the
        // button is toggled.
        toggleButton?.textOn = text
        toggleButton?.textOff = text
        toggleButton?.text = text
        toggleButton?.maxWidth = picker.buttonWidth
    }
}

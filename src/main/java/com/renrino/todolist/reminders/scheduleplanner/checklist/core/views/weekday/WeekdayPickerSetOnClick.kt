/*
 * Per-entry action that sends one toggle button's clicks to a DayClickListener that carries the
 * picker, the weekday and the button.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

import listener.DayClickListener

internal class WeekdayPickerSetOnClick(
    private val listener: OnDayClickListener?,
    private val picker: WeekdayPicker
) : (Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) -> Unit {

    override fun invoke(entry: Map.Entry<SquareToggleButton, WeekdayPicker.Weekday>) {
        // A null listener clears any earlier click handler on the button instead of wrapping one.
        entry.key?.setOnClickListener(
            if (listener == null) null else DayClickListener(
                listener, picker, entry.value, entry.key
            )
        )
    }
}

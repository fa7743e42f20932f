/*
 * Bottom-sheet month picker. It seeds datePicker with selectedMillis and configures the picker,
 * then wires date changes to ActionDispatcher code 22. The cancel and confirm buttons go to
 * MonthClickListener with indexes 0 and 1.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview

import app.activity.ActionDispatcher
import app.presentation.CalendarSnoozeCallback
import calendarview.handlers.MonthClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentMonthSelectionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MonthSelectionFragment : Hilt_MonthSelectionFragment<FragmentMonthSelectionBinding>(FragmentMonthSelectionBinding::inflate) {

    /**
     * This is the starting value handed to datePicker. It must be set before setupViews runs, or
     * the picker starts at 0 milliseconds, the epoch.
     */
    var selectedMillis: Long = 0L
    var snoozeCallback: CalendarSnoozeCallback? = null

    /** Told the picked month (1-based), year and date in milliseconds when no snoozeCallback is set. */
    var onMonthSelected: ((Int?, Int?, Long?) -> Unit)? = null

    override fun setupViews() {
        setBehaviorHeight(R.dimen.default_pop_up_height)
        binding!!.apply {
            val mYear = isAppInForeground

            datePicker.setCurrentDateInMilliSeconds(selectedMillis)
            datePicker.setGlobal(0)
            datePicker.setDisplayType(
                intArrayOf(
                    0,
                    1,
                    2,
                )
            )
            datePicker.setOnDateTimeChangedListener(ActionDispatcher(this@MonthSelectionFragment, 22))

            // Both buttons share one listener type; only the index argument tells cancel from
            // confirm.
            cancelButton.setOnClickListener(MonthClickListener(this@MonthSelectionFragment, 0))
            confirmButton.setOnClickListener(MonthClickListener(this@MonthSelectionFragment, 1))

        }
    }
}

/*
 * One listener class serves three calendar buttons, with the kind fixed at construction choosing
 * the branch on every click.
 */
package calendarview.handlers

import android.view.View
import app.presentation.CalendarSnoozeCallback
import app.util.ActivityHelper
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showMonthSelection
import java.time.LocalDate

/**
 * kind 0 logs and goes back from the calendar (bottonCalendar) to the home list, 1 scrolls to the
 * current date, any other kind opens month selection.
 */
class CalendarClickListener(val fragment: CalendarFullViewFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                logFirebaseEvent("cal_bp_click", "cal_bp_click")
                fragment.navigateIfAllowed(R.id.bottonCalendar)
            }
            // binding must be non-null, so this click has to arrive while the fragment's view
            // exists. Otherwise the !! throws.
            1 -> fragment.binding!!.calendarView.scrollToCurrent()
            else -> {
                // LocalDate.of takes the one-based month and throws DateTimeException on an
                // impossible date, for example year 2023, month 2, day 30. The date reaches
                // showMonthSelection through ActivityHelper.fromLocalDate, paired with a
                // CalendarSnoozeCallback of kind 2.
                val selectedDate = LocalDate.of(
                    fragment.selectedYear, fragment.selectedMonth, fragment.selectedDay
                )
                fragment.showMonthSelection(
                    ActivityHelper.fromLocalDate(selectedDate),
                    CalendarSnoozeCallback(fragment, 2)
                )
            }
        }
    }
}

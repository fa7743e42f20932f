/*
 * Converts the picker's stored millis into a 1-based year, month and day and passes them to
 * exactly one of two callbacks. The picker closes whichever button was pressed.
 */
package calendarview.handlers

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.MonthSelectionFragment
import java.util.Calendar

/**
 * The month picker's buttons: kind 0 cancels, any other kind reports the picked date and closes.
 */
class MonthClickListener(private val fragment: MonthSelectionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind != 0) {
            val calendar = Calendar.getInstance().apply { timeInMillis = fragment.selectedMillis }
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so a March pick gives 2 + 1 = 3.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val callback = fragment.snoozeCallback
            // A set snooze callback wins. Otherwise onMonthSelected gets the month first, then the
            // year and the raw millis.
            if (callback != null) {
                callback.invoke(year, month, day)
            } else {
                fragment.onMonthSelected?.invoke(month, year, fragment.selectedMillis)
            }
        }
        // Runs for both kinds.
        fragment.dismiss()
    }
}

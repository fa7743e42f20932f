/*
 * Keeps the due-date sheet's chips in step with the calendar widget. On each selection it pushes
 * the picked day into the fragment and, for a tap, marks a date as chosen. It then checks the chip
 * for today, tomorrow, the weekend or three days out, and refreshes the repeat controls and marked
 * dates. The fragment's isSyncing flag is set by the three-days chip and decides which chip wins
 * when the weekend and three days ahead are the same day.
 */
package app.listeners

import app.dates.thisWeekend
import app.ui.binding.DueDateBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import java.time.LocalDate

class CalendarSelectListener(
    private val fragment: DueDateCalendarViewFragment
) : CalendarView.OnCalendarSelectListener {
    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        // A null calendar leaves localDate null, which skips chip matching, but the refresh calls
        // at the end still run.
        val localDate = calendar?.run {
            fragment.setCurrentDate(month, year, day)
            // The month is passed unchanged, so LocalDate.of needs it in 1..12 and throws
            // otherwise.
            val date = LocalDate.of(year, month, day)
            fragment.onDateSelected(date)
            date
        }

        // Only a tap marks the date as user-selected and clears the weekday choices; programmatic
        // scrolls from the chips arrive with isClick false.
        if (isClick) {
            fragment.dateTimeSelect.isDateSelected = true
            (fragment.binding as DueDateBinding).calendarView.SetNoDate(false)
            fragment.clearWeekdays()
        }
        localDate?.let {
            if (it == LocalDate.now()) {
                (fragment.binding as DueDateBinding).dateChips.todayChip.isChecked = true
            } else if (it == LocalDate.now().plusDays(1)) {
                (fragment.binding as DueDateBinding).dateChips.tomorrowChip.isChecked = true
            } else if (it == thisWeekend()) {
                // When the weekend date is also three days ahead, a tap checks the weekend chip. A
                // selection driven by the three-days chip (isSyncing true) checks the three-days
                // chip. Any other selection checks the weekend chip, and every path clears the
                // flag.
                if (isClick) {
                    (fragment.binding as DueDateBinding).dateChips.weekendChip.isChecked=true
                    fragment.isSyncing = false
                } else if (fragment.isSyncing) {
                    fragment.isSyncing = false
                    (fragment.binding as DueDateBinding).dateChips.threeDaysChip.isChecked=true

                } else {
                    fragment.isSyncing = false
                    (fragment.binding as DueDateBinding).dateChips.weekendChip.isChecked=true
                }
            } else if (it == LocalDate.now().plusDays(3)) {
                (fragment.binding as DueDateBinding).dateChips.threeDaysChip.isChecked=true
            }
        }
        // These run for every selection, including a null calendar.
        fragment.toggleRepeatControls()
        fragment.updateMarkedDates()
    }

}

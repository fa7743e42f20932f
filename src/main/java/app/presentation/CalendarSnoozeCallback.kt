/*
 * Turns a three-argument callback into one of four actions, chosen by kind, and target must have
 * the type that kind expects or a cast throws ClassCastException. Arguments come largest unit
 * first: year, month, day for kinds 0 to 2, and hours, minutes, snooze type for any other kind.
 * Kind 0 parses strings and forwards ints to another function, kinds 1 and 2 scroll a fragment's
 * calendar view to the date, and other kinds write a snooze label into the settings screen.
 */
package app.presentation

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsFragment

import app.ui.binding.CalendarFullBinding
import app.ui.binding.DueDateBinding
import app.ui.binding.SettingsBinding

class CalendarSnoozeCallback(
    val target: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                // Each string is parsed with toInt, so ("12", "3", "7") forwards (12, 3, 7) to
                // target, and a non-numeric string throws NumberFormatException.
                val day = third as String
                val month = second as String
                val year = first as String
                (target as Function3<Any?, Any?, Any?, Unit>)
                    .invoke(year.toInt(), month.toInt(), day.toInt())
            }

            1 -> {
                val day = third as Int
                val month = second as Int
                val year = first as Int
                // binding!! throws NullPointerException once the fragment's binding is null.
                // Weekdays are cleared and SetNoDate(false) is called before scrolling to the
                // date.
                val fragment = (target as DueDateCalendarViewFragment)
                with(fragment) {
                    clearWeekdays()
                    (binding!! as DueDateBinding).calendarView.SetNoDate(false)
                    (binding!! as DueDateBinding).calendarView.scrollToCalendar(year, month, day)
                }
            }

            2 -> {
                val day = third as Int
                val month = second as Int
                val year = first as Int
                (target as CalendarFullViewFragment).let {
                    (it.binding!! as CalendarFullBinding)
                        .calendarView.scrollToCalendar(year, month, day)
                }
            }

            else -> {
                val snoozeType = third as Snooze
                val minutes = second as Int
                val hours = first as Int
                val fragment = (target as SettingsFragment)
                // NO_SNOOZE wins whatever the numbers are. Otherwise hours 0 gives the
                // minutes-only text, so (0, 15) shows "15", and (0, 0) still uses that text. Any
                // other hour count gives the hour-and-minute text, so (1, 30) passes "1" and "30".
                if (snoozeType == Snooze.NO_SNOOZE) {
                    (fragment.binding!! as SettingsBinding).snoozeText
                        .setText(fragment.getString(R.string.no_snooze))
                } else if (hours == 0) {
                    (fragment.binding!! as SettingsBinding).snoozeText
                        .setText(
                            fragment.getString(
                                R.string.remind_snooze_minutes,
                                minutes.toString()
                            )
                        )
                } else {
                    (fragment.binding!! as SettingsBinding).snoozeText
                        .setText(
                            fragment.getString(
                                R.string.remind_snooze_hour_minute,
                                hours.toString(),
                                minutes.toString()
                            )
                        )
                }
            }
        }
    }
}

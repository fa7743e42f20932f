/*
 * Routes three kinds of event from the due-date sheet through one callable, chosen by the branch
 * fixed at construction. Branch 0 takes chip text, branch 1 takes the 12-hour flag, and any other
 * branch takes a clicked view that opens the time picker. A date chip clears pending, marks a date
 * selected, scrolls the calendar, syncs its no-date state and re-enables repeat controls. The "no
 * date" chip does the reverse and greys out the time and repeat rows. The time branch seeds a
 * MaterialTimePicker and wires its confirm, cancel and dismiss listeners back to the fragment.
 */
package app.listeners

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.dates.thisWeekend
import app.ui.binding.DueDateBinding
import app.ui.weekday.WeekdayButtonUpdater
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setImageTint
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.UiCallbackDispatcher
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import java.time.LocalDate
import java.util.Arrays
import java.util.Calendar
import java.util.Date

class DueDateClickListener(val fragment: DueDateCalendarViewFragment, val branch: Int) : Function1<Any, Unit> {
    /**
     * The input is cast to String, Boolean or View to match the branch; a mismatched type throws
     * ClassCastException.
     */
    override fun invoke(input: Any) {
        when(branch) {
            0 -> dispatchDateChip(input as String, fragment)
            1 -> dispatchTimeFormat(input as Boolean, fragment)
            else -> dispatchTimePicker(input as View, fragment)
        }
    }

    private fun dispatchDateChip(
        chipText: String,
        fragment: DueDateCalendarViewFragment
    ) {
        // Chips are matched by their localized text; text that matches no chip does nothing.
        if (chipText == fragment.getString(R.string.today)) {
            fragment.dateTimeSelect.isDateSelected = true
            fragment.pending = false
            (fragment.binding as DueDateBinding).calendarView.scrollToCurrent()
            (fragment.binding as DueDateBinding).calendarView.SetNoDate(fragment.pending)
            fragment.toggleRepeatControls()
        } else  if (chipText == fragment.getString(R.string.tomorrow)) {
            fragment.pending = false
            fragment.dateTimeSelect.isDateSelected = true
            // "Tomorrow" is taken from the device clock at the moment of the click.
            val tomorrow = LocalDate.now().plusDays(1)
            fragment.scrollToDate(tomorrow)
            (fragment.binding as DueDateBinding).calendarView.SetNoDate(fragment.pending)
            fragment.toggleRepeatControls()
        } else if (chipText == fragment.getString(R.string.this_weekend)) {
            // Clearing isSyncing makes CalendarSelectListener check the weekend chip, not the
            // three-days chip, when the scrolled date is both.
            fragment.isSyncing = false
            logMessage("this weekend clicked")
            fragment.pending = false
            fragment.dateTimeSelect.isDateSelected = true
            fragment.scrollToDate(thisWeekend())
            (fragment.binding as DueDateBinding).calendarView.SetNoDate(fragment.pending)
            fragment.toggleRepeatControls()
        } else  if (chipText == fragment.getString(R.string.no_date)) {
            // pending is true only here and is passed to SetNoDate below, so the calendar shows no
            // selected day.
            fragment.pending = true
            fragment.dateTimeSelect.isDateSelected = false
            fragment.dateTimeSelect.isTimeSelected = false
            (fragment.binding as DueDateBinding).calendarView.SetNoDate(fragment.pending)
            (fragment.binding as DueDateBinding).timeText.text =
                fragment.getString(R.string.set_reminder_time)
            val context = fragment.context
            // When the fragment is detached its context is null, and plain gray is used instead of
            // the resource color.
            val iconColor = context?.let { ContextCompat.getColor(it, R.color.picker_gray) } ?: Color.GRAY
            with((fragment.binding as DueDateBinding)) {
                setImageTint(timeIcon, R.color.picker_gray)
                timeLabel.setTextColor(iconColor)
                timeRow.isEnabled = false
                timeText.setTextColor(iconColor)
                timeText.text = fragment.getString(R.string.set_reminder_time)
                setImageTint(switchIcon, R.color.picker_gray)
                switchLabel.setTextColor(iconColor)
                optionSwitch.isChecked = false
                optionSwitch.isEnabled = false
                optionSwitch.setTrackResource(R.drawable.defualt_track)
                optionSwitch.setThumbResource(R.drawable.thumb_selector_disabled)
                // Reset every weekday of the picker
                val picker = weekdayPicker
                // Each weekday's checkbox is run through UiCallbackDispatcher(1) and then
                // WeekdayButtonUpdater(picker, 0), each over a one-element stream mapped by
                // dayToCheckBox.
                for (day in picker.daysCheckBoxPair) {
                    val dispatcher = UiCallbackDispatcher(1)
                    Arrays.stream(arrayOf(day)).map(picker.dayToCheckBox).forEach { dispatcher(it) }
                    val updater = WeekdayButtonUpdater(picker, 0)
                    Arrays.stream(arrayOf(day)).map(picker.dayToCheckBox).forEach { updater(it) }
                }
            }
            (fragment.binding as DueDateBinding).calendarView.setDates(ArrayList())
        } else  if (chipText == fragment.getString(R.string.three_days_after)) {
            // Setting isSyncing lets the calendar callback check the three-days chip when that day
            // is also this weekend; the callback clears the flag again.
            fragment.isSyncing = true
            logMessage("three days after click")
            fragment.pending = false
            fragment.dateTimeSelect.isDateSelected = true
            // Despite its name, this holds the date three days from today.
            val now = LocalDate.now().plusDays(3)
            fragment.scrollToDate(now)
            (fragment.binding as DueDateBinding).calendarView.SetNoDate(fragment.pending)
            fragment.toggleRepeatControls()
        }
    }

    private fun dispatchTimeFormat(
        value: Boolean,
        fragment: DueDateCalendarViewFragment
    ) {
        // The incoming flag is true for the 12-hour clock, so `is24Hour` is its inverse. It later
        // picks the time picker's format.
        fragment.is24Hour = !value
    }

    private fun dispatchTimePicker(
        view: View,
        fragment: DueDateCalendarViewFragment
    ) {
        logFirebaseEvent("task_scr_calander_time_click",  "task_scr_calander_time_click")
        var currentHour = 0
        var currentMinutes = 0
        // A time already chosen seeds the picker with its stored hour and minute; otherwise the
        // seed is the pair from c_2.timeAfter(0, 30).
        if (fragment.dateTimeSelect.isTimeSelected) {
            val date: Date = fragment.dateTimeSelect.date
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(date.getTime())
            // HOUR_OF_DAY is always 0..23, whatever display format the picker later uses.
            currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            currentMinutes = calendar.get(Calendar.MINUTE)
        } else {
            val (hour, min) = c_2.timeAfter(0, 30)
            // Both parts are cast to Number before toInt, so a non-numeric value throws.
            currentHour = (hour as Number).toInt()
            currentMinutes = (min as Number).toInt()
        }
        fragment.showDatePicker()
        val builder = MaterialTimePicker.Builder()
            .setTimeFormat(if (fragment.is24Hour) 1 else 0)
            .setHour(currentHour)
            .setMinute(currentMinutes)
            .setTitleText(fragment.getString(R.string.set_reminder_time))
        val picker = builder.build()
        // isUpdating is set before showing, so a repeated tap while it is true builds a picker but
        // does not show a second one.
        if (!fragment.isUpdating) {
            fragment.isUpdating = true
            picker.show(fragment.childFragmentManager, "tag")
        }
        // Confirm and cancel share one listener class, told apart by 0 and 1; dismissal goes to
        // DueDateDismissListener.
        picker.addOnPositiveButtonClickListener(TimePickerDoneListener(fragment, picker, 0))
        picker.addOnNegativeButtonClickListener(TimePickerDoneListener(fragment, picker, 1))
        picker.addOnDismissListener(DueDateDismissListener(fragment))
    }
}

/*
 * The "no date" branch names the time and repeat rows of the sheet by what they show; these are
 * the same views toggleRepeatControls turns back on.
 */
private val DueDateBinding.timeIcon get() = iconEdit
private val DueDateBinding.timeLabel get() = textEdit
private val DueDateBinding.timeRow get() = btnPickTime
private val DueDateBinding.switchIcon get() = imageLoop
private val DueDateBinding.switchLabel get() = textLoop
private val DueDateBinding.optionSwitch get() = switchPickerToggle
private val DueDateBinding.weekdayPicker get() = weekDayPicker

/**
 * Lets the with-block above call setImageTint(view, color) while it delegates to the ImageView
 * extension.
 */
private fun setImageTint(imageView: android.widget.ImageView, colorResId: Int) = imageView.setImageTint(colorResId)

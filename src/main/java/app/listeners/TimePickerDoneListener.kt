/*
 * Handles the done button of a MaterialTimePicker opened from the due-date dialog: mode 0 applies
 * the picked time, and any other mode just closes the picker. Applying clears the no-date state,
 * copies hour and minute into the fragment and rebuilds selectedDate. It then compares the
 * fragment's calendar with the current time before writing the date into dateTimeSelect and
 * dateHolder and formatting it through MultiTypeCallback.
 */
package app.listeners

import android.view.View
import app.callbacks.MultiTypeCallback
import app.util.ActivityHelper
import com.bumptech.glide.d_2
import com.google.android.material.timepicker.MaterialTimePicker
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import java.util.Date

class TimePickerDoneListener(private val fragment: DueDateCalendarViewFragment,private val picker: MaterialTimePicker,private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0->{
                fragment.isUpdating = false
                val timeSelect = fragment.dateTimeSelect
                 // pending is cleared and pushed to the due-date view before the past-time check,
                 // so a rejected time still leaves the view out of no-date state.
                 fragment.pending = false
                fragment.binding!!.dueDateView.SetNoDate(fragment.pending)

                with(picker){
                    fragment.hour = hour
                    fragment.minute = minute
                    fragment.selectedDate = fragment.buildTime(hour,minute)

                }

                val cal = fragment.calendar
                logMessage("cal: ${cal}")
                logMessage("selectedDates: ${fragment.selectedLocalDate}")
                val milli = cal.timeInMillis
                  val now = System.currentTimeMillis()


                // Check if selected time is in the past
                if (milli < now) {
                    val context = fragment.context
                    if (context != null)
                        d_2.showToast(context, fragment.getString(R.string.time_must_be_await))
                } else {
                    with(timeSelect){

                        // The cast requires selectedDate to be a non-null Date at this point.
                        date = fragment.selectedDate as Date
                        fragment.dateHolder.setDate(fragment.selectedDate ?: Date())
                        // Weekday selections are cleared only when no calendar date is chosen,
                        // that is, for a time-only selection.
                        if (!this.isDateSelected)
                            fragment.clearWeekdays()
                        isTimeSelected = true

                        ActivityHelper.formatDate(
                            fragment.dateHolder.date!!,
                            fragment.is24Hour,
                            MultiTypeCallback(fragment,kind = 4)
                        )
                           // The picker closes only after the time is stored and formatting has
                           // been requested.
                           picker.dismiss()


                    }
                }
            }

            else->{
                // Other modes clear isUpdating and close the picker without changing the
                // selection.
                with(fragment){
                    isUpdating = false
                    picker.dismiss()


                }
            }
        }
    }
}

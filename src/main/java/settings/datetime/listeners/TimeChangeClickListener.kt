/*
 * Handles taps in the time format dialog: 0 closes, 1 picks 24-hour, 2 picks the system default,
 * and any other action picks 12-hour. It only sets the fragment's selectedTimeFormat and the three
 * checkboxes; saving happens in TimeChangeListener, which reads that same field.
 */
package settings.datetime.listeners

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TimeChangeFragment

class TimeChangeClickListener(val fragment: TimeChangeFragment, val action : Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(action){
            0 ->{
                // Closing here stores nothing.
                fragment.dismiss()
            }
            1 ->{
                fragment.selectedTimeFormat = TimeFormat.TWENTY_FOUR_HOUR
                // With three options, each branch checks its own box and clears the other two
                // explicitly, and it throws if binding is null.
                fragment.binding!!.twentyFourHourCheckbox.isChecked = true
                fragment.binding!!.twelveHourCheckbox.isChecked = false
                fragment.binding!!.systemDefaultCheckbox.isChecked = false
            }
            2 -> {
                fragment.selectedTimeFormat = TimeFormat.SYS_DEFAULT
                fragment.binding!!.systemDefaultCheckbox.isChecked = true
                fragment.binding!!.twelveHourCheckbox.isChecked = false
                fragment.binding!!.twentyFourHourCheckbox.isChecked = false
            }
            else ->{
                fragment.selectedTimeFormat = TimeFormat.TWELVE_HOUR
                fragment.binding!!.twelveHourCheckbox.isChecked = true
                fragment.binding!!.twentyFourHourCheckbox.isChecked = false
                fragment.binding!!.systemDefaultCheckbox.isChecked = false
            }
        }
    }
}

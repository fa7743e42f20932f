/*
 * Callback for the time format dialog that either records a TimeFormat (action 0) or, for any
 * other action, saves the fragment's current selection through settingsViewModel, notifies
 * viewModel and closes.
 */
package settings.datetime.listeners

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TimeChangeFragment

class TimeChangeListener(val fragment : TimeChangeFragment, val action : Int) : (Any?) -> Unit{
    override fun invoke(value: Any?) {
        when(action){
            0 ->{
                fragment.selectedTimeFormat = value as TimeFormat
            }
            else ->{
                // The cast only checks that value is a View and throws ClassCastException
                // otherwise.
                value as View
                fragment.settingsViewModel.setTimeFormat(fragment.selectedTimeFormat)
                fragment.viewModel?.onAction()
                fragment.dismiss()
            }
        }
    }
}

/*
 * Handles taps in the due date dialog: 0 picks no date, 1 picks today, 2 closes without saving,
 * and any other action closes, saves selectedDueDate and calls viewModel.onAction.
 */
package settings.datetime.listeners

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DueDate
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DueDateSettingFragment

class DueDateClickListener(val fragment : DueDateSettingFragment, val action : Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(action){
            0 ->{
                fragment.selectedDueDate = DueDate.NO_DATE
                // There are only two checkboxes, so each choice checks its own box and clears the
                // other by hand.
                fragment.binding!!.noDateCheckbox.isChecked = true
                fragment.binding!!.todayCheckbox.isChecked = false
            }
            1 -> {
                fragment.selectedDueDate = DueDate.TODAY
                fragment.binding!!.todayCheckbox.isChecked = true
                fragment.binding!!.noDateCheckbox.isChecked = false
            }
            2 -> {
                fragment.dismiss()
            }
            else -> {
                // Close, then store the chosen due date and notify the listener
                fragment.dismiss()
                // This runs after dismiss; if fragment.context is null by then, the save is
                // skipped while onAction still runs.
                fragment.context?.let { ctx ->
                    com.bumptech.glide.c_2.saveDueDate(ctx, fragment.selectedDueDate)
                }
                fragment.viewModel?.onAction()
            }
        }
    }
}

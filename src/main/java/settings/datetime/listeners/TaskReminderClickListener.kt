/*
 * Handles taps in the task reminder dialog, keyed by the int action. Action 0 confirms by saving
 * selectedReminderAt, notifying viewModel and closing, and 1 closes without saving. Actions 2 to 4
 * choose five, fifteen or twenty minutes, and every other value, negatives included, chooses one
 * hour. Option taps only change the fragment field and the checkboxes, and nothing is stored until
 * action 0 fires.
 */
package settings.datetime.listeners

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TaskReminderSettingFragment

class TaskReminderClickListener(val fragment : TaskReminderSettingFragment, val action : Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(action){
            0 ->{
                // Store the chosen reminder offset, notify the listener and close
                fragment.context?.let { ctx ->
                    com.google.android.play.core.appupdate.c_2.saveReminderAt(ctx, fragment.selectedReminderAt)
                }
                // If context is null the save is skipped, but onAction and dismiss still run.
                fragment.viewModel?.onAction()
                fragment.dismiss()
            }
            1 -> {
                fragment.dismiss()
            }
            2 -> {
                fragment.selectedReminderAt = ReminderAt.FIVE_MINUTES
                // The chosen option's checkbox is passed first, followed by the other three.
                TaskReminderSettingFragment.selectOnly(fragment.binding!!.fiveMinutesCheckbox,fragment.binding!!.fifteenMinutesCheckbox,fragment.binding!!.twentyMinutesCheckbox,fragment.binding!!.oneHourCheckbox)
            }
            3 -> {
                fragment.selectedReminderAt = ReminderAt.FIFTEEN_MINUTES
                TaskReminderSettingFragment.selectOnly(fragment.binding!!.fifteenMinutesCheckbox,fragment.binding!!.fiveMinutesCheckbox,fragment.binding!!.twentyMinutesCheckbox,fragment.binding!!.oneHourCheckbox)
            }

            4 -> {
                fragment.selectedReminderAt = ReminderAt.TWENTY_MINUTES
                TaskReminderSettingFragment.selectOnly(fragment.binding!!.twentyMinutesCheckbox,fragment.binding!!.fiveMinutesCheckbox,fragment.binding!!.fifteenMinutesCheckbox,fragment.binding!!.oneHourCheckbox)
            }

            else ->{
                // Because else serves as the one-hour option, an action number such as 9 also
                // selects one hour.
                fragment.selectedReminderAt = ReminderAt.ONE_HOUR
                TaskReminderSettingFragment.selectOnly(fragment.binding!!.oneHourCheckbox,fragment.binding!!.fiveMinutesCheckbox,fragment.binding!!.fifteenMinutesCheckbox,fragment.binding!!.twentyMinutesCheckbox,)
            }
        }
    }
}

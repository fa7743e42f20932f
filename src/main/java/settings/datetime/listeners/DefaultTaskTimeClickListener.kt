/*
 * Handles taps in the default task time dialog, with the int action fixed at construction deciding
 * what a tap does. Actions 0 to 3 each write one DefaultTaskTime into the fragment's
 * selectedDefaultTaskTime and update the four checkboxes. Action 4 closes without saving, and any
 * other value saves the current selection, calls viewModel.onAction and closes. The choice lives
 * on the fragment, so a confirm persists whatever the last option tap left there.
 */
package settings.datetime.listeners

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DefaultTaskTime
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DefaultTaskTimeFragment

class DefaultTaskTimeClickListener(
    val fragment: DefaultTaskTimeFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * Every binding!! access throws if the fragment's binding is null, so clicks must only arrive
     * while the dialog view is bound.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.selectedDefaultTaskTime = DefaultTaskTime.ONE_HOURS
                // The tapped option's checkbox is passed first and the other three follow in
                // rotating order; for action 2 that is three, four, one, then two hours.
                DefaultTaskTimeFragment.selectOnly(
                    fragment.binding!!.oneHourCheckbox,
                    fragment.binding!!.twoHoursCheckbox,
                    fragment.binding!!.threeHoursCheckbox,
                    fragment.binding!!.fourHoursCheckbox
                )
            }

            1 -> {
                fragment.selectedDefaultTaskTime = DefaultTaskTime.TWO_HOURS
                DefaultTaskTimeFragment.selectOnly(
                    fragment.binding!!.twoHoursCheckbox,
                    fragment.binding!!.threeHoursCheckbox,
                    fragment.binding!!.fourHoursCheckbox,
                    fragment.binding!!.oneHourCheckbox
                )
            }

            2 -> {
                fragment.selectedDefaultTaskTime = DefaultTaskTime.THREE_HOURS
                DefaultTaskTimeFragment.selectOnly(
                    fragment.binding!!.threeHoursCheckbox,
                    fragment.binding!!.fourHoursCheckbox,
                    fragment.binding!!.oneHourCheckbox,
                    fragment.binding!!.twoHoursCheckbox
                )
            }

            3 -> {
                fragment.selectedDefaultTaskTime = DefaultTaskTime.FOUR_HOURS
                DefaultTaskTimeFragment.selectOnly(
                    fragment.binding!!.fourHoursCheckbox,
                    fragment.binding!!.oneHourCheckbox,
                    fragment.binding!!.twoHoursCheckbox,
                    fragment.binding!!.threeHoursCheckbox
                )
            }

            // This is the cancel path: the fragment field may already hold a new choice, but
            // nothing is stored.
            4 -> fragment.dismiss()
            else -> {
                // Store the chosen default task time, notify the listener and close
                fragment.context?.let { ctx ->
                    android.support.v4.media.session.a_2.saveDefaultTaskTime(ctx, fragment.selectedDefaultTaskTime)
                }
                // onAction and dismiss still run when context is null, so the listener is notified
                // even if the save was skipped.
                fragment.viewModel?.onAction()
                fragment.dismiss()
            }
        }
    }
}

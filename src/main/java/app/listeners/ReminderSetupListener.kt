/*
 * Serves the reminder sheet's buttons through one click listener, chosen by branch. Branch 0 opens
 * the type menu, branch 1 opens the "remind at" menu, branch 2 cancels, and any other branch
 * saves. Both menus drop down from dropDownAnchor at offsets 0 and 6. Each option gets a
 * ReminderOptionClickListener built with the constructor order that matches its menu. Saving
 * blocks a preset offset whose reminder would already be in the past.
 */
package app.listeners

import android.view.View
import app.editor.listeners.PopupController
import app.ui.binding.ReminderAtMenuBinding
import app.ui.binding.ReminderBinding
import app.ui.binding.ReminderTypeMenuBinding
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment

class ReminderSetupListener(
    private val fragment: ReminderFragment,
    private val branch: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(branch) {
            0 -> { type (fragment) }
            1 -> reminderAt (fragment)
            2 -> cancel (fragment)
            else -> save (fragment)
        }
    }

    private fun save(fragment: ReminderFragment) {
        val reminderTimes =
            arrayOf(
                ReminderAt.TWENTY_MINUTES,
                ReminderAt.FIVE_MINUTES,
                ReminderAt.FIFTEEN_MINUTES,
                ReminderAt.ONE_HOUR
            ).asList()
        // Only these four preset offsets are checked against the clock; any other choice is saved
        // directly.
        if (reminderTimes.contains(fragment.reminderAt)) {
            val timeInMillis = fragment.dateTimeSelect.date.time
            // taskReminder.reminderDateTime is subtracted as an offset in milliseconds. With a due
            // time of 10:00 and 15 minutes, the reminder is 09:45, and if that is before now a
            // toast shows and nothing is saved.
            val reminderDateTime = timeInMillis - fragment.taskReminder.reminderDateTime
            val currentTimeInMillis = System.currentTimeMillis()
            if (reminderDateTime < currentTimeInMillis) {
                val message = fragment.getString(R.string.remind_me_beyond_due_time)
                d_2.showToast(fragment, message)
            } else {
                fragment.saveReminder()
            }
        } else {
            fragment.saveReminder()
        }
    }

    private fun cancel(fragment: ReminderFragment) {
        // helper may be null, and the sheet is dismissed either way.
        fragment.helper?.onCancel()
        fragment.dismiss()
    }

    private fun reminderAt(fragment: ReminderFragment) {
        // The lazy local is first read, and so resolved, on the next line.
        val reminderBottomSheet: PopupController by lazy { fragment.dialogBinding2.value }
        PopupController.showDropDown(reminderBottomSheet, (fragment.binding as ReminderBinding).dropDownAnchor, 0, 6)
        with(reminderBottomSheet.binding as ReminderAtMenuBinding) {
            val listDesc = arrayOf(
                firstOption,
                secondOption,
                thirdOption,
                fourthOption,
                fifthOption,
                sixthOption
            )
            // The (sheet, view, fragment) order puts these six listeners into "remind at" mode.
            listDesc.asList().forEach { it.setOnClickListener(ReminderOptionClickListener(reminderBottomSheet, it, fragment)) }
        }
    }

    private fun type(fragment: ReminderFragment) {
        val reminderBottomSheet: PopupController by lazy { fragment.dialogBinding.value }
        PopupController.showDropDown(reminderBottomSheet, (fragment.binding as ReminderBinding).dropDownAnchor, 0, 6)
        with(reminderBottomSheet.binding as ReminderTypeMenuBinding) {
            val listDesc = arrayOf(
                firstOption,
                secondOption
            )
            // The (fragment, view, sheet) order puts these two listeners into reminder-type mode.
            listDesc.asList().forEach { it.setOnClickListener(ReminderOptionClickListener(fragment, it, reminderBottomSheet)) }
        }
        // Refreshes the type selection after the menu is shown.
        fragment.updateTypeSelection()
    }


}

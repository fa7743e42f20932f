/*
 * A no-argument callback whose kind picks one of two setup steps for the share screen. Kind 0
 * disables the children of the screen's layout and shows the progress bar, which ShareFilesAction
 * later reverses. Any other kind sets isFormat24Hour from the device's system time setting.
 */
package app.sharetask

import android.text.format.DateFormat
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setChildrenEnabled
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask.ShareTaskActivity

class ShareTaskInitCallback(
    val activity: ShareTaskActivity,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val mainLayout = activity.binding.mainLayout
                setChildrenEnabled(mainLayout, false)
                val progressBar = activity.binding.progressBar
                makeVisible(progressBar)
            }
            else -> {
                // This sets only the starting value; ShareTaskClickCallback later overwrites it
                // with the inverse of a checked state.
                activity.isFormat24Hour = DateFormat.is24HourFormat(activity)
            }
        }
    }
}

private fun setChildrenEnabled(viewGroup: android.view.ViewGroup, enabled: Boolean) = viewGroup.setChildrenEnabled(enabled)

private fun makeVisible(view: android.view.View) = view.makeVisible()

/** The share screen's whole layout, whose controls are locked while a file is written. */
private val app.ui.binding.ProgressButtonBinding.mainLayout get() = root

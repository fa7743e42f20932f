/*
 * Handles two share-screen callbacks chosen by kind: 0 expects a View and closes the activity,
 * while any other kind expects a Boolean and stores its inverse in isFormat24Hour. An argument of
 * the wrong type makes the cast throw.
 */
package app.sharetask

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask.ShareTaskActivity

class ShareTaskClickCallback(
    val activity: ShareTaskActivity,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(viewOrIsChecked: Any?) {
        when (kind) {
            // Closes the screen
            0 -> {
                val view = viewOrIsChecked as View
                activity.finish()
            }
            // Stores the inverted checked state as the 24-hour flag
            else -> {
                val checked = viewOrIsChecked as Boolean
                activity.isFormat24Hour = !checked
            }
        }
    }
}

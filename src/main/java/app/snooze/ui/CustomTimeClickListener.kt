/*
 * Handles the buttons of the custom-time dialog. Action 0 dismisses the fragment. Any other action
 * stores a true CUSTOM_SNOOZE flag, passes two values to the fragment's snoozePreferences callback
 * and then dismisses.
 */
package app.snooze.ui

import android.view.View
import app.compat.UiCompatUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.CustomTimeFragment

class CustomTimeClickListener(
    val fragment: CustomTimeFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Close without saving
                fragment.dismiss()
            }
            else -> {
                // Remember that a custom snooze is set, then hand the picked time on
                fragment.context?.let { context ->
                    val prefs = UiCompatUtils.getPreferences(context)
                    prefs.edit().putBoolean("CUSTOM_SNOOZE", true).commit()
                }
                // If timeItemFactory is null, the callback receives 0 and 10. If snoozePreferences
                // is null, nothing is passed on, but the dialog still closes.
                fragment.snoozePreferences?.invoke(
                    fragment.timeItemFactory?.min ?: 0,
                    fragment.timeItemFactory?.max ?: 10
                )
                fragment.dismiss()
            }
        }
    }
}

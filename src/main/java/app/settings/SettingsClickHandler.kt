/*
 * Handles clicks for settings rows by branching on action. 0 sends a plain-text share intent whose
 * message embeds the app's package name. 1 logs an analytics event and asks the fragment to
 * navigate to the privacy-policy destination. Any other value passes a new SettingsActionHandler
 * to the view model's launchAction. The share intent is started from the application Context
 * rather than the fragment.
 */
package app.settings

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsFragment

/**
 * One listener serves several settings rows. action picks the behaviour: 0 shares the store link,
 * 1 goes back to the home list, and any other value runs SettingsActionHandler with code 3.
 */
class SettingsClickHandler(val fragment: SettingsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val viewModel = fragment.settingsViewModel
                val application: Context = viewModel.getApplication<Application>()
                // The package name is inserted as the id parameter of the shared store link.
                val packageName = viewModel.getApplication<Application>().packageName.toString()
                if (isAppInForeground) {
                }
                try {
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        "Hey check out my app at: https://play.google.com/store/apps/details?id=$packageName"
                    )
                    intent.type = "text/plain"
                    // The flag is added before startActivity, which is called on an application
                    // Context here.
                    intent.addFlags(268435456)
                    application.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception from building or starting the intent is printed and then
                    // passed on with the fragment; it is not rethrown.
                    com.bumptech.glide.d_2.showSomethingWrong(fragment)
                }
            }
            1 -> {
                logFirebaseEvent("st_bp_click", "st_bp_click")
                // The event is logged before navigateIfAllowed is called, so it is logged even if
                // navigation does not happen.
                fragment.navigateIfAllowed(R.id.privacyPolicyFragment)
            }
            else -> {
                val navDirections = fragment.settingsViewModel
                // The handler gets code 3; what it does is decided inside launchAction and the
                // handler.
                navDirections.launchAction(SettingsActionHandler(fragment, 3))
            }
        }
    }
}

/*
 * Handles clicks on the notification settings screen, with the `type` given at construction
 * deciding what a click does. Type 0 passes the fragment to handleDeepLinkNavigation. Type 1 opens
 * SystemRingtoneFragment as a bottom sheet and gives it a PowerManagerProvider in refresh mode.
 * Any other type opens the system request to exempt the app from battery optimization, but only
 * when the app is not already exempt. The clicked View itself is never read.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.handleDeepLinkNavigation
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone.SystemRingtoneFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.notification.NotificationSettingFragment

class NotificationSettingClick(val fragment: NotificationSettingFragment, val type: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                handleDeepLinkNavigation(fragment)
            }
            // The sheet is shown only when the host fragment is added, its state is not yet saved
            // and its activity is not finishing. If a sheet is already found and added, a second
            // copy is not shown, which stops double taps from stacking sheets.
            1 -> {
                // Show the system ringtone picker
                val fragmentInstance = SystemRingtoneFragment::class.java.newInstance() as DialogFragment// Create a new instance of the fragment
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(fragmentInstance, fragment.childFragmentManager)
                if (!fragment.isStateSaved && fragment.isAdded) {
                    if (fragment.activity?.isFinishing != true) {
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            showBottomSheetSafely(fragment, fragmentInstance, fragmentInstance.javaClass.simpleName)
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                (fragmentInstance as SystemRingtoneFragment).settingFragment = PowerManagerProvider(fragment,0)
            }
            else -> {
                // for battery optimization setting
                val powerManager = fragment.powerManager
                // isIgnoringBatteryOptimizations returns true once the app is exempt, so the
                // request screen opens only while it is not. The intent carries a package: URI
                // that names this app.
                if (!powerManager.isIgnoringBatteryOptimizations(fragment.context?.packageName)) {
                    //Battery optimization is not enabled.
                    logMessage("Battery optimization is not enabled")
                    try {
                        val batteryIntent = Intent().apply {
                            action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                            data = Uri.parse("package:${fragment.context?.packageName}")
                        }
                        // startActivity throws when no activity handles the intent. The catch
                        // keeps the click from crashing the screen.
                        fragment.startActivity(batteryIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.printStackTrace()
                        logMessage("Unable to load package $Unit")
                    }
                } else {
                    logMessage("You have already enabled battery optimization")
                }
            }
        }
    }
}

/*
 * Handles three splash callbacks chosen by kind: a back press logs and exits the app, the end of
 * the consent form records the outcome and continues the splash, and an ad failure re-enables
 * app-open ads. The consent branch writes the CONSENT_AD preference that SplashFlowCollector later
 * reads to decide whether consent must be requested again.
 */
package app.splash

import com.google.android.gms.ads.AdError
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.exitApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import ads.AppOpenController
import app.compat.UiCompatUtils
import androidx.activity.OnBackPressedCallback
import com.google.android.ump.FormError

class SplashActionHandler(val activity: SplashMainActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val callback = value as OnBackPressedCallback
                logMessage("onBackPressedDispatcher")
                logFirebaseEvent("splash_bp_clicked", "splash_bp_clicked")
                exitApp(activity)
            }
            1 -> {
                val error = value as FormError?
                logFirebaseEvent("consent_shown", "consent_shown")
                // A null FormError counts as consent given; any error stores false, so the next
                // splash initialization asks for consent again.
                if (error == null) {
                    val editor = UiCompatUtils.getPreferences(activity).edit()
                    editor.putBoolean("CONSENT_AD", true)
                    // commit writes synchronously, so the flag is stored before proceedSplash
                    // runs.
                    editor.commit()
                    logFirebaseEvent("consent_completed", "consent_completed")
                } else {
                    val editor = UiCompatUtils.getPreferences(activity).edit()
                    editor.putBoolean("CONSENT_AD", false)
                    editor.commit()
                }
                // The splash continues whether or not the form reported an error.
                activity.proceedSplash()
            }
            else -> {
                val adError = value as AdError
                logFirebaseEvent("splash_int_failed", "splash_int_failed")
                // These are the same two resets SplashLazyInit does when the interstitial is
                // dismissed, so a failed ad leaves the activity in the same state.
                activity.hasProceeded = false
                AppOpenController.adsEnabled = true
            }
        }
    }
}

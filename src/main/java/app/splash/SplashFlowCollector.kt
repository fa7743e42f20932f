/*
 * Collects two flows for the splash activity, chosen by kind: a numeric state that either closes
 * the task stack or starts splash initialization, and a purchases list that updates the
 * IS_USER_PREMIUM preference. Initialization either proceeds straight away when CONSENT_AD is
 * already true or first runs the consent request, whose result SplashActionHandler kind 1 handles.
 */
package app.splash

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import app.compat.UiCompatUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity

class SplashFlowCollector(val activity: SplashMainActivity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Values other than 0 and 1 are ignored.
                when ((value as Number).toInt()) {
                    0 -> activity.finishAffinity()
                    1 -> {
                        // isSplashReady makes initialization run only on the first state 1; it is
                        // set true afterwards whichever branch ran, so later emissions of 1 do
                        // nothing.
                        if (!activity.isSplashReady) {
                            logMessage(" SplashMainActivity::initSplash")
                            val preferences = UiCompatUtils.getPreferences(activity)
                            if (preferences.getBoolean("CONSENT_AD", false)) {
                                activity.proceedSplash()
                            } else {
                                logFirebaseEvent("consent_requested", "consent_requested")
                                // proceedSplash is not called here; the handler calls it once the
                                // consent form returns.
                                activity.adConsentManager.runAdConsentFromUser(SplashActionHandler(activity, 1))
                            }
                        }
                        activity.isSplashReady = true
                    }
                }
            }
            else -> {
                val items = value as List<*>?
                Log.e("CHECK_RESPONSE", "Before Collect $items")
                // A null list leaves the stored flag unchanged; an empty list stores false, and a
                // list with one purchase stores true.
                if (items != null) {
                    Log.e("CHECK_RESPONSE", "Current PurchasesFlow ${!items.isEmpty()} : $items")
                    val z = !items.isEmpty()
                    val editor = UiCompatUtils.getPreferences(activity).edit()
                    editor.putBoolean("IS_USER_PREMIUM", z)
                    editor.commit()
                }
            }
        }
    }
}

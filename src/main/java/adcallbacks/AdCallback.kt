package adcallbacks

import ads.AppOpenController
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent

/**
 * Events of the add-task screen's interstitial. Kind 10 is the ad being shown: it is logged and
 * app-open ads stay off until the ad is closed. Kind 11 is a click on the ad, which is only logged.
 */
class AdCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> {
                logFirebaseEvent("add_task_int_shown", "add_task_int_shown")
                AppOpenController.adsEnabled = false
            }
            else -> logFirebaseEvent("add_task_int_clicked", "add_task_int_clicked")
        }
    }
}

/*
 * Handles clicks on the lock setup screen: kind 0 closes the host activity, and every other kind
 * logs an analytics event and passes a lock type to the fragment's navigateWithLockType.
 */
package app.activity

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AnalyticsUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockSetupFragment

/**
 * Each instance is bound to one fragment and one kind, and the clicked view is ignored; kind 3 or
 * any value without its own branch picks the pattern lock.
 */
class LockTypeClickListener(val fragment: AppLockSetupFragment, val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            // Nothing happens when the fragment is detached and activity is null.
            0 -> fragment.activity?.finish()
            1 -> {
                AnalyticsUtils.logEvent(
                    "four_pin_click",
                    "four_pin_click",
                )
                fragment.navigateWithLockType(LockType.FOUR_PIN)
            }
            2 -> {
                AnalyticsUtils.logEvent(
                    "six_pin_click",
                    "six_pin_click",
                )
                fragment.navigateWithLockType(LockType.SIX_PIN)
            }
            else -> {
                AnalyticsUtils.logEvent(
                    "pattern_click",
                    "pattern_click",
                )
                fragment.navigateWithLockType(LockType.PATTERN)
            }
        }
    }
}

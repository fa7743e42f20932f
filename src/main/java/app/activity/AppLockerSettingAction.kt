/*
 * Runs one of several no-argument actions for the app-lock settings screen, chosen by a branch
 * number fixed at construction. Branch 1 turns two preference flags off, shows a toast and
 * navigates. Branch 2 finishes the activity, branch 0 returns a new AppUpdateHelper, and any other
 * value refreshes the auto-lock label.
 */
package app.activity

import androidx.appcompat.app.AppCompatActivity
import app.compat.UiCompatUtils
import app.presentation.AppUpdateHelper
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateTo
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockerSettingFragment

class AppLockerSettingAction(
    private val fragment: AppLockerSettingFragment,
    private val branch: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (branch) {
            0 -> {
                // The fragment must be attached to an AppCompatActivity; if activity is null or of
                // another type, this cast throws.
                val actMain = fragment.activity as AppCompatActivity
                AppUpdateHelper(actMain)
            }
            1 -> {
                // With no context, both preference writes are skipped, but the toast and
                // navigation still run.
                val preferences = fragment.context?.let { UiCompatUtils.getPreferences(it).edit() }
                if (preferences != null) {
                    preferences.putBoolean("APP_LOCK_ENABLED", false)
                    // commit writes synchronously and returns whether it succeeded; that result is
                    // not checked.
                    preferences.commit()
                }
                fragment.context?.let {
                    UiCompatUtils.getPreferences(it).edit().putBoolean("BIOMETRIC_LOCK", false)
                        .commit()
                }
                d_2.showToast(fragment, fragment.getString(R.string.app_lock_disabled))

                fragment.navigateTo(R.id.settings_to_locker)
                Unit
            }
            2 -> {
                fragment.activity?.finish()
                Unit
            }
            else -> {
                fragment.updateAutoLockLabel()
                Unit
            }
        }
    }
}

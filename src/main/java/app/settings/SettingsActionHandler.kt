/*
 * Runs one settings-screen action picked by the integer `action` code given at construction; as a
 * Function0 it fits no-argument callbacks, and onAction runs the same code. Codes 4 to 6 log an
 * event, then start a loader with a SettingsResultCallback carrying its own code (8, 12, 16). Code
 * 1 passes a fresh handler with code 7 as the onSystemDefault callback. Codes 3, 8 and any
 * unlisted value all make the same d_2 call.
 */
package app.settings

import app.compat.UiCompatUtils
import app.ui.binding.SettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsFragment
import prefs.checkTimeFormat

class SettingsActionHandler(
    val fragment: SettingsFragment,
    val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                logFirebaseEvent("settings_bp_click", "settings_bp_click")
                fragment.navigateIfAllowed(R.id.privacyPolicyFragment)
            }

            1 -> {
                // When the fragment is detached, context is null and the action does nothing.
                fragment.context?.let { ctx ->
                    checkTimeFormat(
                        context = ctx,
                        host = null,
                        onSystemDefault = SettingsActionHandler(
                            fragment,
                            7
                        ),
                        onFormatSelected = SettingsResultCallback(fragment, 14)
                    )
                }
            }

            2 -> {
                // The night mode is applied first, and the theme label is refreshed after it.
                UiCompatUtils.applyThemeNightMode(fragment)
                fragment.updateThemeLabel()
            }

            3 -> com.bumptech.glide.d_2.showSomethingWrong(fragment)

            4 -> {
                logFirebaseEvent("task_rem_save_click", "task_rem_save_click")
                fragment.context?.let { ctx ->
                    com.google.android.play.core.appupdate.c_2.loadReminderAt(ctx, SettingsResultCallback(fragment, 8))
                }
            }

            5 -> {
                logFirebaseEvent("date_save_click", "date_save_click")
                fragment.context?.let { ctx ->
                    com.bumptech.glide.c_2.loadDueDate(ctx, SettingsResultCallback(fragment, 12))
                }
            }

            6 -> {
                logFirebaseEvent("task_time_save_click", "task_time_save_click")
                fragment.context?.let { ctx ->
                    android.support.v4.media.session.a_2.loadDefaultTaskTime(ctx, SettingsResultCallback(fragment, 16))
                }
            }

            7 -> {
                (fragment.binding!! as SettingsBinding).tvTheme.text = fragment.getString(R.string.theme_system_default)
            }

            8 -> com.bumptech.glide.d_2.showSomethingWrong(fragment)

            else -> com.bumptech.glide.d_2.showSomethingWrong(fragment)
        }
    }

    /**
     * Called by a settings sheet once it has stored its choice.
     */
    fun onAction() = invoke()

    /**
     * Told by the theme sheet whether the theme it applies is the dark one. The sheet then saves
     * the theme and calls onAction, which applies the saved night mode.
     */
    fun setDarkTheme(isDark: Boolean) = logMessage("setDarkTheme: $isDark")
}

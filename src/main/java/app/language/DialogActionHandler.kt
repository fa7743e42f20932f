/*
 * Runs one callback, chosen by mode, for the screen it was built for. It casts taskTarget and
 * value to the types that mode expects, and a mismatch throws at the cast. Mode 0 records the
 * chosen language on the language screen. Mode 1 handles the congratulations sheet's button. Mode
 * 2 exits the app from the exit sheet. Mode 3 saves the rate time and closes the rate sheet. Any
 * other mode requests the notification permission and then closes the permission sheet.
 */
package app.language

import android.app.Activity
import android.support.v4.media.session.a_2
import android.view.View
import app.wrapper.ObjectHolder
import androidx.core.os.bundleOf
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.exitApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateToWithArgs
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.permissionhandling.`Permissions$Options`
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.UiCallbackDispatcher
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.CongratulationMsgFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.ExitBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.RateUsSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.permissions.GenericPermissionBottomFragment

class DialogActionHandler(
    private val taskTarget: Any,
    private val mode: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when(mode) {
            0 -> {
                with(taskTarget as LanguageScreenActivity) {
                    val language = value as LanguageItem
                    selectedLanguage = language

                    // The event name embeds the language code, so each language gets its own event
                    // alongside the shared lang_selected event.
                    logFirebaseEvent(
                        "${language.langCode}_lang_selected", "${language.langCode}_lang_selected"
                    )
                    logFirebaseEvent("lang_selected", "lang_selected")
                }
            }

            1 -> {
                with(taskTarget as CongratulationMsgFragment) {

                    val v = value as View

                    logFirebaseEvent("check_now_click", "check_now_click")
                    // The shown flag is stored and the sheet dismissed before the title check, so
                    // both happen even when no navigation follows.
                    settingsViewModel.setCongratsShown()
                    dismiss()
                    val title = binding.congratsTitle.text
                    // Navigation to the task editor happens only when the title differs from that
                    // string. The editor receives flags marking it as opened from search and from
                    // other screens, plus the three extra ints under the keys mYear, mMonth and
                    // mDay.
                    if (title != getString(R.string.its_most_wonderfull)) {
                        val params = arrayOf<Pair<String, Any?>>(
                            getString(R.string.key_category_selected) to false,
                            getString(R.string.key_last_selected_category) to null,
                            getString(R.string.key_from_search) to true,
                            getString(R.string.key_from_other_screens) to true,
                            "mYear" to extraInt1,
                            "mMonth" to extraInt2,
                            "mDay" to extraInt3
                        )
                        navigateToWithArgs(R.id.action_task_edit_fragment, bundleOf(*params))
                    }

                }
            }

            2 -> {
                with(taskTarget as ExitBottomSheetFragment) {
                    val v = value as View
                    // A detached fragment has a null activity, so the tap then does nothing.
                    activity?.let { exitApp(it) }
                }
            }

            3 -> {
                with(taskTarget as RateUsSheetFragment) {
                    val v = value as View
                    saveRateTime()
                    dismiss()
                }
            }

            else -> {
                with(taskTarget as GenericPermissionBottomFragment) {
                    val activity = value as Activity
                    // A failure in the request call is printed and not rethrown, so the sheet is
                    // dismissed in either case.
                    try {
                        a_2.requestMissingPermissions(
                            activity,
                            arrayOf("android.permission.POST_NOTIFICATIONS"),
                            "Please give permission to get notifications and track your tasks.",
                            `Permissions$Options`(),
                            ObjectHolder(
                                UiCallbackDispatcher(10)
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dismiss()
                }
            }

        }
    }
}

/*
 * SettingsClickListener is a function object that runs one behaviour of the settings screen,
 * picked by the action number fixed at construction. Click actions log an analytics event, then
 * start an activity, navigate, or open a bottom sheet in the owner fragment's child fragment
 * manager. Display actions take a value through the invoke argument and write a label into the
 * owner's SettingsBinding. Instances feed each other: the language sheet gets a listener with
 * action 11, and the custom snooze path passes a listener with action 13. All actions work only
 * through the shared owner fragment, its binding and its fragment manager.
 */
package app.settings

import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.base.FragmentContextWrapper
import app.presentation.CalendarSnoozeCallback
import app.helpers.AppHelpers
import app.language.LanguageItem
import app.preferences.getPreferences
import app.ui.binding.SettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DefaultTaskTime
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DueDate
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateTo
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageBottomFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenShowActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DefaultTaskTimeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DueDateSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TaskReminderSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TimeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ThemesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.TipsActivity

// Handles the settings screen clicks and preference value updates, selected by action index.
class SettingsClickListener(val owner: SettingsFragment, val action: Int) : (Any?) -> Unit {

    /**
     * Dispatches on action alone; click actions ignore p1, while actions 8, 11 and 12 to 16 cast
     * it to a fixed type and throw if it is null or of another type. A new instance is needed for
     * each behaviour, since action cannot change after construction.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                logFirebaseEvent("st_feedback_click", "st_feedback_click")
                // When the fragment has no context, for example after it is detached, no activity
                // is started and the click only logs the event.
                owner.context?.let { it.startActivity(Intent(it, FeedbackActivity::class.java)) }
            }
            1 -> {
                logFirebaseEvent("st_tips_click", "st_tips_click")

                owner.context?.let { it.startActivity(Intent(it, TipsActivity::class.java)) }
            }
            2 -> {
                logFirebaseEvent("st_noti_click", "st_noti_click")

                // Navigation goes through the navigation action id, so the target depends on the
                // settings destination's graph entry.
                owner.navigateTo(R.id.action_settings_to_notification)
            }
            3 -> {
                logFirebaseEvent("st_time_format_click", "st_time_format_click")
                // Each click builds a new sheet by reflection, so the sheet class needs a public
                // no-argument constructor or this line throws.
                val bottomFragment: DialogFragment = TimeChangeFragment::class.java.newInstance()
                // The new sheet and the child fragment manager go to the lookup; its result is
                // used only to decide whether an already added sheet makes this show redundant.
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(bottomFragment, owner.childFragmentManager)
                // The sheet is shown only while the fragment is added and its state is not yet
                // saved, because fragment transactions after state saving are rejected by the
                // fragment manager.
                if (!owner.isStateSaved && owner.isAdded) {
                    val activity = owner.activity
                    // A null activity passes this check; only an activity that is already
                    // finishing blocks the show.
                    if (activity == null || !activity.isFinishing) {
                        // If the lookup returns a sheet that is already added, the new instance is
                        // dropped and only a log line is written, so repeated taps do not stack
                        // copies.
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            owner.showBottomSheetSafely(bottomFragment, bottomFragment.javaClass.simpleName)
                        }
                    } else {
                        // The finishing-activity case logs the same message as the saved-state
                        // case, so the two are not told apart in logs.
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                (bottomFragment as TimeChangeFragment).viewModel = SettingsResultListener(owner, 1)
            }
            4 -> {
                logFirebaseEvent("st_snooze_click", "st_snooze_click")

                val bottomFragment: DialogFragment = SnoozeChangeFragment::class.java.newInstance()
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(bottomFragment, owner.childFragmentManager)
                if (!owner.isStateSaved && owner.isAdded) {
                    val activity = owner.activity
                    if (activity == null || !activity.isFinishing) {
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            owner.showBottomSheetSafely(bottomFragment, bottomFragment.javaClass.simpleName)
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                (bottomFragment as SnoozeChangeFragment).pickerListener = CalendarSnoozeCallback(owner, 3)
            }
            5 -> {
                logFirebaseEvent("st_date_click", "st_date_click")

                val bottomFragment: DialogFragment = DueDateSettingFragment::class.java.newInstance()
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(bottomFragment, owner.childFragmentManager)
                if (!owner.isStateSaved && owner.isAdded) {
                    val activity = owner.activity
                    if (activity == null || !activity.isFinishing) {
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            owner.showBottomSheetSafely(bottomFragment, bottomFragment.javaClass.simpleName)
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                (bottomFragment as DueDateSettingFragment).viewModel = SettingsResultListener(owner, 5)
            }
            6 -> {
                logFirebaseEvent("st_task_time_click", "st_task_time_click")

                val bottomFragment: DialogFragment = DefaultTaskTimeFragment::class.java.newInstance()
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(bottomFragment, owner.childFragmentManager)
                if (!owner.isStateSaved && owner.isAdded) {
                    val activity = owner.activity
                    if (activity == null || !activity.isFinishing) {
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            owner.showBottomSheetSafely(bottomFragment, bottomFragment.javaClass.simpleName)
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                (bottomFragment as DefaultTaskTimeFragment).viewModel = SettingsResultListener(owner, 6)
            }
            7 -> {
                logFirebaseEvent("st_task_reminder_click", "st_task_reminder_click")

                val bottomFragment: DialogFragment = TaskReminderSettingFragment::class.java.newInstance()
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(bottomFragment, owner.childFragmentManager)
                if (!owner.isStateSaved && owner.isAdded) {
                    val activity = owner.activity
                    if (activity == null || !activity.isFinishing) {
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            owner.showBottomSheetSafely(bottomFragment, bottomFragment.javaClass.simpleName)
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                (bottomFragment as TaskReminderSettingFragment).viewModel = SettingsResultListener(owner, 4)
            }
            8 -> {
                // p1 must be a ReminderAt; the label is chosen by ordinal, so reordering the enum
                // changes which text appears.
                val status = p1 as ReminderAt

                // Only ordinals 2 to 5 have a label; the others leave the text unchanged.
                when (status.ordinal) {
                    // Example: a value with ordinal 2 shows the five-minute label; ordinals 0, 1
                    // or above 5 leave tvReminderAt as it was.
                    2 -> {
                        (owner.binding as SettingsBinding).tvReminderAt.text = owner.getString(R.string.reminder_at_five_minutes)
                    }
                    3 -> {
                        (owner.binding as SettingsBinding).tvReminderAt.text = owner.getString(R.string.reminder_at_fifteen_minutes)
                    }
                    4 -> {
                        (owner.binding as SettingsBinding).tvReminderAt.text = owner.getString(R.string.reminder_at_twenty_minutes)
                    }
                    5 -> {
                        (owner.binding as SettingsBinding).tvReminderAt.text = owner.getString(R.string.reminder_at_one_hour)
                    }
                }
            }
            9 -> {
                logFirebaseEvent("st_theme_click", "st_theme_click")

                val bottomFragment: DialogFragment = ThemesFragment::class.java.newInstance()
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(bottomFragment, owner.childFragmentManager)
                if (!owner.isStateSaved && owner.isAdded) {
                    val activity = owner.activity
                    if (activity == null || !activity.isFinishing) {
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            owner.showBottomSheetSafely(bottomFragment, bottomFragment.javaClass.simpleName)
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                (bottomFragment as ThemesFragment).themeHelper = SettingsResultListener(owner, 2)
            }
            10 -> {
                logFirebaseEvent("st_lock_click", "st_lock_click")
                // The flag is read from preferences with a default of false; with no context the
                // safe calls give null, which falls to the else branch.
                val curState = owner.context?.getPreferences()?.getBoolean("APP_LOCK_ENABLED", false)
                // Only an explicit true counts as enabled; false and null both open the setup
                // screen.
                if (curState == true) {
                    // The waiting flag is set on the owner before the lock screen starts, so it is
                    // already true when control returns to the fragment.
                    owner.waitingForAppLock = true
                    logMessage("LockScreen>.from Setting")
                    owner.activity?.let {
                        val showActivityIntent = Intent(it, LockScreenShowActivity::class.java)
                        // The fromSettings extra is set to true so the lock screen can tell this
                        // launch apart from others.
                        showActivityIntent.putExtra("fromSettings", true)
                        it.startActivity(showActivityIntent)
                    }
                } else {
                    // With no activity attached neither screen is started, and the click leaves
                    // only the logged event.
                    owner.activity?.let { it.startActivity(Intent(it, AppLockActivity::class.java)) }
                }
            }
            11 -> {
                // This value arrives from the language sheet opened by the else branch, whose
                // selection listener is built with action 11.
                val languageItem = p1 as LanguageItem

                (owner.listener as MainActivity?)?.setLocale(languageItem.locale)
                // The selected item is refreshed even when setLocale was skipped.
                owner.updateSelectedItem()
            }
            12 -> {
                val date = p1 as DueDate

                // Only NO_DATE gets its own label; every other DueDate value shows the today text.
                if (date == DueDate.NO_DATE) {
                    (owner.binding as SettingsBinding).tvDueDate.text = owner.getString(R.string.no_date)
                } else {
                    (owner.binding as SettingsBinding).tvDueDate.text = owner.getString(R.string.today)
                }
            }
            13 -> {
                // p1 must be a Long; it is inserted as text, so 30L gives
                // getString(R.string.snooze, "30").
                val time = p1 as Long

                (owner.binding as SettingsBinding).tvSnooze.text = owner.getString(R.string.snooze, time.toString())
            }
            14 -> {
                val state = p1 as Boolean

                (owner.binding as SettingsBinding).tvTimeFormat.text = owner.getString(if (state) R.string.hours else R.string.days)
            }
            15 -> {
                val time = p1 as Snooze

                // Each fixed snooze value inserts a literal count into the same snooze format, and
                // NO_SNOOZE uses the none string instead.
                when (time) {
                    Snooze.FIVE_MINUTE -> {
                        (owner.binding as SettingsBinding).tvSnooze.text = owner.getString(R.string.snooze, "5")
                    }
                    Snooze.TEN_MINUTE -> {
                        (owner.binding as SettingsBinding).tvSnooze.text = owner.getString(R.string.snooze, "10")
                    }
                    Snooze.FIFTEEN_MINUTE -> {
                        (owner.binding as SettingsBinding).tvSnooze.text = owner.getString(R.string.snooze, "15")
                    }
                    Snooze.TWENTY_MINUTE -> {
                        (owner.binding as SettingsBinding).tvSnooze.text = owner.getString(R.string.snooze, "20")
                    }
                    Snooze.NO_SNOOZE -> {
                        (owner.binding as SettingsBinding).tvSnooze.text = owner.getString(R.string.none)
                    }
                    Snooze.CUSTOM_SNOOZE -> {
                        // For a custom snooze the label is not set directly: formatDuration gets a
                        // listener with action 13, which writes a Long into tvSnooze, plus
                        // SettingsCallback with index 1. The stored snooze time is read from the
                        // context, which must be a FragmentContextWrapper or the cast throws; with
                        // no context 600000L is passed instead.
                        AppHelpers.formatDuration(SettingsClickListener(owner, 13), SettingsCallback(owner, 1), owner.context?.let { AppHelpers.getSnoozeTime(it as FragmentContextWrapper) } ?: 600000L)
                    }
                }
            }
            16 -> {
                val time = p1 as DefaultTaskTime

                // The four listed values map to counts 1 to 4 in the hours_param string; any other
                // value leaves tvDefaultTaskTime unchanged.
                when (time) {
                    DefaultTaskTime.ONE_HOURS -> {
                        (owner.binding as SettingsBinding).tvDefaultTaskTime.text = owner.getString(R.string.hours_param, "1")
                    }
                    DefaultTaskTime.TWO_HOURS -> {
                        (owner.binding as SettingsBinding).tvDefaultTaskTime.text = owner.getString(R.string.hours_param, "2")
                    }
                    DefaultTaskTime.THREE_HOURS -> {
                        (owner.binding as SettingsBinding).tvDefaultTaskTime.text = owner.getString(R.string.hours_param, "3")
                    }
                    DefaultTaskTime.FOUR_HOURS -> {
                        (owner.binding as SettingsBinding).tvDefaultTaskTime.text = owner.getString(R.string.hours_param, "4")
                    }
                }
            }
            17 -> {
                logFirebaseEvent("st_widget_click", "st_widget_click")

                // Like action 2, this navigates by a navigation action id rather than starting an
                // activity.
                owner.navigateTo(R.id.action_settings_to_TodoWidgetConfig)
            }
            else -> {
                // Every action number not listed above, including negative ones, ends here and
                // opens the language sheet.
                logFirebaseEvent("st_lang_click", "st_lang_click")

                // The language sheet uses the same guarded show sequence as the other sheets, so
                // it also appears at most once.
                val bottomFragment: DialogFragment = LanguageBottomFragment::class.java.newInstance()
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(bottomFragment, owner.childFragmentManager)
                if (!owner.isStateSaved && owner.isAdded) {
                    val activity = owner.activity
                    if (activity == null || !activity.isFinishing) {
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            owner.showBottomSheetSafely(bottomFragment, bottomFragment.javaClass.simpleName)
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }

                (bottomFragment as LanguageBottomFragment).onLanguageSelected = SettingsClickListener(owner, 11)
            }
        }
    }
}

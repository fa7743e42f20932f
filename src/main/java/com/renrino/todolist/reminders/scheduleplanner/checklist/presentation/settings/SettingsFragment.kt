/*
 * Builds the settings screen: initViews clears the app-lock and pending-permission flags,
 * subscribes to events, fills the language and theme labels, asks helper loaders to report saved
 * values back through callbacks, and wires each row to a click handler. The host is kept as an
 * ActionListener only between onAttach and onDetach. onLockEvent runs on the main thread and opens
 * AppLockActivity once per armed request. onDestroyView undoes the flag and subscription work done
 * in initViews.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import listeners.ActionListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Themes
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.eventbus.MessageEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockActivity
import app.compat.UiCompatUtils
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.AppHelpers
import app.main.PermissionHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import serialization.GsonSerializer
import prefs.checkTimeFormat
import app.settings.SettingsActionHandler
import app.settings.SettingsClickHandler
import app.settings.SettingsClickListener

@AndroidEntryPoint
class SettingsFragment :
    Hilt_SettingsFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    /**
     * Non-null only while attached to a host that implements ActionListener, so every caller has
     * to handle null.
     */
    var listener: ActionListener? = null

    override fun initViews() {
        // Cleared whenever the view is rebuilt, so an app-locked message that arrives later opens
        // the lock screen only if the flag has been set again.
        waitingForAppLock = false
        setFragmentStatusBarColor(this, R.color.custom_background_color)
        logFirebaseEvent("st_screen_shown", "st_screen_shown ")

        PermissionHelper.permissionSettingsPending = false

        // Paired with d_2.unregisterEvents(this) in onDestroyView; keep the two calls in matching lifecycle
        // steps.
        d_2.registerEvents(this)

        readArguments()

        binding.apply {
        }

        updateThemeLabel()

        // Each context?.let skips its loader when the fragment is detached. Results come back
        // through the listener built with this fragment and an integer code.
        context?.let {
            checkTimeFormat(
                it, null, SettingsActionHandler(this, 7),
                SettingsClickListener(this, 14)
            )
        }
        // Runs after updateThemeLabel, and both write into binding, so the binding must already
        // exist here.
        updateSelectedItem()
        context?.let {
            AppHelpers.getSnoozeOption(it, SettingsClickListener(this, 15))
        }
        context?.let {
            com.bumptech.glide.c_2.loadDueDate(it, SettingsClickListener(this, 12))
        }
        context?.let {
            android.support.v4.media.session.a_2.loadDefaultTaskTime(it, SettingsClickListener(this, 16))
        }
        context?.let {
            com.google.android.play.core.appupdate.c_2.loadReminderAt(it, SettingsClickListener(this, 8))
        }

        binding.apply {
            // The music, share and default-screen rows use setOnClickListener with
            // SettingsClickHandler. Most other rows go through setClickAction with
            // SettingsClickListener, so a shared code such as 2 refers to two different handler
            // classes.
            settingsMusic.setOnClickListener(
                SettingsClickHandler(
                    this@SettingsFragment,
                    2
                )
            )
            settingsShare.setOnClickListener(
                SettingsClickHandler(
                    this@SettingsFragment,
                    0
                )
            )
            setClickAction(
                settingsVibrate,
                SettingsClickListener(this@SettingsFragment, 3)
            )
            setClickAction(
                settingsSnooze,
                SettingsClickListener(this@SettingsFragment, 4)
            )
            setClickAction(
                settingsAppTheme,
                SettingsClickListener(this@SettingsFragment, 9)
            )
            setClickAction(
                settingsLanguage,
                SettingsClickListener(this@SettingsFragment, 18)
            )
            setClickAction(
                settingsFirstDayOfWeek,
                SettingsClickListener(this@SettingsFragment, 7)
            )
            settingsDefaultScreen.setOnClickListener(
                SettingsClickHandler(
                    this@SettingsFragment,
                    1
                )
            )
            setClickAction(
                settingsPassword,
                SettingsClickListener(this@SettingsFragment, 10)
            )
            setClickAction(
                settingsServer,
                SettingsClickListener(this@SettingsFragment, 5)
            )
            setClickAction(
                settingsPrivacy,
                SettingsClickListener(this@SettingsFragment, 17)
            )
            setClickAction(
                settingPickScreen,
                SettingsClickListener(this@SettingsFragment, 6)
            )
            // The rate-us row has its own listener class instead of an integer code.
            setClickAction(
                settingsRateUs,
                OpenRateUsClickListener(this@SettingsFragment)
            )

            setClickAction(settingsRingtone, SettingsClickListener(this@SettingsFragment, 2))
            setClickAction(settingsDefaultRingtone, SettingsClickListener(this@SettingsFragment, 1))
            setClickAction(settingsFeedback, SettingsClickListener(this@SettingsFragment, 0))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionListener) {
            // The is-check above already guarantees this cast, so as? never produces null here.
            listener = context as? ActionListener
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered in onCreate rather than initViews, so back handling is tied to the fragment's
        // lifetime, not to each view.
        addBackPressedCallback(
            this,
            SettingsActionHandler(this, 0)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared again on teardown so the flag does not outlive this screen's view.
        PermissionHelper.permissionSettingsPending = false
        d_2.unregisterEvents(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the fragment keeps no reference to a host it has left.
        listener = null
    }

    /**
     * Gate for onLockEvent. It is set back to false before the launch, so a repeated message does
     * not open a second lock screen.
     */
    var waitingForAppLock: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLockEvent(event: MessageEvent) {
        logMessage("onDataReceived: ${event.message}")
        // The message must equal the localized app-locked text and a request must be pending;
        // either condition alone does nothing.
        if (event.message == getString(R.string.txt_app_locked_successfully) && waitingForAppLock) {
            waitingForAppLock = false
            // If the fragment is detached, the launch is skipped but the flag is already cleared,
            // so that request is lost.
            activity?.let {
                it.startActivity(
                    Intent(
                        it,
                        AppLockActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Example: the saved locale is missing from the list, so find returns null and the run branch
     * shows the default language's name. Without an activity both chains are null and the label is
     * set to null.
     */
    fun updateSelectedItem() {
        // When the view model has no saved language, d_2.defaultLanguage supplies the fallback.
        val selectedItem = settingsViewModel.getSelectedLanguage() ?: activity?.let { d_2.defaultLanguage(it) }
        // Falls back to the current language when the selected one is not in the list
        activity?.let { d_2.languages(it) }?.find { it.locale == selectedItem?.locale }?.let {
            binding.settingWeekLabel.text = it.languageName
        } ?: run {
            binding.settingWeekLabel.text = activity?.let { d_2.defaultLanguage(it) }?.languageName
        }
    }

    fun updateThemeLabel() {
        val preferences = UiCompatUtils.getPreferences(settingsViewModel.getApplication())
        // Reads the JSON stored under THEME_KEY; when the key is absent the null string gives a
        // null Themes.
        val savedTheme = GsonSerializer().deserialize(
            Themes::class.java,
            preferences.getString("THEME_KEY", null)
        ) as Themes?
        val labelRes = when (savedTheme?.ordinal?.plus(1) ?: -1) {
            1 -> R.string.engagement
            2 -> R.string.msg_mode_dark
            else -> R.string.set_as_system
        }
        binding.settingAppThemeLabel.text = getString(labelRes)
    }
}

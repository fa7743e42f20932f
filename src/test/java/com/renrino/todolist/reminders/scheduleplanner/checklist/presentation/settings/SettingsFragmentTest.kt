package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen.rows
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TaskReminderSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TimeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ThemesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.TipsActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone.SystemRingtoneFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.notification.NotificationSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val prefs get() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE) }

    private inline fun <reified T> SettingsFragment.sheet(): T {
        AppLaunch.idle()
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun darkThemeChosenInSettingsIsSavedShownAndApplied() {
        val activity = AppLaunch.main().get()
        val settings = SettingsScreen.open(activity)
        val binding = settings.rows
        assertEquals(activity.getString(R.string.set_as_system), binding.settingAppThemeLabel.text.toString())

        binding.settingsAppTheme.performClick()
        val themes = settings.sheet<ThemesFragment>()
        themes.binding!!.darkOption.container.performClick()
        themes.binding!!.btnApply.performClick()
        AppLaunch.idle()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(activity.getString(R.string.msg_mode_dark), binding.settingAppThemeLabel.text.toString())

        // The feedback row opens the feedback screen.
        binding.settingsFeedback.performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun eachRowOpensWhatItsTitleSays() {
        val activity = AppLaunch.main().get()
        val settings = SettingsScreen.open(activity)
        val rows = settings.rows
        fun titleOf(row: android.view.View) = AppLaunch.visibleTexts(row).first()

        assertEquals("Share the app", titleOf(rows.settingsShare))
        rows.settingsShare.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${activity.packageName}"))

        assertEquals("Tips", titleOf(rows.settingsDefaultRingtone))
        rows.settingsDefaultRingtone.performClick()
        assertEquals(TipsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        rows.settingsMusic.performClick()
        assertEquals(activity.getString(R.string.play_store_url), shadowOf(activity).nextStartedActivity.dataString)

        // Notifications and sound: the screen opens and its sound row opens the ringtone picker.
        assertEquals("Notifications and sound", titleOf(rows.settingsRingtone))
        rows.settingsRingtone.performClick()
        AppLaunch.idle()
        val host = SettingsScreen.host(activity)
        val notifications = host.childFragmentManager.primaryNavigationFragment as NotificationSettingFragment
        notifications.requireView().findViewById<android.view.View>(R.id.row_alarm_detail)!!.performClick()
        AppLaunch.idle()
        assertTrue(notifications.childFragmentManager.fragments.any { it is SystemRingtoneFragment })
        host.navController.popBackStack(); AppLaunch.idle()

        assertEquals("Widgets", titleOf(rows.settingsPrivacy))
        (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).rows.settingsPrivacy.performClick()
        AppLaunch.idle()
        assertEquals(R.id.appWidgetFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun timeFormatTaskReminderAndSnoozeAreSavedAndShown() {
        val activity = AppLaunch.main().get()
        val settings = SettingsScreen.open(activity)
        val rows = settings.rows
        // The splash stores the system default, shown on the time-format row.
        assertEquals(activity.getString(R.string.theme_system_default), rows.tvTimeFormat.text.toString())

        rows.settingsVibrate.performClick()
        var time = settings.sheet<TimeChangeFragment>()
        time.binding.twentyFourHoursRadioButton.performClick()
        time.binding.saveBtn.performClick(); AppLaunch.idle()
        assertEquals("\"TWENTY_FOUR_HOUR\"", prefs.getString("TIME_FORMAT", null))
        assertEquals("24-hour", rows.tvTimeFormat.text.toString())
        // Opened again, the sheet shows the stored choice; 12-hour is then saved the same way.
        rows.settingsVibrate.performClick()
        time = settings.sheet()
        assertTrue(time.binding.twentyFourHoursCheckBox.isChecked && !time.binding.twelveHoursCheckBox.isChecked)
        time.binding.twelveHoursRadioButton.performClick()
        time.binding.saveBtn.performClick(); AppLaunch.idle()
        assertEquals("12-hour", rows.tvTimeFormat.text.toString())

        rows.settingsFirstDayOfWeek.performClick()
        val reminder = settings.sheet<TaskReminderSettingFragment>()
        reminder.binding.thirtyMinuteBeforeRadioButton.performClick()
        reminder.binding.saveBtn.performClick(); AppLaunch.idle()
        assertEquals("\"FIFTEEN_MINUTES\"", prefs.getString("REMINDER_AT", null))
        assertEquals("15 minutes before", rows.tvReminderAt.text.toString())

        // Snooze: five minutes is stored as the option and its length, which the notification's
        // snooze action reads, and the row shows it.
        rows.settingsSnooze.performClick()
        val snooze = settings.sheet<SnoozeChangeFragment>()
        snooze.binding!!.fiveMinuteSnooze.performClick()
        snooze.binding!!.selectSnooze.performClick(); AppLaunch.idle()
        assertEquals(5 * 60_000L, prefs.getLong("SNOOZE_TIME", 0))
        assertEquals("\"FIVE_MINUTE\"", prefs.getString("SNOOZE_BY", null))
        assertEquals("5 min", rows.tvSnooze.text.toString())
        assertTrue(settings.childFragmentManager.fragments.none { it is SnoozeChangeFragment })
    }
}

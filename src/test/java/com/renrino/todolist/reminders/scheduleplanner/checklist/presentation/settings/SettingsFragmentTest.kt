/*
 * Covers the settings screen under Robolectric: where each row leads, the bottom sheets that write
 * preferences and refresh row labels, rating, feedback, the notification switches and the ringtone
 * picker. Tests open settings through SettingsScreen and tap rows from its rows binding; sheets
 * are found among the fragment's children after idling. Many choices are stored in the app-package
 * preferences as enum names wrapped in quote marks, so assertions compare strings that include the
 * quotes. Some tests then follow a stored value into other code: the add-task screen's default
 * date and time, the quick-add service and the notification channel sound.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen.rows
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TaskReminderSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TimeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.CustomTimeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ThemesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.TipsActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone.SystemRingtoneFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.notification.NotificationSettingFragment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.DragRatingView
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DefaultTaskTimeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DueDateSettingFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.net.Uri
import android.os.PowerManager
import android.widget.CompoundButton
import android.widget.TextView
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import app.helpers.AppHelpers
import com.example.mychipcloud.ToggleChip
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.services.AddTaskService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import android.graphics.drawable.GradientDrawable
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    /**
     * A getter rather than a stored value, so every read goes to the preferences of the current
     * application.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE) }

    /**
     * Idles first so a sheet shown by the previous tap is attached, then requires exactly one
     * child fragment of type T.
     */
    private inline fun <reified T> SettingsFragment.sheet(): T {
        AppLaunch.idle()
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun darkThemeChosenInSettingsIsSavedShownAndApplied() {
        val controller = AppLaunch.main()
        val activity = controller.get()
        val settings = SettingsScreen.open(activity)
        val binding = settings.rows
        // Before any change, the theme label reads the follow-system string.
        assertEquals(activity.getString(R.string.set_as_system), binding.settingAppThemeLabel.text.toString())

        AppLaunch.tap(binding.settingsAppTheme)
        val themes = settings.sheet<ThemesFragment>()
        // The dark option must be picked before Apply, which saves the choice and sets the default
        // night mode.
        AppLaunch.tap(themes.binding!!.darkOption.container)
        AppLaunch.tap(themes.binding!!.btnApply)
        AppLaunch.idle()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The label is read through the binding taken before the change.
        assertEquals(activity.getString(R.string.msg_mode_dark), binding.settingAppThemeLabel.text.toString())

        // The feedback row opens the feedback screen (night mode recreated the activity: its new
        // settings screen is the one shown).
        AppLaunch.tap((SettingsScreen.host(controller.get()).childFragmentManager.primaryNavigationFragment as SettingsFragment).rows.settingsFeedback)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun eachRowOpensWhatItsTitleSays() {
        val activity = AppLaunch.main().get()
        val settings = SettingsScreen.open(activity)
        val rows = settings.rows
        // A row's title is taken to be its first visible text.
        fun titleOf(row: android.view.View) = AppLaunch.visibleTexts(row).first()

        assertEquals("Share the app", titleOf(rows.settingsShare))
        AppLaunch.tap(rows.settingsShare)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must end with the store details path for this package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${activity.packageName}"))

        // Each row is identified by the title it shows, asserted before it is tapped.
        assertEquals("Tips", titleOf(rows.settingsDefaultRingtone))
        AppLaunch.tap(rows.settingsDefaultRingtone)
        assertEquals(TipsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        AppLaunch.tap(rows.settingsMusic)
        // settingsMusic must open an intent whose data is the play_store_url string.
        assertEquals(activity.getString(R.string.play_store_url), shadowOf(activity).nextStartedActivity.dataString)

        // Notifications and sound: the screen opens and its sound row opens the ringtone picker.
        assertEquals("Notifications and sound", titleOf(rows.settingsRingtone))
        AppLaunch.tap(rows.settingsRingtone)
        AppLaunch.idle()
        val host = SettingsScreen.host(activity)
        val notifications = host.childFragmentManager.primaryNavigationFragment as NotificationSettingFragment
        // row_alarm_detail is the sound row; its picker opens as a child of the notification
        // settings fragment.
        AppLaunch.tap(notifications.requireView().findViewById<android.view.View>(R.id.row_alarm_detail)!!)
        AppLaunch.idle()
        assertTrue(notifications.childFragmentManager.fragments.any { it is SystemRingtoneFragment })
        // Pops back to settings before the next row is used.
        host.navController.popBackStack(); AppLaunch.idle()

        assertEquals("Widgets", titleOf(rows.settingsPrivacy))
        // After the pop, the row is taken from the host's current primary fragment.
        AppLaunch.tap((host.childFragmentManager.primaryNavigationFragment as SettingsFragment).rows.settingsPrivacy)
        AppLaunch.idle()
        // The Widgets row must navigate to appWidgetFragment.
        assertEquals(R.id.appWidgetFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun timeFormatTaskReminderAndSnoozeAreSavedAndShown() {
        val activity = AppLaunch.main().get()
        val settings = SettingsScreen.open(activity)
        val rows = settings.rows
        // The splash stores the system default, shown on the time-format row.
        assertEquals(activity.getString(R.string.theme_system_default), rows.tvTimeFormat.text.toString())

        AppLaunch.tap(rows.settingsVibrate)
        var time = settings.sheet<TimeChangeFragment>()
        AppLaunch.tap(time.binding.twentyFourHoursRadioButton)
        AppLaunch.tap(time.binding.saveBtn); AppLaunch.idle()
        // The stored value is an enum name wrapped in quote marks, hence the escaped quotes.
        assertEquals("\"TWENTY_FOUR_HOUR\"", prefs.getString("TIME_FORMAT", null))
        assertEquals("24-hour", rows.tvTimeFormat.text.toString())
        // Opened again, the sheet shows the stored choice; 12-hour is then saved the same way.
        AppLaunch.tap(rows.settingsVibrate)
        time = settings.sheet()
        // When the sheet reopens, its checkboxes, not the radio buttons, show the stored choice.
        assertTrue(time.binding.twentyFourHoursCheckBox.isChecked && !time.binding.twelveHoursCheckBox.isChecked)
        AppLaunch.tap(time.binding.twelveHoursRadioButton)
        AppLaunch.tap(time.binding.saveBtn); AppLaunch.idle()
        assertEquals("12-hour", rows.tvTimeFormat.text.toString())

        AppLaunch.tap(rows.settingsFirstDayOfWeek)
        val reminder = settings.sheet<TaskReminderSettingFragment>()
        // The tapped option is checked through both the stored enum name and the row label.
        AppLaunch.tap(reminder.binding.thirtyMinuteBeforeRadioButton)
        AppLaunch.tap(reminder.binding.saveBtn); AppLaunch.idle()
        assertEquals("\"FIFTEEN_MINUTES\"", prefs.getString("REMINDER_AT", null))
        assertEquals("15 minutes before", rows.tvReminderAt.text.toString())

        // Snooze: five minutes is stored as the option and its length, which the notification's
        // snooze action reads, and the row shows it.
        AppLaunch.tap(rows.settingsSnooze)
        val snooze = settings.sheet<SnoozeChangeFragment>()
        AppLaunch.tap(snooze.binding!!.fiveMinuteSnooze)
        AppLaunch.tap(snooze.binding!!.selectSnooze); AppLaunch.idle()
        // Five minutes is 5 × 60,000 = 300,000 ms, stored as SNOOZE_TIME next to the FIVE_MINUTE
        // option.
        assertEquals(5 * 60_000L, prefs.getLong("SNOOZE_TIME", 0))
        assertEquals("\"FIVE_MINUTE\"", prefs.getString("SNOOZE_BY", null))
        assertEquals("5 min", rows.tvSnooze.text.toString())
        // Tapping select also dismisses the sheet.
        assertTrue(settings.childFragmentManager.fragments.none { it is SnoozeChangeFragment })
    }

    @Test
    fun customSnoozePickedOnTheWheelIsSavedAndShown() {
        val activity = AppLaunch.main().get()
        val settings = SettingsScreen.open(activity)
        AppLaunch.tap(settings.rows.settingsSnooze)
        val snooze = settings.sheet<SnoozeChangeFragment>()
        // The calendar control opens the wheel as a child of the snooze sheet, not of settings.
        AppLaunch.tap(snooze.binding!!.calendar); AppLaunch.idle()
        val wheel = snooze.childFragmentManager.fragments.filterIsInstance<CustomTimeFragment>().single()
        // The wheel comes to rest on its 90th one-minute entry: 1 h 30 min.
        wheel.binding.timeWheel.setSelection(89); AppLaunch.idle()
        AppLaunch.tap(wheel.binding.saveSnooze); AppLaunch.idle()
        // Saving the wheel sets CUSTOM_SNOOZE and checks tenCustomSb; SNOOZE_TIME is written only
        // when select is tapped next.
        assertTrue(prefs.getBoolean("CUSTOM_SNOOZE", false) && snooze.binding!!.tenCustomSb.isChecked)
        AppLaunch.tap(snooze.binding!!.selectSnooze); AppLaunch.idle()
        // 90 × 60,000 = 5,400,000 ms, written both as the active snooze and as the custom length.
        assertEquals(90 * 60_000L, prefs.getLong("SNOOZE_TIME", 0))
        assertEquals(90 * 60_000L, prefs.getLong("CUSTOM_SNOOZE_TIME", 0))
        assertEquals("\"CUSTOM_SNOOZE\"", prefs.getString("SNOOZE_BY", null))
        // 90 minutes is shown as "1 h 30 min".
        assertEquals("1 h 30 min", settings.rows.tvSnooze.text.toString())
        // Settings opened again reads the stored custom length under the row.
        SettingsScreen.host(activity).navController.popBackStack(); AppLaunch.idle()
        val reopened = SettingsScreen.open(activity)
        // A freshly opened screen reads CUSTOM_SNOOZE_TIME into summaryText.
        assertEquals("1 h 30 min", reopened.rows.summaryText.text.toString())
        // Five minutes then replaces it: the row reads one length only.
        AppLaunch.tap(reopened.rows.settingsSnooze)
        AppLaunch.tap(reopened.sheet<SnoozeChangeFragment>().binding!!.fiveMinuteSnooze)
        AppLaunch.tap(reopened.sheet<SnoozeChangeFragment>().binding!!.selectSnooze); AppLaunch.idle()
        // Exactly two texts, the title and "5 min", so the custom summary is gone from the row.
        assertEquals(listOf("Snooze", "5 min"), AppLaunch.visibleTexts(reopened.rows.settingsSnooze))
        // A stored custom 30 min, saved again untouched, still reads 30 min.
        prefs.edit().putString("SNOOZE_BY", "\"CUSTOM_SNOOZE\"").putLong("CUSTOM_SNOOZE_TIME", 1_800_000).commit()
        AppLaunch.tap(reopened.rows.settingsSnooze)
        AppLaunch.tap(reopened.sheet<SnoozeChangeFragment>().binding!!.selectSnooze); AppLaunch.idle()
        // Saved without changes, the stored custom length is kept and shown as "30 min".
        assertEquals("30 min", reopened.rows.tvSnooze.text.toString())
    }

    @Test
    fun dueDateAndDefaultTaskTimeAreSavedShownAndReadByTheAddTaskScreen() {
        val activity = AppLaunch.main().get()
        // Opens the add-task screen from the home button.
        fun openAddTask() = AppLaunch.openAddTask(activity)
        // The default due date is today: a new task from the home button starts dated today.
        var addScreen = openAddTask()
        // Compared with today's date in the "MMM dd, yyyy" pattern, English locale.
        assertEquals(SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(Date()), addScreen.binding.dueDateText.text.toString())
        addScreen.finish()

        val settings = SettingsScreen.open(activity)
        val rows = settings.rows
        assertEquals("Today", rows.tvDueDate.text.toString())
        // Before any change, the default task time reads "1 hours".
        assertEquals("1 hours", rows.tvDefaultTaskTime.text.toString())

        AppLaunch.tap(rows.settingsServer)
        val due = settings.sheet<DueDateSettingFragment>()
        // The tapped option is checked through the stored enum name and the row label.
        AppLaunch.tap(due.binding.secondOptionRadioButton)
        AppLaunch.tap(due.binding.saveBtn); AppLaunch.idle()
        assertEquals("\"NO_DATE\"", prefs.getString("DUE_DATE", null))
        assertEquals("No date", rows.tvDueDate.text.toString())

        AppLaunch.tap(rows.settingPickScreen)
        val taskTime = settings.sheet<DefaultTaskTimeFragment>()
        // The tapped option is checked through the stored enum name and the row label.
        AppLaunch.tap(taskTime.binding.whenITypeTaskName)
        AppLaunch.tap(taskTime.binding.saveBtn); AppLaunch.idle()
        assertEquals("\"THREE_HOURS\"", prefs.getString("DEFAULT_TASK_TIME", null))
        assertEquals("3 hours", rows.tvDefaultTaskTime.text.toString())
        // Saving dismisses both sheets.
        assertTrue(settings.childFragmentManager.fragments.none { it is DueDateSettingFragment || it is DefaultTaskTimeFragment })

        // Now a new task starts undated, and a day picked without a time gets the default time:
        // three hours from now.
        SettingsScreen.host(activity).navController.popBackStack(); AppLaunch.idle()
        addScreen = openAddTask()
        // With NO_DATE, a new task's due-date text is empty.
        assertEquals("", addScreen.binding.dueDateText.text.toString())
        // cancel_button on the add-task screen opens the due-date picker, found by its tag.
        AppLaunch.tap(addScreen.window.decorView.findViewById(R.id.cancel_button)!!); AppLaunch.idle()
        val picker = addScreen.supportFragmentManager.findFragmentByTag("DueDateCalendarViewFragment") as DueDateCalendarViewFragment
        AppLaunch.tap(picker.requireView().findViewById<View>(R.id.btn_tomorrow)!!); AppLaunch.idle()
        // Expected hour is now plus three hours, wrapping at midnight (at 22:10 it is 1). Only the
        // hour is compared, because tomorrow changes the day.
        val expected = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 3) }.get(Calendar.HOUR_OF_DAY)
        assertEquals(expected, Calendar.getInstance().apply { time = picker.selectedDate!! }.get(Calendar.HOUR_OF_DAY))
    }

    /**
     * Searches depth-first for the first DragRatingView in the tree, returning null if there is
     * none.
     */
    private fun ratingStars(v: View): DragRatingView? = v as? DragRatingView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { ratingStars(g.getChildAt(it)) } }

    @Test
    fun rateUsStarsOpenTheStoreOrFeedbackAndMarkTheAppRated() {
        val activity = AppLaunch.main().get()
        val settings = SettingsScreen.open(activity)
        // Each call opens a new rate dialog, sends one down and one up event at x with y = 1, and
        // requires the dialog to close.
        fun rateWithFingerAt(x: Float) {
            AppLaunch.tap(settings.rows.settingsRateUs); AppLaunch.idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            val stars = ratingStars(dialog.window!!.decorView)!!
            val t = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                // Both events share one timestamp, and each is recycled after dispatch.
                MotionEvent.obtain(t, t, it, x, 1f, 0).also { e -> stars.dispatchTouchEvent(e); e.recycle() }
            }
            AppLaunch.idle()
            assertFalse(dialog.isShowing)
        }
        assertFalse(prefs.getBoolean("IS_RATED2", false))
        // Five stars (the far right) lead to the store page.
        rateWithFingerAt(100_000f)
        assertTrue(prefs.getBoolean("IS_RATED2", false))
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // One star leads to the feedback screen instead.
        rateWithFingerAt(0f)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun feedbackRefusesAnEmptyIssueAndSendsChipsAndTextByMail() {
        val activity = AppLaunch.main().get()
        AppLaunch.tap(SettingsScreen.open(activity).rows.settingsFeedback)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val b = feedback.binding
        // Every child of tagsLayout is cast to ToggleChip, so the layout must hold chips only.
        val chips = (0 until b.tagsLayout.childCount).map { b.tagsLayout.getChildAt(it) as ToggleChip }
        // The issue field waits for "Other": the screen opens with the reasons only.
        assertFalse("Describe your issue" in AppLaunch.visibleTexts(feedback.window.decorView))
        AppLaunch.tap(chips.single { it.label == feedback.getString(R.string.other) }); AppLaunch.idle()
        // The picked chip is filled, its word (white) reading on the fill.
        chips.single { it.isChecked }.let { assertNotEquals((it.background.current as GradientDrawable).color!!.defaultColor, it.currentTextColor) }
        // "Other" shows the text field; submitting it empty is refused with a message.
        AppLaunch.tap(b.rlSubmit)
        // An empty issue gives the enterValidIssue toast and starts no activity.
        assertEquals(feedback.getString(R.string.enterValidIssue), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(feedback).nextStartedActivity)

        b.etMultipleLines.setText("Reminders arrive late")
        AppLaunch.tap(b.rlSubmit)
        @Suppress("DEPRECATION")
        val mail = shadowOf(feedback).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Feedback of App", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body lists each picked chip label followed by ", ", then the issue text, separated
        // by blank lines.
        assertEquals("Tags:\n\nOther, \n\nYour issue:\n\nReminders arrive late", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Opens settings, taps the notifications row and returns the nav host's primary fragment.
     */
    private fun openNotificationSettings(activity: com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity): NotificationSettingFragment {
        AppLaunch.tap(SettingsScreen.open(activity).rows.settingsRingtone); AppLaunch.idle()
        return SettingsScreen.host(activity).childFragmentManager.primaryNavigationFragment as NotificationSettingFragment
    }

    @Test
    fun notificationSwitchesAreStoredAndStartOrStopTheQuickAddService() {
        val activity = AppLaunch.main().get()
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted and battery optimisation is ignored, so turning on quick-add
        // starts the service without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        power.setIgnoringBatteryOptimizations(app.packageName, true)
        // Starting state: master on, quick-add off. commit() writes before the screen reads them.
        prefs.edit().putBoolean("NOTIFICATION_UPDATE", true).putBoolean("TASK_FROM_NOTIFICATION", false).commit()
        val screen = openNotificationSettings(activity)
        fun switch(id: Int) = screen.requireView().findViewById<CompoundButton>(id)!!
        // Drops services started during launch, so nextStartedService reflects only the switch.
        shadowOf(app).clearStartedServices()

        AppLaunch.tap(switch(R.id.switch_alarm)); AppLaunch.idle()
        assertTrue(prefs.getBoolean("TASK_FROM_NOTIFICATION", false))
        assertEquals(AddTaskService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals("On", screen.requireView().findViewById<TextView>(R.id.status_alarm)!!.text.toString())

        // The master switch off is stored, stops the service and turns the quick-add switch off.
        AppLaunch.tap(switch(R.id.switch_master)); AppLaunch.idle()
        assertFalse(prefs.getBoolean("NOTIFICATION_UPDATE", true))
        assertEquals(AddTaskService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertFalse(prefs.getBoolean("TASK_FROM_NOTIFICATION", true))
        // With the master switch off, the quick-add switch must be both unchecked and disabled.
        assertFalse(switch(R.id.switch_alarm).isChecked || switch(R.id.switch_alarm).isEnabled)

        // While the app is battery-restricted the quick-add switch asks for the exemption instead.
        AppLaunch.tap(switch(R.id.switch_master)); AppLaunch.idle()
        power.setIgnoringBatteryOptimizations(app.packageName, false)
        AppLaunch.tap(switch(R.id.switch_alarm)); AppLaunch.idle()
        // A dialog must show, the switch stays off and no service is started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(switch(R.id.switch_alarm).isChecked)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun ringtonePickedInNotificationSettingsIsStoredShownAndUsedByReminders() {
        val activity = AppLaunch.main().get()
        val app = RuntimeEnvironment.getApplication()
        val screen = openNotificationSettings(activity)
        // The picker's Back closes the picker only: the notification settings stay open.
        AppLaunch.tap(screen.requireView().findViewById<View>(R.id.row_alarm_detail)!!); AppLaunch.idle()
        // The picker's backButton closes only the picker.
        AppLaunch.tap(screen.childFragmentManager.fragments.filterIsInstance<SystemRingtoneFragment>().single().binding.backButton); AppLaunch.idle()
        assertTrue(screen.isResumed && screen.childFragmentManager.fragments.none { it is SystemRingtoneFragment })
        AppLaunch.tap(screen.requireView().findViewById<View>(R.id.row_alarm_detail)!!); AppLaunch.idle()
        val picker = screen.childFragmentManager.fragments.filterIsInstance<SystemRingtoneFragment>().single()
        // Measured and laid out by hand so the view holder at position 0 exists.
        val list = picker.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("To Do List Default", AppLaunch.visibleTexts(row).first())
        AppLaunch.tap(row.findViewById<View>(R.id.title)!!)
        AppLaunch.tap(picker.binding.saveButton); AppLaunch.idle()
        // Only checks that the stored value contains the name; its full format is not asserted.
        assertTrue(prefs.getString("SYS_RINGTONE", null)!!.contains("To Do List Default"))
        assertEquals("To Do List Default", screen.requireView().findViewById<TextView>(R.id.ringtone_name)!!.text.toString())

        // A task notification's channel plays the stored sound.
        prefs.edit().putBoolean("NOTIFICATION_UPDATE", true).commit()
        // Takes the task use cases from the Hilt singleton component, so the task goes straight
        // into the database.
        val useCases = (UiCompatUtils.getHiltComponent(app) as SingletonComponentImpl).createTaskUsesCases()
        // The task is due an hour from now, with date and time both set, in the first category.
        val task = TaskTableEntity(taskId = 4301, taskTitle = "Water plants", categoryId = useCases.getAllCategoriesForService().first().categoryId,
            taskDateTime = System.currentTimeMillis() + 3_600_000, isDateSelect = true, isTimeSelect = true)
        runBlocking { useCases.insertTask(task) }
        AppHelpers.scheduleAlarm(app, 4301, task, task.taskDateTime)
        // Finds the alarm with request code 4301 among those scheduled and sends its PendingIntent
        // directly, without waiting an hour.
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single { shadowOf(it.operation!!).requestCode == 4301 }.operation!!.send(); AppLaunch.idle()
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val channel = notifications.getNotificationChannel(shadowOf(notifications).getNotification(4301).channelId)
        // The channel of the posted notification must play the raw general resource.
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.general}"), channel.sound)
    }
}

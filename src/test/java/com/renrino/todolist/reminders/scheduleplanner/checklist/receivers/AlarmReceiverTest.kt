/*
 * Drives the task alarm path end to end under Robolectric. A task and its reminder are saved and
 * scheduled through AppHelpers, then the shadow AlarmManager's pending intents are sent by hand,
 * and the posted notifications are read back from the shadow NotificationManager. Expanded
 * notification views are inflated and set in an activity window so their buttons can be tapped,
 * which checks snooze, done and which task a notification opens. Every test calls AppLaunch.main()
 * first. The tests that read notifications set NOTIFICATION_UPDATE before any alarm fires.
 * Repeating tasks are fired once to see where the next alarm lands.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import app.helpers.AppHelpers
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    /**
     * Getters rather than stored values, so each access reads the application and system services
     * of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Builds a fresh TaskUsesCases from the app's singleton component on every call, so every
     * helper shares the same database as the app code under test.
     */
    private fun useCases(): TaskUsesCases =
        (UiCompatUtils.getHiltComponent(app) as SingletonComponentImpl).createTaskUsesCases()

    /** Puts [view] in a window of its own at a notification's width, as the shade shows an expanded notification. */
    private fun shown(view: View): View {
        // A plain activity is enough: it only supplies a window for the notification view to be
        // measured and laid out in.
        val shade = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // MATCH_PARENT width with WRAP_CONTENT height lets the view take the window's full width
        // while keeping its natural height.
        shade.setContentView(view, android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
        AppLaunch.idle()
        return view
    }

    /** Saves a task two hours ahead with a 15-minute reminder (id [id] + 1000) and schedules it as the add screen does. */
    private fun saveTaskWithReminder(id: Long = 4001): Pair<TaskTableEntity, TaskReminder> {
        // Due two hours from now, so the 15-minute reminder alarm (now + 1h45) and the task alarm
        // (now + 2h) are both still in the future when scheduled.
        val due = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)
        // Takes the first category already in the database because the task needs a valid category
        // id.
        val task = TaskTableEntity(taskId = id, taskTitle = "Call dentist", categoryId = useCases().getAllCategoriesForService().first().categoryId, taskDateTime = due, isDateSelect = true, isTimeSelect = true)
        // reminderDateTime is an offset before the task, not a clock time: 15 minutes is 900,000
        // ms subtracted from taskDateTime.
        val reminder = TaskReminder(reminderId = id + 1000, taskId = id, reminderDateTime = TimeUnit.MINUTES.toMillis(15), isReminderAdded = true)
        runBlocking { useCases().insertTask(task); useCases().insertTaskReminder(reminder) }
        // Request codes follow the ids: 4001 for the task and 5001 for its reminder. The tests
        // then look up notifications under these same numbers.
        AppHelpers.scheduleTaskAlarm(app, task, reminder, id.toInt(), (id + 1000).toInt())
        return task to reminder
    }

    @Test
    fun savedReminderSchedulesBothAlarmsAndFiringPostsTheNotifications() {
        AppLaunch.main()
        // commit() rather than apply() so the flag is on disk before any receiver reads it.
        UiCompatUtils.getPreferences(app).edit().putBoolean("NOTIFICATION_UPDATE", true).commit()
        val (task, reminder) = saveTaskWithReminder()
        val times = alarms.scheduledAlarms.map { it.triggerAtTime }.sorted()
        // Sorted times must be exactly [due − 900,000 ms, due], which shows one alarm for the
        // reminder and one for the task, and no others.
        assertEquals(listOf(task.taskDateTime - reminder.reminderDateTime, task.taskDateTime), times)

        // Sent in time order so the reminder fires before the task alarm, as it would on a real
        // clock.
        alarms.scheduledAlarms.sortedBy { it.triggerAtTime }.forEach { it.operation!!.send() }
        AppLaunch.idle()
        // The reminder notification is posted under tag "reminder" with id 5001, the reminder id.
        // The task's own notification uses the untagged id 4001.
        val reminderView = notifications.getNotification("reminder", 5001).bigContentView!!.apply(app, FrameLayout(app))
        assertEquals("Reminder for task Call dentist", AppLaunch.visibleTexts(reminderView).first())
        val big = shown(notifications.getNotification(4001).bigContentView!!.apply(app, FrameLayout(app)))
        // The expected list shows the title and the three actions in this on-screen order, and
        // nothing else visible.
        assertEquals(listOf("Call dentist", "Done", "Snooze for 10 min", "Delete"), AppLaunch.visibleTexts(big))
    }

    @Test
    fun eachTaskNotificationOpensItsOwnTask() {
        AppLaunch.main()
        UiCompatUtils.getPreferences(app).edit().putBoolean("NOTIFICATION_UPDATE", true).commit()
        // Two tasks fire together. If they shared one PendingIntent, one task's extras could
        // overwrite the other's.
        saveTaskWithReminder(4001); saveTaskWithReminder(4002)
        alarms.scheduledAlarms.sortedBy { it.triggerAtTime }.forEach { it.operation!!.send() }
        AppLaunch.idle()
        for (id in listOf(4001, 4002)) {
            // The content intent's saved intent must carry its own task id under "currentTask". A
            // value of 0 would mean the extra is missing.
            val opened = shadowOf(notifications.getNotification(id).contentIntent).savedIntents.last()
            assertEquals(id.toLong(), opened.getLongExtra("currentTask", 0))
        }
    }

    @Test
    fun notificationButtonsSnoozeAndCompleteTheTask() {
        AppLaunch.main()
        UiCompatUtils.getPreferences(app).edit().putBoolean("NOTIFICATION_UPDATE", true).commit()
        val (task, _) = saveTaskWithReminder()
        // Only the task alarm is sent here. The reminder alarm, at due − 15 min, is left pending
        // and untouched.
        alarms.scheduledAlarms.first { it.triggerAtTime == task.taskDateTime }.operation!!.send()
        AppLaunch.idle()
        val big = shown(notifications.getNotification(4001).bigContentView!!.apply(app, FrameLayout(app)))

        // The snooze words are on the control that snoozes.
        assertEquals(listOf("Snooze for 10 min"), AppLaunch.visibleTexts(big.findViewById<View>(R.id.viewFinish)!!))
        // Taken before the tap, so the snooze time can be bounded from below.
        val before = System.currentTimeMillis()
        AppLaunch.tap(big.findViewById<View>(R.id.viewFinish)!!)
        AppLaunch.idle()
        // Keeps only alarms earlier than the reminder alarm. The pending reminder (equal to due −
        // 15 min) and the task alarm drop out, which leaves just the snooze alarm at about now +
        // 10 min.
        val snoozed = alarms.scheduledAlarms.map { it.triggerAtTime }.filter { it < task.taskDateTime - TimeUnit.MINUTES.toMillis(15) }
        // The window of 10 to 11 minutes allows up to a minute of test time between reading
        // `before` and the receiver scheduling the snooze.
        assertTrue(snoozed.single() - before in TimeUnit.MINUTES.toMillis(10)..TimeUnit.MINUTES.toMillis(11))
        // Snoozing also removes the task's notification.
        assertNull(notifications.getNotification(4001))

        // The view kept from before the snooze still holds the Done control, so it can be tapped
        // after the notification is gone.
        AppLaunch.tap(big.findViewById<View>(R.id.done)!!)
        // The receiver writes on Room's background thread: wait a bounded while for it.
        val done = (1..500).any { AppLaunch.idle(); Thread.sleep(10); useCases().getSingleTask(4001)!!.taskDone }
        assertTrue(done)
    }

    /** Fires a repeating task's alarm at its time [at] (this minute) and returns the alarm it leaves. */
    private fun fireRepeating(taskId: Long, at: Calendar, repeat: TaskRepeat): Long? {
        // hours and minutes are copied from the calendar, so the rescheduled alarm can be checked
        // against the same minute on a later day.
        val task = TaskTableEntity(taskId = taskId, taskTitle = "Gym", categoryId = useCases().getAllCategoriesForService().first().categoryId,
            taskDateTime = at.timeInMillis, isDateSelect = true, isTimeSelect = true, hours = at[Calendar.HOUR_OF_DAY], minutes = at[Calendar.MINUTE])
        // The repeat row is bound to this task and marked repeating before insert. Each caller
        // passes its own repeatId.
        runBlocking { useCases().insertTask(task); useCases().insertTaskRepeat(repeat.apply { this.taskId = taskId; isRepeating = true }) }
        AppHelpers.scheduleAlarm(app, taskId.toInt(), task, task.taskDateTime)
        // Finds the alarm by request code equal to the task id. single() fails if none or more
        // than one match.
        alarms.scheduledAlarms.single { shadowOf(it.operation!!).requestCode == taskId.toInt() }.operation!!.send()
        AppLaunch.idle()
        // Returns the alarm left under that request code after firing, or null if the receiver
        // left none.
        return alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation!!).requestCode == taskId.toInt() }?.triggerAtTime
    }

    /**
     * Sets one weekday flag and returns the same TaskRepeat, so calls chain. Calendar.SUNDAY, and
     * any value outside the named six, sets sunday.
     */
    private fun TaskRepeat.on(day: Int) = apply {
        when (day) {
            Calendar.MONDAY -> monday = true; Calendar.TUESDAY -> tuesday = true; Calendar.WEDNESDAY -> wednesday = true
            Calendar.THURSDAY -> thursday = true; Calendar.FRIDAY -> friday = true; Calendar.SATURDAY -> saturday = true
            else -> sunday = true
        }
    }

    @Test
    fun weeklyRepeatIsRescheduledToTheNextChosenWeekday() {
        AppLaunch.main()
        // Seconds and milliseconds are zeroed so the expected times match an alarm built from
        // hours and minutes alone.
        val now = Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // Works on a clone so that `now`, which is also the fire time, is never moved.
        fun daysAhead(n: Int) = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, n) }
        // Chosen today and two days on: the next alarm is two days on, at the task's time.
        val inTwoDays = daysAhead(2)
        // For example, fired on a Monday with Monday and Wednesday chosen, the next alarm must be
        // Wednesday at the same minute, not next Monday.
        assertEquals(inTwoDays.timeInMillis, fireRepeating(4101, now, TaskRepeat(repeatId = 6101).on(now[Calendar.DAY_OF_WEEK]).on(inTwoDays[Calendar.DAY_OF_WEEK])))
        // Chosen on today's weekday only: the next alarm is a week on.
        assertEquals(daysAhead(7).timeInMillis, fireRepeating(4102, now, TaskRepeat(repeatId = 6102).on(now[Calendar.DAY_OF_WEEK])))
    }

    @Test
    fun finishSnoozesByTheChosenLengthAndNoSnoozeOnlyDismisses() {
        AppLaunch.main()
        val prefs = UiCompatUtils.getPreferences(app)
        prefs.edit().putBoolean("NOTIFICATION_UPDATE", true).commit()
        // The settings' snooze sheet stores the chosen option and its length (five minutes here).
        AppHelpers.setSnoozeTime(app, TimeUnit.MINUTES.toMillis(5))
        // The value is stored with its surrounding quote characters, as the settings sheet writes
        // it.
        prefs.edit().putString("SNOOZE_BY", "\"FIVE_MINUTE\"").commit()
        val (task, _) = saveTaskWithReminder()
        // Fires the task alarm, taps the finish control, checks the notification is gone, then
        // returns the alarms earlier than the reminder time. Those can only be snooze alarms.
        fun fireAndFinish(): List<Long> {
            alarms.scheduledAlarms.first { it.triggerAtTime == task.taskDateTime }.operation!!.send()
            AppLaunch.idle()
            val big = shown(notifications.getNotification(4001).bigContentView!!.apply(app, FrameLayout(app)))
            AppLaunch.tap(big.findViewById<View>(R.id.viewFinish)!!)
            AppLaunch.idle()
            assertNull(notifications.getNotification(4001))
            return alarms.scheduledAlarms.map { it.triggerAtTime }.filter { it < task.taskDateTime - TimeUnit.MINUTES.toMillis(15) }
        }
        val before = System.currentTimeMillis()
        // single() requires exactly one snooze alarm.
        val snoozed = fireAndFinish().single()
        // The window of 5 to 6 minutes follows the five-minute length set above and leaves the
        // same one-minute slack as the ten-minute case.
        assertTrue(snoozed - before in TimeUnit.MINUTES.toMillis(5)..TimeUnit.MINUTES.toMillis(6))

        prefs.edit().putString("SNOOZE_BY", "\"NO_SNOOZE\"").commit()
        // Cancels request code 4001 and schedules the task alarm again with no reminder, so
        // fireAndFinish finds an alarm at taskDateTime once more. The first round's snooze alarm
        // must be gone too, or the empty list below would not hold.
        AppHelpers.cancelAlarm(4001, app)
        AppHelpers.scheduleTaskAlarm(app, task, null, 4001, 5001)
        // With "NO_SNOOZE" chosen, finishing only dismisses: no alarm earlier than the reminder
        // time is left.
        assertEquals(emptyList<Long>(), fireAndFinish())
    }
}

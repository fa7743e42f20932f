/*
 * Checks the background side of the app: boot re-arming, the daily summary, the inactive-user
 * nudge and the quick-add service. Alarms are picked out by the receiver class their PendingIntent
 * targets, fired by sending that intent, and judged by the text of the notifications they post.
 * One test pins the default time zone so that "now" is 03:00 local time, and restores it
 * afterwards. Another follows MainActivity's lifecycle to see which alarms it arms on start and on
 * leaving.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.services.AddTaskService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackgroundReceiversTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val prefs get() = UiCompatUtils.getPreferences(app)

    /**
     * Sends every scheduled alarm whose intent names this receiver class. The alarms stay listed
     * in the shadow after sending, so a later call sends them again.
     */
    private fun fire(receiver: Class<*>) {
        alarms.scheduledAlarms.filter { shadowOf(it.operation!!).savedIntent.component?.className == receiver.name }
            .forEach { it.operation!!.send() }
        AppLaunch.idle()
    }

    /**
     * Reads the standard notification text extra. A notification without it would appear as the
     * string "null".
     */
    private fun texts() = notifications.allNotifications.map { it.extras.getCharSequence("android.text").toString() }

    @Test
    fun bootRearmsEverythingAndTheDailyAndInactiveNoticesFollowTheirRules() {
        // Local time made 03:00 now, so the daily summary fires before its 06:00 cut-off.
        val zone = TimeZone.getDefault()
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // For example, at 14:30 UTC this is 870 minutes, or 52,200,000 ms. The offset is then
        // 10,800,000 − 52,200,000 = −41,400,000 ms (−11h30), which puts local time at 03:00.
        val sinceMidnight = (utc[Calendar.HOUR_OF_DAY] * 60 + utc[Calendar.MINUTE]) * 60_000
        TimeZone.setDefault(SimpleTimeZone(TimeUnit.HOURS.toMillis(3).toInt() - sinceMidnight, "Test"))
        // finally restores the zone so other tests in the same JVM do not run under the shifted
        // offset.
        try {
            AppLaunch.main()
            val useCases = (UiCompatUtils.getHiltComponent(app) as SingletonComponentImpl).createTaskUsesCases()
            val category = useCases.getAllCategoriesForService().first().categoryId
            // One hour on is 04:00 local, still the same day, so the summary must count this task.
            val due = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
            runBlocking { useCases.insertTask(TaskTableEntity(taskId = 8001, taskTitle = "Today", categoryId = category, taskDateTime = due, isDateSelect = true)) }
            prefs.edit().putBoolean("NOTIFICATION_UPDATE", true).putBoolean("TASK_FROM_NOTIFICATION", true).commit()

            // Setting the package keeps the broadcast to this app's receivers.
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
            // The task alarms are set on an IO thread: wait for them (bounded).
            fun armed() = alarms.scheduledAlarms.map { shadowOf(it.operation!!).savedIntent.component!!.className to it.triggerAtTime }.toMap()
            // Up to 500 passes of 10 ms. Once the task alarm shows up, return@repeat ends each
            // later pass at once.
            repeat(500) { if (armed().containsKey(AlarmReceiver::class.java.name)) return@repeat; AppLaunch.idle(0); Thread.sleep(10) }
            val armed = armed()
            // The task has no reminder, so its re-armed alarm is exactly its due time.
            assertEquals(due, armed[AlarmReceiver::class.java.name])
            assertTrue(armed.containsKey(DailyTaskNotificationReceiver::class.java.name))
            assertTrue(armed.containsKey(InActiveUserReceiver::class.java.name))
            assertEquals(AddTaskService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

            fire(DailyTaskNotificationReceiver::class.java)
            // Only task 8001 is pending today, so the count reads 1.
            assertEquals(listOf("You have 1 pending tasks scheduled for today"), texts())
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

            prefs.edit().putLong("last_activity_timestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit()
            fire(InActiveUserReceiver::class.java)
            // One day without activity is below the threshold, so no nudge is posted.
            assertEquals(emptyList<String>(), texts())
            prefs.edit().putLong("last_activity_timestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit()
            fire(InActiveUserReceiver::class.java)
            // Two days without activity crosses the threshold.
            assertTrue(texts().single().startsWith("Tap here to add a new task"))
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

            prefs.edit().putBoolean("NOTIFICATION_UPDATE", false).commit()
            fire(DailyTaskNotificationReceiver::class.java)
            // With NOTIFICATION_UPDATE off, the daily summary posts nothing even though a task is
            // pending.
            assertEquals(emptyList<String>(), texts())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun quickAddServiceGoesForegroundWithItsNotification() {
        AppLaunch.main()
        // Flags 0 and start id 1 are enough to run onStartCommand once.
        val service = org.robolectric.Robolectric.buildService(AddTaskService::class.java).create().startCommand(0, 1).get()
        AppLaunch.idle()
        assertTrue(shadowOf(service).lastForegroundNotification != null)
    }

    /** The alarms of [receiver] set through [context]'s AlarmManager (Robolectric keeps one list per instance). */
    private fun armed(context: Context, receiver: Class<*>) =
        shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .filter { shadowOf(it.operation!!).savedIntent.component?.className == receiver.name }.map { it.triggerAtTime }

    /**
     * The next occurrence of hour:minute. For example, at 07:00, next(5, 58) gives tomorrow at
     * 05:58.
     */
    private fun next(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        if (timeInMillis < System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }.timeInMillis

    @Test
    fun appStartArmsTheDailySummaryAndLeavingTheAppArmsTheInactiveCheck() {
        val main = AppLaunch.main()
        val activity = main.get()
        // The activity's own AlarmManager is read, since the alarms are set through that context.
        assertEquals(listOf(next(5, 58)), armed(activity, DailyTaskNotificationReceiver::class.java))
        assertEquals(emptyList<Long>(), armed(activity, InActiveUserReceiver::class.java))
        // Starting the app records a last-activity time, which the inactive check measures from.
        assertTrue(prefs.getLong("last_activity_timestamp", 0) > 0)

        main.pause().stop().destroy()
        AppLaunch.idle()
        // Leaving the app arms the inactive check for the next 10:00.
        assertEquals(listOf(next(10, 0)), armed(activity, InActiveUserReceiver::class.java))
        // Back in the app, the nudge is called off again.
        org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        AppLaunch.idle()
        // FLAG_NO_CREATE returns null when no matching broadcast PendingIntent for this request
        // code and receiver exists, which is how the test sees that it was cancelled.
        val nudge = PendingIntent.getBroadcast(app, 9300, Intent(app, InActiveUserReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        assertEquals(null, nudge)
    }
}

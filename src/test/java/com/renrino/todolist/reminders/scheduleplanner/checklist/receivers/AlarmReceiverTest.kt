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
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private fun useCases(): TaskUsesCases =
        (UiCompatUtils.getHiltComponent(app) as SingletonComponentImpl).createTaskUsesCases()

    /** Saves a task two hours ahead with a 15-minute reminder and schedules it as the add screen does. */
    private fun saveTaskWithReminder(): Pair<TaskTableEntity, TaskReminder> {
        val due = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)
        val task = TaskTableEntity(taskId = 4001, taskTitle = "Call dentist", categoryId = useCases().getAllCategoriesForService().first().categoryId, taskDateTime = due, isDateSelect = true, isTimeSelect = true)
        val reminder = TaskReminder(reminderId = 5001, taskId = 4001, reminderDateTime = TimeUnit.MINUTES.toMillis(15), isReminderAdded = true)
        runBlocking { useCases().insertTask(task); useCases().insertTaskReminder(reminder) }
        AppHelpers.scheduleTaskAlarm(app, task, reminder, 4001, 5001)
        return task to reminder
    }

    @Test
    fun savedReminderSchedulesBothAlarmsAndFiringPostsTheNotifications() {
        AppLaunch.main()
        UiCompatUtils.getPreferences(app).edit().putBoolean("NOTIFICATION_UPDATE", true).commit()
        val (task, reminder) = saveTaskWithReminder()
        val times = alarms.scheduledAlarms.map { it.triggerAtTime }.sorted()
        assertEquals(listOf(task.taskDateTime - reminder.reminderDateTime, task.taskDateTime), times)

        alarms.scheduledAlarms.sortedBy { it.triggerAtTime }.forEach { it.operation!!.send() }
        AppLaunch.idle()
        val reminderView = notifications.getNotification(5001).bigContentView!!.apply(app, FrameLayout(app))
        assertEquals("Reminder for task Call dentist", AppLaunch.visibleTexts(reminderView).first())
        val big = notifications.getNotification(4001).bigContentView!!.apply(app, FrameLayout(app))
        assertEquals(listOf("Call dentist", "Snooze for 10 min"), AppLaunch.visibleTexts(big).take(2))
    }

    @Test
    fun notificationButtonsSnoozeAndCompleteTheTask() {
        AppLaunch.main()
        UiCompatUtils.getPreferences(app).edit().putBoolean("NOTIFICATION_UPDATE", true).commit()
        val (task, _) = saveTaskWithReminder()
        alarms.scheduledAlarms.first { it.triggerAtTime == task.taskDateTime }.operation!!.send()
        AppLaunch.idle()
        val big = notifications.getNotification(4001).bigContentView!!.apply(app, FrameLayout(app))

        val before = System.currentTimeMillis()
        big.findViewById<View>(R.id.viewFinish)!!.performClick()
        AppLaunch.idle()
        val snoozed = alarms.scheduledAlarms.map { it.triggerAtTime }.filter { it < task.taskDateTime - TimeUnit.MINUTES.toMillis(15) }
        assertTrue(snoozed.single() - before in TimeUnit.MINUTES.toMillis(10)..TimeUnit.MINUTES.toMillis(11))
        assertNull(notifications.getNotification(4001))

        big.findViewById<View>(R.id.done)!!.performClick()
        // The receiver writes on Room's background thread: wait a bounded while for it.
        val done = (1..500).any { AppLaunch.idle(); Thread.sleep(10); useCases().getSingleTask(4001)!!.taskDone }
        assertTrue(done)
    }
}

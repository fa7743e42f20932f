package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.services.AddTaskService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackgroundReceiversTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val prefs get() = UiCompatUtils.getPreferences(app)

    private fun fire(receiver: Class<*>) {
        alarms.scheduledAlarms.filter { shadowOf(it.operation!!).savedIntent.component?.className == receiver.name }
            .forEach { it.operation!!.send() }
        AppLaunch.idle()
    }

    @Test
    fun dailySummaryAndInactiveNudgeAndBoot() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("UNCAUGHT in $t"); e.printStackTrace(System.out) }
        org.robolectric.shadows.ShadowLog.stream = System.out
        AppLaunch.main()
        println("NOW " + java.util.Date(System.currentTimeMillis()))
        println("ALARMS " + alarms.scheduledAlarms.map { shadowOf(it.operation!!).savedIntent.component?.className to java.util.Date(it.triggerAtTime) })
        val useCases = (UiCompatUtils.getHiltComponent(app) as SingletonComponentImpl).createTaskUsesCases()
        runBlocking {
            useCases.insertTask(TaskTableEntity(taskId = 8001, taskTitle = "Today", categoryId = useCases.getAllCategoriesForService().first().categoryId, taskDateTime = System.currentTimeMillis() + 1000, isDateSelect = true))
        }
        prefs.edit().putBoolean("NOTIFICATION_UPDATE", true).putLong("last_activity_timestamp", 0L).commit()
        alarms.scheduledAlarms.forEach { (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation!!) }
        prefs.edit().putBoolean("TASK_FROM_NOTIFICATION", true).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        AppLaunch.idle()
        println("BOOT ALARMS " + alarms.scheduledAlarms.map { shadowOf(it.operation!!).savedIntent.component?.className })
        println("SERVICE " + shadowOf(app).nextStartedService)
        fire(DailyTaskNotificationReceiver::class.java)
        println("NOTIFS " + notifications.allNotifications.map { it.extras.getCharSequence("android.text") })
        fire(InActiveUserReceiver::class.java)
        println("NOTIFS " + notifications.allNotifications.map { it.extras.getCharSequence("android.text") })

    }
}

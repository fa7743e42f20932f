/*
 * Handles the daily-summary alarm. Each broadcast counts the tasks in the current local calendar
 * day. Before 6 AM, if the NOTIFICATION_UPDATE preference is on, it posts one notification with
 * that count through DailyNotificationRepository. Dependencies are pulled once from the
 * application component in initDependencies, which onReceive calls before reading the lateinit
 * fields. Every run ends by asking AppHelpers to schedule the next daily alarm, so the chain keeps
 * going.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import app.helpers.AppHelpers
import injectors.DailyTaskNotificationReceiverInjector
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.DailyNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases
import java.util.Calendar
import javax.inject.Inject

class DailyTaskNotificationReceiver : BroadcastReceiver() {

    /**
     * Volatile so that a thread reading true outside the lock also sees the fields assigned before
     * it.
     */
    @Volatile
    var initialized = false
    val lock = Any()

    // Takes the dependencies from the application component on the first broadcast only
    fun initDependencies(context: Context?, intent: Intent?) {
        // Double-checked locking: the outer test skips the lock once set, and the inner test stops
        // two racing broadcasts from both building the dependencies.
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {

                    // Throws if context is null, and the casts throw ClassCastException if the
                    // component is not of these types.
                    val hiltEntryPoint = UiCompatUtils.getHiltComponent(context!!) as DailyTaskNotificationReceiverInjector
                    val hiltComponent = hiltEntryPoint as SingletonComponentImpl
                    taskUsesCases = hiltComponent.createTaskUsesCases()
                    val contextModule = hiltComponent.contextModule
                    val appContext = contextModule.appContext
                    UiCompatUtils.checkNotNull(appContext)
                    dailyNotificationRepository = DailyNotificationRepository(appContext)

                    initialized = true
                }
            }
        }
    }

    @Inject lateinit var taskUsesCases: TaskUsesCases
    @Inject lateinit var dailyNotificationRepository: DailyNotificationRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        initDependencies(context, intent)
        logMessage("onReceive:DailyTaskNotificationReceiver")

        // Bounds of the current local day: a broadcast at 05:30 gives a range from 00:00 that day
        // to 00:00 the next, 86,400,000 ms apart on a day with no clock shift.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startOfDay = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val endOfDay = calendar.timeInMillis

        val listOfTodayTask = taskUsesCases.getAllTodayTaskList(startOfDay, endOfDay)

        logMessage("onReceive:listOfTodayTask: ${listOfTodayTask.size}")
        val currentTime = System.currentTimeMillis()
        val getMillisecondsForSixAM = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 6)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        logMessage("setDailyTaskReceiveAlarm->getMillisecondsForSixAM: $getMillisecondsForSixAM")

        // The summary is shown only before 06:00 local time; a broadcast at 06:00 or later skips
        // it but still reschedules below.
        if (currentTime < getMillisecondsForSixAM.timeInMillis){
            if (listOfTodayTask.isNotEmpty()){
                val count = listOfTodayTask.size
                val title = "Today's pending tasks"
                val description = "You have $count pending tasks scheduled for today"

                if (context != null){
                    val isNotificationUpdate = UiCompatUtils.getPreferences(context).getBoolean("NOTIFICATION_UPDATE", false)
                    if (isNotificationUpdate){
                        dailyNotificationRepository.showNotification(title,description)
                    }
                }
            }
        }

        // Runs whether or not a notification was shown, keeping the daily alarm going.
        context?.let {
            AppHelpers.scheduleDailyTaskAlarm(it)
        }
    }

}

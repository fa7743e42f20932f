/*
 * Checks how long the user has been away. Each broadcast reads the last_activity_timestamp
 * preference and turns the gap into whole days. Once the gap reaches two days, it calls
 * c_2.markActive and, if NOTIFICATION_UPDATE is on, posts a prompt to add a task. The repository
 * comes from the application component in initDependencies, which runs before the lateinit field
 * is read. Every run ends by scheduling the next inactivity check through AppHelpers.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import app.helpers.AppHelpers
import injectors.InActiveUserReceiverInjector
import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.DailyNotificationRepository
import java.util.Date
import javax.inject.Inject

class InActiveUserReceiver : BroadcastReceiver() {

    @Volatile
    var initialized = false
    val lock = Any()

    // Takes the dependencies from the application component on the first broadcast only
    fun initDependencies(context: Context?, intent: Intent?) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {

                    // Throws if context is null, and the casts throw if the component has another
                    // type.
                    val hiltEntryPoint = UiCompatUtils.getHiltComponent(context!!) as InActiveUserReceiverInjector
                    val hiltComponent = hiltEntryPoint as SingletonComponentImpl
                    val contextModule = hiltComponent.contextModule
                    val appContext = contextModule.appContext
                    UiCompatUtils.checkNotNull(appContext)
                    dailyNotificationRepository = DailyNotificationRepository(appContext)
                    initialized = true
                }
            }
        }
    }

    @Inject lateinit var dailyNotificationRepository: DailyNotificationRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        initDependencies(context, intent)
        // A missing timestamp or a null context gives 0, so the gap is the whole epoch time and
        // the two-day test passes.
        val lastTimestamp = context?.let { UiCompatUtils.getPreferences(it).getLong("last_activity_timestamp", 0L) } ?: 0L
        val currentTime = System.currentTimeMillis()
        val inactiveTime = currentTime - lastTimestamp
        // Integer division truncates: a gap of 47 hours gives 1 day and no notification, while 48
        // hours gives 2.
        val inactiveDays = inactiveTime / (1000 * 60 * 60 * 24)

        logMessage("InActiveUserWorker:: worker is running for inactive user")
        logMessage("InActiveUserWorker:: currentTime: ${Date(currentTime)}")
        logMessage("InActiveUserWorker:: inactiveTime: ${Date(inactiveTime)}")
        logMessage("InActiveUserWorker:: inactiveDays: ${Date(inactiveDays)}")

        // The test has no upper bound: ten days away qualifies just as two days do.
        if (inactiveDays >= 2) {
            logMessage("InActiveUserWorker:: inactive for 2-3 days")
            context?.let {
                c_2.markActive(it)
            }

            context?.let {
                val isNotificationUpdate = UiCompatUtils.getPreferences(it).getBoolean("NOTIFICATION_UPDATE", false)
                if (isNotificationUpdate){
                    dailyNotificationRepository.showNotification(
                        title = "Plan your tasks with the TO DO list",
                        desc = "Tap here to add a new task to your to-do list and enhance your routine"
                    )
                }
            }
        }

        // Runs whether or not the threshold was met, keeping the periodic check going.
        context?.let {
            AppHelpers.scheduleInactiveCheck(it)
        }
    }

}

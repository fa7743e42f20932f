/*
 * Restores scheduled work after the device boots. For locked or normal boot-completed broadcasts
 * it re-arms each uncompleted task's alarm through onBootComplete. It also schedules the
 * daily-summary and inactivity alarms, calls c_2.markActive, and starts AddTaskService in the
 * foreground when the TASK_FROM_NOTIFICATION preference is set. The task use cases come from the
 * application component in initDependencies, which onReceive calls first. Any other action is only
 * logged.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import app.helpers.AppHelpers
import injectors.RebootReceiverInjector
import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases
import com.renrino.todolist.reminders.scheduleplanner.checklist.services.AddTaskService
import androidx.core.content.ContextCompat
import javax.inject.Inject

class RebootReceiver : BroadcastReceiver() {

    @Volatile
    var initialized = false
    val lock = Any()

    // Takes the dependencies from the application component on the first broadcast only
    fun initDependencies(context: Context, intent: Intent) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {

                    // Context is non-null in this receiver's signature, so the component lookup
                    // needs no null assertion.
                    val hiltEntryPoint = UiCompatUtils.getHiltComponent(context) as RebootReceiverInjector
                    val hiltComponent = hiltEntryPoint as SingletonComponentImpl
                    taskUsesCases = hiltComponent.createTaskUsesCases()

                    initialized = true
                }
            }
        }
    }

    @Inject lateinit var taskUsesCases: TaskUsesCases

    override fun onReceive(context: Context, intent: Intent) {
        initDependencies(context, intent)
        logMessage("RebootReceiver --> ${intent.action}")
        when(intent.action){
            // If both actions are delivered for one boot, this branch runs twice and schedules the
            // same alarms again.
            Intent.ACTION_LOCKED_BOOT_COMPLETED,Intent.ACTION_BOOT_COMPLETED ->{
                // Returns at once; task rescheduling continues on its own IO coroutine while the
                // steps below run.
                onBootComplete(context,taskUsesCases)
                context?.let {
                    AppHelpers.scheduleDailyTaskAlarm(it)
                }

                context?.let {
                    c_2.markActive(it)
                }

                context?.let {
                    AppHelpers.scheduleInactiveCheck(it)
                }
                if (context != null) {
                    // The outer catch covers the preference read, and the inner one a failed
                    // service start, so a refused foreground start is printed and does not abort
                    // onReceive.
                    try {
                        val shouldAddTaskFromNotification =
                            UiCompatUtils.getPreferences(context).getBoolean("TASK_FROM_NOTIFICATION", false)
                        if (shouldAddTaskFromNotification) {
                            try {
                                val intent = Intent(context, AddTaskService::class.java)
                                ContextCompat.startForegroundService(context, intent)
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        logMessage("RebootReceiver -->: ${e.message}")
                    }
                }
            }
            else -> logMessage("RebootReceiver --> Received illegal broadcast!")
        }
    }

}

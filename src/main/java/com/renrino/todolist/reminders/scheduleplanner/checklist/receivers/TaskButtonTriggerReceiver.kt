/*
 * Reacts to a task notification's buttons. It reads the task from the broadcast, matches the
 * intent's action against the app's localized button labels, and then updates the alarm, the
 * stored task and the notification. The task's ID, cut to an Int, is used both as the alarm
 * request code and as the notification ID. Saves run on a background coroutine while goAsync keeps
 * the broadcast open.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import app.helpers.AppHelpers
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The buttons of a task notification. The action is the button's label: Done completes the task,
 * Finish snoozes it for the stored snooze time (unless snoozing is off), Delete moves it to the
 * trash. Dismissing the notification only logs.
 */
class TaskButtonTriggerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the task extra, or without an action, does nothing.
        val task = readTask(intent) ?: return
        val action = intent.action ?: return
        logMessage("TaskButtonTriggerReceiver -> $action for ${task.taskId}")
        val requestId = task.taskId.toInt()
        when (action) {
            context.getString(R.string.done) -> {
                task.taskDone = true
                task.completedAt = System.currentTimeMillis()
                AppHelpers.cancelAlarm(requestId, context)
                saveTask(context, task)
                cancelNotification(context, requestId)
            }

            context.getString(R.string.finish) -> {
                // With "No snooze" chosen in the settings the notification only goes away.
                var snoozeOff = false
                AppHelpers.getSnoozeOption(context) { snoozeOff = it == Snooze.NO_SNOOZE }
                if (!snoozeOff) {
                    // With no saved SNOOZE_TIME, the alarm is set for the current time plus
                    // DEFAULT_SNOOZE_MILLIS.
                    val snoozeMillis = UiCompatUtils.getPreferences(context)
                        .getLong("SNOOZE_TIME", DEFAULT_SNOOZE_MILLIS)
                    AppHelpers.scheduleAlarm(context, requestId, task, System.currentTimeMillis() + snoozeMillis)
                }
                cancelNotification(context, requestId)
            }

            context.getString(R.string.delete) -> {
                // The task is only flagged as deleted and then saved through updateTask; it is not
                // removed from storage here.
                task.taskDeleted = true
                AppHelpers.cancelAlarm(requestId, context)
                saveTask(context, task)
                cancelNotification(context, requestId)
            }

            else -> logMessage("TaskButtonTriggerReceiver -> notification dismissed")
        }
    }

    /**
     * From Android 13 (API 33) the typed getParcelableExtra is used; earlier versions only have
     * the untyped overload, which is deprecated from that level.
     */
    private fun readTask(intent: Intent): TaskTableEntity? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("task_info", TaskTableEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("task_info")
        }

    /**
     * goAsync lets onReceive return while the update runs on the IO dispatcher. Calling finish in
     * the finally block ends the pending broadcast even when updateTask throws.
     */
    private fun saveTask(context: Context, task: TaskTableEntity) {
        val taskUsesCases = (UiCompatUtils.getHiltComponent(context) as SingletonComponentImpl).createTaskUsesCases()
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                taskUsesCases.updateTask(task)
            } finally {
                pending.finish()
            }
        }
    }

    private fun cancelNotification(context: Context, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(id)
    }

    private companion object {
        /**
         * Ten minutes: 10 × 60 × 1000 = 600,000 ms.
         */
        const val DEFAULT_SNOOZE_MILLIS = 10 * 60 * 1000L
    }
}

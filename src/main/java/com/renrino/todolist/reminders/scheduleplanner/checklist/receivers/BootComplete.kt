/*
 * Re-arms task alarms after the device restarts: onBootComplete loads the uncompleted tasks with
 * their reminders through the task use cases and hands each task and reminder pair to
 * AppHelpers.scheduleTaskAlarm on an IO coroutine.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.content.Context
import app.helpers.AppHelpers
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Schedules the alarms of every uncompleted task again, off the main thread
fun onBootComplete(context: Context, taskUsesCases: TaskUsesCases?){
    // The scope is created here and not kept, so the work is not tied to the caller, and the
    // caller returns before any alarm is set.
    CoroutineScope(Dispatchers.IO).launch {
        // A null use-case object gives a null list, and the safe calls below then skip all
        // scheduling.
        val listOfUnCompleteTask = taskUsesCases?.getUnCompleteTaskWidgets()
        logMessage("RebootReceiver->listOfUnCompleteTask: ${listOfUnCompleteTask?.size}")
        listOfUnCompleteTask?.forEachIndexed { index, data ->
            logMessage("RebootReceiver->forEachIndexed: $index")
            val taskTD = data.taskTableEntity
            val taskRM = data.taskReminder
            val taskId = data.taskTableEntity.taskId.toInt()
            // A task with no reminder row is scheduled with reminder id 0.
            val reminderId = data.taskReminder?.reminderId?.toInt() ?: 0
            AppHelpers.scheduleTaskAlarm(context, taskTD, taskRM, taskId,reminderId)
        }
    }
}

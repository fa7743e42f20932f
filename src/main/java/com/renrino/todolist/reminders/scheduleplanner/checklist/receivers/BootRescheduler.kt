package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.content.Context
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases

/**
 * Sets the alarms of every open task again, as after a reboot; used when the app's task is
 * removed and its alarms may be gone with it.
 */
object BootRescheduler {
    fun rescheduleReminders(context: Context, taskUsesCases: TaskUsesCases?) {
        onBootComplete(context, taskUsesCases)
    }
}

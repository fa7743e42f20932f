/*
 * Forwards alarm scheduling and cancelling from the alarm package to the same-named functions in
 * app.helpers, passing every argument unchanged.
 */
package alarm

import android.content.Context
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity

fun cancelAlarm(reqId: Int, context: Context) = app.helpers.cancelAlarm(reqId, context)

/**
 * A null reminder is passed on as is, so app.helpers decides how a task without a reminder is
 * scheduled.
 */
fun scheduleTaskAlarm(
    context: Context,
    taskInfo: TaskTableEntity,
    reminder: TaskReminder?,
    requestId: Int,
    reminderRequestId: Int
) = app.helpers.scheduleTaskAlarm(context, taskInfo, reminder, requestId, reminderRequestId)

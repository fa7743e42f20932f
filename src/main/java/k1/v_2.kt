package k1

import android.content.Context
import app.helpers.scheduleTaskAlarm
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity

/**
 * App helper: schedules a new task's alarms.
 */
object v_2 {

    /**
     * Sets the task's alarm under requestId and its earlier reminder under reminderRequestId.
     */
    @JvmStatic
    fun scheduleNewTaskAlarms(
        context: Context,
        task: TaskTableEntity,
        reminder: TaskReminder?,
        requestId: Int,
        reminderRequestId: Int
    ) {
        scheduleTaskAlarm(context, task, reminder, requestId, reminderRequestId)
    }
}

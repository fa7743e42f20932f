package listeners

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderSelectListener

/**
 * The reminder sheet's save on the add-task screen: remembers whether the notification permission
 * was asked, then hands the reminder on. The id only tells the call sites apart.
 */
class ReminderResultAction(
    val id: Int,
    private val activity: AddTaskActivity,
    private val onReminder: ReminderSelectListener
) : (TaskReminder, Boolean) -> Unit {
    override fun invoke(reminder: TaskReminder, permissionRequested: Boolean) {
        logFirebaseEvent("task_scr_rem_save_click", "task_scr_rem_save_click")
        activity.hasRequestedPermission = permissionRequested
        onReminder(reminder)
    }
}

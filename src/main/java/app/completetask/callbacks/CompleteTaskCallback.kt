/*
 * Handles a per-task callback given a task id and its full data, with the branch chosen by the
 * fixed action code. Code 0 calls updateCompleteTaskValue with true, reschedules the task's alarm,
 * refreshes the add-task notification and shows a message. Any other code opens a confirmation
 * dialog and, on confirm, hands the id to MarkTaskIncompleteAction.
 */
package app.completetask.callbacks

import app.helpers.AppHelpers
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskFragment

class CompleteTaskCallback(private val fragment: CompleteTaskFragment, private val action: Int) :
    (Int, TaskFullData) -> Unit {
    override fun invoke(taskId: Int, completeTask: TaskFullData) {
        when (action) {
            0 -> {
                try {
                    fragment.taskViewModel.updateCompleteTaskValue(taskId, true)
                    // The alarm is rescheduled only while the fragment has a context; a task
                    // without a reminder passes null and a reminder id of 0.
                    fragment.context?.let { context ->
                        AppHelpers.scheduleTaskAlarm(
                            context,
                            completeTask.taskTableEntity,
                            completeTask.taskReminder,
                            completeTask.taskTableEntity.taskId.toInt(),
                            completeTask.taskReminder?.reminderId?.toInt() ?: 0
                        )
                    }
                    // Skipped when the fragment has no activity; the call gets the current
                    // notification setting and the fragment's repository.
                    fragment.activity?.let { activity ->
                        activity.showAddTaskNotification(
                            fragment.settingsViewModel.isNotificationEnabled(),
                            fragment.addTaskNotificationRepository
                        )
                    }
                    // Reached only if the steps above do not throw; an exception skips the message
                    // and is printed.
                    d_2.showToast(fragment, fragment.getString(R.string.task_updated))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> showDeleteDialogFragment(
                fragment,
                fragment.getString(R.string.task_completed),
                fragment.getString(R.string.complete_task_will_removed_permanantly),
                fragment.getString(R.string.task_completed)
            ) {
                // Runs only from the dialog's confirm callback.
                MarkTaskIncompleteAction(fragment, taskId)()
            }
        }
    }
}

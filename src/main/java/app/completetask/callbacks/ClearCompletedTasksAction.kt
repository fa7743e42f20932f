/*
 * Acts as a no-argument callback whose behaviour is fixed by the action code. Code 0 navigates the
 * fragment to the completed-task destination. Any other code logs a clear event, asks the view
 * model to clear all completed tasks and shows a confirmation string.
 */
package app.completetask.callbacks

import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateTo
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskFragment

class ClearCompletedTasksAction(private val fragment: CompleteTaskFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.navigateTo(R.id.completeTaskFragment)
            else -> try {
                logFirebaseEvent("clear_task_click", "clear_task_click")
                fragment.taskViewModel.clearAllCompleteTask()
                d_2.showToast(fragment, fragment.getString(R.string.complete_tasks_cleared))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

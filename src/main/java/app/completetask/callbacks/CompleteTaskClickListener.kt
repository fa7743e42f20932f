/*
 * Click listener for the completed-task screen. Action 0 navigates to the completed-task
 * destination. Any other action shows a confirmation dialog whose confirm callback clears all
 * completed tasks.
 */
package app.completetask.callbacks

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateTo
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskFragment

class CompleteTaskClickListener(private val fragment: CompleteTaskFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.navigateTo(R.id.completeTaskFragment)
            else -> showDeleteDialogFragment(
                fragment,
                fragment.getString(R.string.task_completed),
                fragment.getString(R.string.complete_tasks_will_removed_permanantly),
                fragment.getString(R.string.task_completed)
            ) {
                // Code 1 selects the clearing branch of ClearCompletedTasksAction; 0 would
                // navigate instead.
                ClearCompletedTasksAction(fragment, 1)()
            }
        }
    }
}

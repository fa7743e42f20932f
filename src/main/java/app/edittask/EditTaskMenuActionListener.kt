/*
 * Reacts to a tap on the duplicate action (type 0) or the share action (any other type) of the
 * edit task menu, logging an analytics event first. Duplicate hands the menu's task data to the
 * edit fragment's callback, then closes both the edit sheet and the menu. Share closes the menu
 * and opens ShareTaskActivity with the task id.
 */
package app.edittask

import android.content.Intent
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskMenuFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask.ShareTaskActivity

/**
 * Handles the duplicate (type 0) and share (other types) actions of the edit task menu.
 */
class EditTaskMenuActionListener(
    private val menuFragment: EditTaskMenuFragment,
    private val typeEnum: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (typeEnum) {
            0 -> {
                logFirebaseEvent("editor_duplicate_click", "editor_duplicate_click")
                menuFragment.isCancelable = false
                // The delegate is cast to EditTaskFragment, so any other delegate type throws;
                // when viewModelFactory is null only the menu is dismissed.
                menuFragment.viewModelFactory?.let { fragment ->
                    val onDuplicateClick = (fragment.delegate as EditTaskFragment).onReminderSelected
                    onDuplicateClick?.invoke(menuFragment.taskFullData)
                    (fragment.delegate as EditTaskFragment).dismiss()
                }
                menuFragment.isCancelable = true
                menuFragment.dismiss()
            }
            else ->  {
                logFirebaseEvent("editor_share_click", "editor_share_click")
                menuFragment.dismiss()

                // If the fragment has no activity at this point, no intent is started.
                menuFragment.activity?.let { activity ->
                    val intent =
                        Intent(activity, ShareTaskActivity::class.java).apply {
                            // Passes the task id, or 0L when the task data or its entity is null.
                            putExtra("ARG_TASK_DATA", menuFragment.taskFullData?.taskTableEntity?.taskId ?: 0L)
                        }
                    activity.startActivity(intent)
                }
            }
        }
    }
}

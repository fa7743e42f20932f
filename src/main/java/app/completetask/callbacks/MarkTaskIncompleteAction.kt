package app.completetask.callbacks

import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskFragment

class MarkTaskIncompleteAction(private val fragment: CompleteTaskFragment, private val taskId: Int) :
    () -> Unit {
    override fun invoke() {
        try {
            // Passes updateDelete = true for this task id; the message below shows only if that call
            // does not throw.
            fragment.taskViewModel.updateCompleteTaskValue(taskId, updateDelete = true)
            d_2.showToast(
                fragment,
                fragment.getString(R.string.complete_task_marked_incomplete)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

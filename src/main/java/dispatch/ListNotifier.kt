package dispatch

import app.listeners.SubTaskAdapter
import app.ui.binding.SubTaskLayoutBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import taskui.BindingViewHolder

/**
 * After a checklist row was added and scrolled to, puts the cursor in its name field with the
 * keyboard open. The id only tells the call sites apart.
 */
class ListNotifier(
    val id: Int,
    private val activity: AddTaskActivity,
    private val adapter: SubTaskAdapter
) : Runnable {
    override fun run() {
        val holder = activity.binding.checklist.findViewHolderForAdapterPosition(adapter.lastPosition)
            as? BindingViewHolder ?: return
        val row = holder.binding as? SubTaskLayoutBinding ?: return
        row.titleInput.requestFocus()
        showKeyboard(activity, row.titleInput)
    }
}

package helpers

import androidx.recyclerview.widget.RecyclerView
import app.listeners.SubTaskAdapter
import app.util.AttachmentAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity

/**
 * The add-task checklist's drag handles hand their row to the screen's ItemTouchHelper.
 */
class SubTaskBindingHelper(
    private val adapter: SubTaskAdapter,
    private val activity: AddTaskActivity
) : AttachmentAdapter {
    override fun startDrag(holder: RecyclerView.ViewHolder) {
        // The touch helper only lets a row move while a drag is active; the release ends it again.
        activity.itemTouchCallbackHolder.isSwipeActive = true
        activity.itemTouchHelper.startDrag(holder)
    }
}

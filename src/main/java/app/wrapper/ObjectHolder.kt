package app.wrapper

import androidx.recyclerview.widget.RecyclerView
import app.presentation.TaskTouchListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import java.util.Collections

/**
 * Holds one untyped value. Each method casts it to the type it needs, so calling a method that
 * does not match the stored value throws.
 */
class ObjectHolder : TaskTouchListener {

    @JvmField
    var value: Any? = null

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * The value stays null here, so every method that casts it throws until it is set.
     */
    constructor()

    override fun onItemMove(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val activity = value as AddTaskActivity
        val adapter = activity.subTaskAdapter
        val itemList = adapter.itemList
        try {
            logMessage("before->subTaskAdapter.itemList: $itemList")
            activity.clearSubTaskFocus(viewHolder)
            activity.clearSubTaskFocus(target)
            // Positions are read after clearSubTaskFocus. The subTaskPos values are swapped
            // before the entries, so each value stays with its list index. For example, from=1
            // with pos 5 and to=3 with pos 7 leaves index 1 at pos 5 and index 3 at pos 7, with
            // the two items exchanged.
            val from: Int = viewHolder.adapterPosition
            val to: Int = target.adapterPosition
            // Swap the positions of the items in the list
            val temp: Int = itemList[to].subTaskPos
            itemList[to].subTaskPos = itemList[from].subTaskPos
            itemList[from].subTaskPos = temp
            Collections.swap(
                itemList,
                from,
                to
            )
            adapter.notifyItemMoved(
                from,
                to
            )
            logMessage("after->itemList: $itemList")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
        logMessage("subTaskAdapter->onViewCleared")
        (value as AddTaskActivity).subTaskAdapter.items.map { subTask ->
            logMessage("subTask: $subTask")
        }
    }
}

package taskui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.SubTaskAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.SubTaskAdapter2Current

/**
 * Click on a row of a BaseBindingAdapter. Kind 0 is a tap on the row itself and goes to the
 * adapter's onItemClick; kind 1 is a subtask's remove icon in SubTaskAdapter, handed to its
 * remove action; any other kind is a SubTaskAdapter2Current row's remove icon, handed to its remove
 * action when the host set one, else the row leaves the adapter only.
 */
class SubTaskClickListener(
    private val adapter: BaseBindingAdapter<*, *>,
    private val position: Int,
    private val item: Any?,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {

    constructor(adapter: BaseBindingAdapter<*, *>, item: Any?, holder: BindingViewHolder, position: Int) :
        this(adapter, position, item, holder, 0)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val bindingHolder = holder as BindingViewHolder
                adapter.onItemClick(item, bindingHolder.binding, position, bindingHolder)
            }
            1 -> {
                val remove = (adapter as SubTaskAdapter).subTaskRecycler ?: return
                if (item != null) remove.invoke(position, item, holder)
            }
            else -> {
                val remove = (adapter as? SubTaskAdapter2Current)?.subTaskRecycler
                if (remove != null && item != null) remove.invoke(position, item, holder)
                else if (position in 0 until adapter.items.size) adapter.removeItem(position)
            }
        }
    }
}

/*
 * Handles removing a sub-task row on three screens, chosen by kind. Kind 0 is
 * AddExpandedWidgetTaskActivity and kind 1 is EditTaskFragment, both with SubTaskAdapter2Current;
 * any other value is AddTaskActivity with SubTaskAdapter. Each branch casts the owner, the adapter
 * and all three arguments, throwing ClassCastException on a mismatch. It then clears focus from
 * the row's view holder, removes the row, and resizes the list to the number of items left.
 */
package velvavo

import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.SubTaskListHelper
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.SubTaskAdapter2Current
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import app.listeners.SubTaskAdapter
import taskui.BaseBindingAdapter

class SubTaskRemoveAction(
    private val owner: Any,
    private val adapter: BaseBindingAdapter<*, *>,
    private val kind: Int,
) : (Any, Any, Any) -> Any {
    override fun invoke(position: Any, subTask: Any, viewHolder: Any): Any {
        when (kind) {
            0 -> {
                owner as AddExpandedWidgetTaskActivity
                adapter as SubTaskAdapter2Current
                position as Int
                subTask as SubTask
                viewHolder as RecyclerView.ViewHolder
                owner.clearSubTaskFocus(viewHolder)
                adapter.removeItem(position)
                // This runs after removeItem so the height uses the remaining count; for example,
                // removing one of 3 sub-tasks sizes the list for 2.
                owner.updateRecyclerHeight(adapter.items.size)
                return Unit
            }
            1 -> {
                owner as EditTaskFragment
                adapter as SubTaskAdapter2Current
                position as Int
                subTask as SubTask
                viewHolder as RecyclerView.ViewHolder
                // Here SubTaskListHelper does the focus and height work, while the other two
                // branches call methods on the owner.
                SubTaskListHelper.clearEditFocus(owner, viewHolder)
                adapter.removeItem(position)
                // Only this branch also passes the sub-task to the view model's deleteSubTask;
                // kinds 0 and 2 change only the adapter.
                owner.viewModel.deleteSubTask(subTask)
                SubTaskListHelper.adjustListHeight(owner, adapter.items.size)
                return Unit
            }
            else -> {
                owner as AddTaskActivity
                adapter as SubTaskAdapter
                position as Int
                subTask as SubTask
                viewHolder as RecyclerView.ViewHolder
                owner.clearSubTaskFocus(viewHolder)
                // The row's own index: a drag moves rows without rebinding their bind-time position.
                adapter.removeItem(adapter.items.indexOf(subTask))
                owner.updateRecyclerHeight(adapter.items.size)
                return Unit
            }
        }
    }
}

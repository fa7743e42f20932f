package app.listeners

import android.view.View
import app.ui.binding.SubTaskLayoutBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.SubTaskAdapter2Current
import taskui.BaseBindingAdapter

/**
 * A checklist row's name field: while it has focus the row shows its remove icon instead of the
 * drag handle; losing focus restores the handle. Kind 0 is the add-task checklist, any other kind
 * the edit sheet's.
 */
class SubTaskFocusListener(
    private val position: Int,
    private val adapter: BaseBindingAdapter<*, *>,
    private val item: SubTask,
    private val binding: SubTaskLayoutBinding,
    private val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val subTasks = adapter as SubTaskAdapter
                if (hasFocus) {
                    subTasks.selectedPosition = position
                    binding.removeIcon.makeVisible()
                    binding.dragHandle.makeGone()
                } else {
                    subTasks.updateRemoveIcon(binding)
                }
            }
            else -> {
                val subTasks = adapter as SubTaskAdapter2Current
                if (hasFocus) {
                    binding.deleteImg.makeVisible()
                    binding.moveHandle.makeGone()
                } else {
                    subTasks.updateDeleteIcon(binding)
                }
            }
        }
    }
}

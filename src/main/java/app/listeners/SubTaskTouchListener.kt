/*
 * Starts dragging a sub-task row when it is pressed, for one of two adapter and binding pairs
 * chosen by branch. On ACTION_DOWN it logs the position, updates the row's remove or delete icon,
 * and hides the keyboard from the row's text field. It then asks the adapter's drag helper to
 * start dragging the holder. The touch is never consumed, so the view's other handlers still
 * receive it.
 */
package app.listeners

import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.SubTaskLayoutBinding
import app.ui.binding.SubTaskLayoutBinding2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.SubTaskAdapter2Current
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

class SubTaskTouchListener : View.OnTouchListener {
    private var adapter: BaseBindingAdapter<*, *>
    private lateinit var binding: ViewBinding
    private lateinit var holder: BindingViewHolder
    /**
     * The position is captured at construction and used only in the log line.
     */
    private var position: Int = 0
    private var branch: Int = 0

    constructor(position: Int, adapter2: BaseBindingAdapter<*, *>, binding: ViewBinding, holder: BindingViewHolder, branch: Int) {
        this.position = position
        this.adapter = adapter2
        this.binding = binding
        this.holder = holder
        this.branch = branch
    }
    override fun onTouch(v: android.view.View?, event: MotionEvent?): Boolean {
        handleOnDragTouch(v, event)
        // Returning false leaves the event to other handlers.
        return false
    }

    private fun handleOnDragTouch(
        v: View?,
        event: MotionEvent?
    ) {
        if (branch == 0) {
            // Branch 0 expects a SubTaskAdapter with SubTaskLayoutBinding; a mismatched pair
            // throws ClassCastException on the first touch.
            val subTaskAdapter = adapter as SubTaskAdapter
            val subTaskBinding = binding as SubTaskLayoutBinding
            // Only the press starts a drag; moves, releases and a null event are ignored.
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                logMessage("subTaskDrag->pos: $position")
                subTaskAdapter.updateRemoveIcon(subTaskBinding)
                subTaskBinding.addSubTaskText.hideKeyboardFromView()

                // No drag starts when the adapter has no bindingHelper.
                subTaskAdapter.bindingHelper?.startDrag(holder)

            }
        }
        else {
            // Any non-zero branch expects a SubTaskAdapter2Current with SubTaskLayoutBinding2.
            val subTaskAdapter = adapter as SubTaskAdapter2Current
            val subTaskBinding = binding as SubTaskLayoutBinding2
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                logMessage("subTaskDrag->pos: $position")
                subTaskAdapter.updateDeleteIcon(subTaskBinding)
                subTaskBinding.addSubTaskText.hideKeyboardFromView()

                // No drag starts when dragStartListener is null.
                subTaskAdapter.dragStartListener?.onStartDrag(holder)
            }
        }
    }
}

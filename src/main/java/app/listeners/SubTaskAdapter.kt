/*
 * Binds each sub-task row of the add-task screen and passes its events to small listener objects
 * that receive this adapter. Rows live in the base adapter's untyped items and are read back as
 * SubTask through itemList. selectedPosition decides which single row shows the remove icon in
 * place of the drag handle. Each bind sets the text, the check state and the strike-through, then
 * wires the check box, text watcher, focus, back-press, drag and remove listeners using the row's
 * position.
 */
package app.listeners

import velvavo.SubTaskRemoveAction
import android.graphics.Paint
import app.activity.MultiActionListener
import app.activity.SubTaskTextWatcher
import app.presentation.CheckedChangeListener
import app.ui.binding.SubTaskLayoutBinding
import app.util.AttachmentAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.UiCallbackDispatcher
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import taskui.SubTaskClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BindingHolder

class SubTaskAdapter @JvmOverloads constructor(callback: (LayoutInflater, ViewGroup, Boolean) -> BindingHolder = SubTaskLayoutBinding::inflate) :
    BaseBindingAdapter<Any?, BindingHolder>(callback) {
    var subTaskDao : ((Any?) -> Any)?=null
    @JvmField
    var selectedPosition = 0
    var focusPending = false
    var bindingHelper : AttachmentAdapter?=null
    var subTaskRecycler: SubTaskRemoveAction?=null
    var lastPosition = 0


    /**
     * The rows, typed. This is the adapter's own list, so changes made through it show in the
     * adapter.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getSubTaskItemList")
    val itemList: ArrayList<SubTask>
        get() = items as ArrayList<SubTask>

    /** The rows as they stand now, in list order. */
    val currentList: List<SubTask>
        get() = itemList

    /** The row whose name field last took the focus. */
    val focusedPosition: Int
        get() = selectedPosition

    /**
     * Bridges the base class's untyped signature; an item that is not a SubTask, or another
     * binding type, throws ClassCastException.
     */
    override fun bindItem(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) =
        bindItem(item as SubTask, binding as SubTaskLayoutBinding, position, holder)

    fun bindItem(
        item: SubTask,
        binding: SubTaskLayoutBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        val dragHandle = binding.dragHandle
        val removeIcon = binding.removeIcon
        // Turning off recycling keeps each holder tied to the row it was bound for.
        holder.setIsRecyclable(false)
        val editText = binding.titleInput
        editText.setText(item.subTaskName)


        val checkBox = binding.checkBox
        checkBox.isChecked = item.isSubTaskDone
        // Only the strike-through bit is set or cleared, so the other paint flags stay as they
        // were.
        editText.setPaintFlags(
            if (item.isSubTaskDone)
                editText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else
                editText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        )

        val checkedAction = MultiActionListener(18, item, this)
        val isOnline = isAppInForeground
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(checkedAction, 0))

        // Only the row at selectedPosition shows the remove icon. For example, with three rows and
        // selectedPosition 1, row 1 shows remove and rows 0 and 2 go through updateRemoveIcon.
        if (selectedPosition == position) {
            logMessage("SubTaskAdapter::selectedPosition-if")
            removeIcon.makeVisible()
            dragHandle.makeGone()
        } else {
            logMessage("SubTaskAdapter::else")
            updateRemoveIcon(binding)
        }


        editText.addTextChangedListener(SubTaskTextWatcher(2, item, this))

        // The listeners capture position at bind time, so they see the index the row had when it
        // was last bound.
        editText.setOnFocusChangeListener(SubTaskFocusListener(position, this, item, binding, 0))

        editText.setOnEditTextBackPress(UiCallbackDispatcher(4))

        dragHandle.setOnTouchListener(SubTaskTouchListener(position, this, binding, holder, 0))

        removeIcon.setOnClickListener(SubTaskClickListener(this, position, item, holder, 1))


    }

    /**
     * Returns true at the first sub task whose name is the empty string; a name made only of
     * spaces does not count.
     */
    fun hasEmptySubTask():Boolean{
        itemList.forEach { subTask ->
            if(subTask.subTaskName.isEmpty() && subTask.subTaskName.isBlank())
                return true
        }
        return false
    }

    /**
     * Hides the remove icon and sets the drag handle by row count, so a lone row shows neither
     * icon.
     */
    fun updateRemoveIcon(subTaskLayoutBinding: SubTaskLayoutBinding) {
        val dragHandle = subTaskLayoutBinding.dragHandle
        subTaskLayoutBinding.removeIcon.makeGone()

        // The drag handle is only useful when there is more than one sub task
        if (items.size > 1)
            dragHandle.makeVisible()
        else dragHandle.makeGone()
    }


}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask

import android.graphics.Paint
import android.view.View
import androidx.viewbinding.ViewBinding
import app.activity.MultiActionListener
import app.activity.SubTaskTextWatcher
import app.editor.listeners.EditTaskCallback
import app.listeners.SubTaskFocusListener
import app.listeners.SubTaskTouchListener
import app.presentation.CheckedChangeListener
import app.wrapper.TaggedDelegate
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.UiCallbackDispatcher
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.SubTaskLayoutBinding
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import taskui.SubTaskClickListener
import app.ui.binding.BindingHolder

/**
 * Editable subtask rows. Each has a checkbox, a name field, a delete icon and a drag handle.
 */
class SubTaskAdapter2Current :
    BaseBindingAdapter<SubTask, ViewBinding>(SubTaskLayoutBinding::inflate) {
    var editTaskCallback: EditTaskCallback? = null
    var isEditable = false
    /**
     * -1 means no row is selected. Otherwise it is the row just added by addSubTask.
     */
    private var selectedPosition: Int = -1
    private var taggedDelegate: TaggedDelegate? = null

    /** Receives a row's subtask after its name was edited. */
    @JvmField
    var subTaskCallback: EditTaskCallback? = null

    /** Receives a row's subtask after its done box changed. */
    var onItemSelected: ((SubTask) -> Unit)? = null
    val subTaskChangeListener: ((SubTask) -> Unit)?
        get() = onItemSelected

    /** Set by the edit sheet; receives a subtask whose changes are to be kept. */
    var onDependencyAvailable: ((SubTask) -> Unit)? = null

    /** Called after a row was added, so the host can resize the list. */
    var onSubTaskChanged: (() -> Unit)? = null
    /** The widget screen's action for adding one more row; this adapter never calls it. */
    var onSubTaskAction: (() -> Unit)? = null
    /** The widget screen's reaction to a row's focus change; this adapter never calls it. */
    var onFocusChanged: (() -> Unit)? = null
    /** Set by the hosts for a row that was removed, so the list can be resized. */
    var onSubTaskRemoved: (() -> Unit)? = null

    /** Removes a row when its remove icon is tapped; the edit sheet's also deletes the stored subtask. */
    var subTaskRecycler: velvavo.SubTaskRemoveAction? = null

    /** Starts dragging a row when its handle is pressed; no drag starts while null. */
    var dragStartListener: DragStartListener? = null

    /** The row that was just added, or -1. */
    val focusedPosition: Int
        get() = selectedPosition

    /** The rows as subtasks, in list order. */
    val subTaskData: List<SubTask>
        get() = items.filterIsInstance<SubTask>()

    /** Set while a row is being edited; the hosts' names for hasSelection. */
    var isDirty: Boolean
        get() = hasSelection
        set(value) {
            hasSelection = value
        }
    var isEditing: Boolean
        get() = hasSelection
        set(value) {
            hasSelection = value
        }

    /** Set while the edit sheet is expanded to full height. */
    var fullHeight = false

    val subTaskList: List<SubTask>
        get() = subTaskData

    fun addItem(subTask: SubTask) = addSubTask(subTask)

    /** Whether any row is shown. */
    fun hasItems() = items.isNotEmpty()

    fun submitList(subTasks: List<SubTask>) = setItems(subTasks)

    /** A row losing its focus shows its drag handle again. */
    fun detachBinding(binding: SubTaskLayoutBinding) = updateDeleteIcon(binding)


    override fun bindItem(
        item: SubTask,
        binding: ViewBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        val itemData = item as SubTask

        (binding as SubTaskLayoutBinding).apply {
            val inputName = this.inputName
            val checkedBox = this.checkedBox
            val deleteImg = this.deleteImg
            val moveHandle = this.moveHandle

            // Watchers added with addTextChangedListener stack up. Keeping holders out of
            // recycling stops a reused row from carrying an older item's watcher.
            holder.setIsRecyclable(false)
            inputName.setText(itemData.subTaskName)

            checkedBox.setChecked(itemData.isSubTaskDone)
            if (itemData.isSubTaskDone) {
                // Only the strike-through bit is set or cleared. Other paint flags are kept.
                inputName.setPaintFlags(inputName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                inputName.setPaintFlags(inputName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            }
            checkedBox.setOnCheckedChangeListener(
                CheckedChangeListener(
                    MultiActionListener(
                        21,
                        itemData,
                        this@SubTaskAdapter2Current
                    ),
                    0
                )
            )
            // The newly added row shows its delete icon instead of the drag handle.
            if (selectedPosition == position) {
                logMessage("SubTaskAdapter::selectedPosition-if")
                deleteImg.makeVisible()
                moveHandle.makeGone()
            } else {
                logMessage("SubTaskAdapter::else")
                updateDeleteIcon(this)
            }

            inputName.addTextChangedListener(
                SubTaskTextWatcher(
                    3,
                    itemData,
                    this@SubTaskAdapter2Current
                )
            )
            inputName.setOnFocusChangeListener(
                SubTaskFocusListener(
                    position,
                    this@SubTaskAdapter2Current,
                    itemData,
                    binding,
                    1,
                )
            )
            inputName.setOnEditTextBackPress(
                UiCallbackDispatcher(
                    8
                )
            )
            moveHandle.setOnTouchListener(
                SubTaskTouchListener(
                    position,
                    this@SubTaskAdapter2Current,
                    binding, holder,
                    1,
                )
            )
            deleteImg.setOnClickListener(
                SubTaskClickListener(
                    this@SubTaskAdapter2Current,
                    position,
                    itemData, holder,
                    2,
                )
            )

        }
    }

    var onItemClick: ((Int) -> Unit)? = null
    var onItemLongClick:
            ((item: Any, position: Int, view: View) -> Unit)? = null
    private var index = 0


    fun getTaggedDelegate(): TaggedDelegate? {
        return taggedDelegate
    }

    fun setTaggedDelegate(taggedDelegate: TaggedDelegate) {
        this.taggedDelegate = taggedDelegate
    }

    /**
     * Going from one row to two changes whether the existing row shows its drag handle, so every
     * row is rebound. The new row then becomes the selected one.
     */
    fun addSubTask(lastItem: SubTask) {
        if (items.size == 1) {
            notifyDataSetChanged()
        }
        items.add(lastItem)
        selectedPosition = (items.lastIndex)
        notifyItemInserted(selectedPosition)
        onSubTaskChanged?.invoke()
    }

    /**
     * Only a name of length zero counts as empty. A whitespace-only name returns false.
     */
    fun hasEmptySubTask(): Boolean {
        items.forEach {
            val itemData = it as SubTask
            val topSubTask = itemData.subTaskName
            if (topSubTask.isEmpty() && topSubTask.isBlank()) {
                return true
            }
        }
        return false
    }

    /**
     * Hides the delete icon. The drag handle only shows when there is more than one row to
     * reorder.
     */
    fun updateDeleteIcon(subTaskLayoutBinding: SubTaskLayoutBinding) {
        subTaskLayoutBinding.moveHandle.apply {
            subTaskLayoutBinding.deleteImg.makeGone()
            if (items.size > 1) makeVisible() else makeGone()
        }

    }

}

/*
 * Top-level helpers that drive the subtask list of an EditTaskFragment: appending a blank subtask,
 * sizing the RecyclerView by item count, saving a subtask through the view model and ending an
 * edit. addNewSubTask appends the row, scrolls to it, focuses it after a delay, expands the bottom
 * sheet for longer lists and then calls adjustListHeight, which sets the height through
 * setListHeight. The adapter's isDirty flag is shared state: addNewSubTask sets it and
 * clearEditFocus resets it.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import app.ui.binding.SubTaskLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import taskui.BindingViewHolder

fun addNewSubTask(fragment: EditTaskFragment) {
    val adapter = fragment.subTaskAdapter
    if (!adapter.isDirty) adapter.isDirty = true

    val lastPos = fragment.taskViewModel.lastPositionSubTask
    logMessage("lastPos: $lastPos")

    // The id comes from the current clock time, and the parent task id falls back to 0L when
    // taskFullData or its entity is null.
    val newSubTask = SubTask(
        System.currentTimeMillis() + 2L,
        "",
        fragment.taskFullData?.taskTableEntity?.taskId ?: 0L
    )
    // The new row goes one past the view model's last known position.
    newSubTask.subTaskPos = lastPos + 1

    logMessage("newSubTask1: normal")
    adapter.addItem(newSubTask)

    // Size is read after addItem, so with three items the list scrolls to index 2, the new row.
    val size = adapter.subTaskList.size
    fragment.binding.rvSubTask.scrollToPosition(size - 1)

    // Focus runs 200 ms later through the RecyclerView's post queue, after the scroll request.
    fragment.binding.rvSubTask.postDelayed(
        { fragment.setFocusOnItem(adapter) }, 200
    )

    // Five or more items expand the bottom sheet.
    if (size > 4)
        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

    adjustListHeight(fragment, size)
}

fun setListHeight(fragment: EditTaskFragment, value: Int) {
    // The height changes only when layout params exist, and assigning them back requests a new
    // layout.
    val layoutParams: ViewGroup.LayoutParams? = fragment.binding.rvSubTask.layoutParams
    layoutParams?.apply {
        height = value
    }
    fragment.binding.rvSubTask.layoutParams = layoutParams
}

/**
 * Worked mapping: 0–1 wrap content, 2 → _152sdp, 3 → _202sdp, 4–5 → _227sdp, 6–7 → _245sdp, 8 or
 * more → _256sdp. For example, 5 items give _227sdp, and a negative size falls to the else branch.
 */
fun adjustListHeight(fragment: EditTaskFragment, size: Int) {
    when (size) {
        in 8..Int.MAX_VALUE -> {
            setListHeight(
                fragment,
                fragment.resources.getDimension(R.dimen._256sdp).toInt()
            )
        }

        in 2..2 -> {
            setListHeight(
                fragment,
                fragment.resources.getDimension(R.dimen._152sdp).toInt()
            )
        }

        in 3..3 -> {
            setListHeight(
                fragment,
                fragment.resources.getDimension(R.dimen._202sdp).toInt()
            )
        }

        in 4..5 -> {
            setListHeight(
                fragment,
                fragment.resources.getDimension(R.dimen._227sdp).toInt()
            )
        }

        in 6..7 -> {
            setListHeight(
                fragment,
                fragment.resources.getDimension(R.dimen._245sdp).toInt()
            )
        }

        in 0..1 -> {
            setListHeight(fragment, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        else -> {
            setListHeight(fragment, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

fun subTaskDbOperation(fragment: EditTaskFragment, subTask: SubTask) {
    // Blank names return early, so empty rows are never saved.
    if (subTask.subTaskName.isEmpty()) return

    CoroutineScope(Dispatchers.Main).launch {
        // The coroutine bails out if the fragment was removed before it ran.
        if (!fragment.isAdded || fragment.isDetached) return@launch

        // Whether the subtask id already exists chooses between update and insert.
        val isExist = fragment.taskViewModel.checkSubTaskExist(subTask.subTaskId)
        if (isExist) {
            logMessage("SubTaskAdapter::updateSubTask->${subTask.subTaskName}")
            fragment.taskViewModel.updateSubTask(subTask)
        } else {
            logMessage("SubTaskAdapter::insertSubTask->${subTask.subTaskName}")
            fragment.taskViewModel.insertSingleSubTask(subTask)
        }
    }
}

fun clearEditFocus(fragment: EditTaskFragment, holder: RecyclerView.ViewHolder) {
    val binding = (holder as? BindingViewHolder)?.binding as? SubTaskLayoutBinding
    // Holders that aren't a BindingViewHolder with a SubTaskLayoutBinding are ignored.
    if (binding == null) return

    val safeEditText = binding.etSubTask

    fragment.subTaskAdapter.detachBinding(binding)

    safeEditText.clearFocus()
    safeEditText.hideKeyboardFromView()

    // This clears the dirty flag that addNewSubTask sets.
    fragment.subTaskAdapter.isDirty = false
}

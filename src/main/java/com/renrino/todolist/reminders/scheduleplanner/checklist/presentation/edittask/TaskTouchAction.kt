package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask

import androidx.recyclerview.widget.RecyclerView
import app.presentation.TaskTouchListener

/**
 * Runs onMove whenever a dragged row of the edit sheet's checklist moves over another row.
 */
class TaskTouchAction(private val onMove: () -> Unit) : TaskTouchListener {
    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        onMove()
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import androidx.recyclerview.widget.RecyclerView
import app.presentation.TaskTouchListener
import app.wrapper.ObjectHolder

/**
 * Hands the checklist's drag events to the add-task screen's ObjectHolder: a move swaps the two
 * subtasks there, and a release logs the new order.
 */
class SubTaskDragListener(private val holder: ObjectHolder) : TaskTouchListener {
    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        holder.onItemMove(source, target)
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
        holder.onItemReleased(viewHolder)
    }
}

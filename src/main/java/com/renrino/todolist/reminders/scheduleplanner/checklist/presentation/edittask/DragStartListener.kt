package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask

import androidx.recyclerview.widget.RecyclerView

/**
 * Starts dragging a checklist row, as its drag handle asks.
 */
fun interface DragStartListener {
    fun onStartDrag(holder: RecyclerView.ViewHolder)
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories

import androidx.recyclerview.widget.RecyclerView
import app.presentation.TaskTouchListener
import app.util.CallbackAdapter

/**
 * Hands the category list's drag events to the reorder callback: a move swaps the two rows, a
 * picked-up row is highlighted, and a released row loses its highlight and the new order reaches
 * the adapter.
 */
class CategoryReorderListener(private val callback: CallbackAdapter) : TaskTouchListener {
    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        callback.onItemMoved(source, target)
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        callback.onDragStarted(viewHolder)
    }

    override fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
        callback.onDragEnded(viewHolder)
    }
}

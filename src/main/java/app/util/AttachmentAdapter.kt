package app.util

import androidx.recyclerview.widget.RecyclerView

/**
 * Starts dragging a list row, as its drag handle asks.
 */
fun interface AttachmentAdapter {
    fun startDrag(holder: RecyclerView.ViewHolder)
}

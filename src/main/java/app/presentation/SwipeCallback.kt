package app.presentation

import androidx.core.view.ViewCompat

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * Swiping stays off until isSwipeActive is set, and every release turns it off again.
 */
class SwipeCallback : ItemTouchHelper.Callback() {

    var isSwipeActive = false

    var listener: TaskTouchListener? = null

    override fun getMovementFlags(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
        // Movement flags are only enabled while a swipe is active
        val flags = if (isSwipeActive) 3 else 0
        // The same bits go into both the low and the high 16 bits, e.g. 3 becomes 3 or 196608,
        // which is 196611.
        return flags or (flags shl 16)
    }

    override fun clearView(rv: RecyclerView, vh: RecyclerView.ViewHolder) {
        // Reset view state
        val v = vh.itemView
        // Elevation is only restored when a Float was stored under savedElevation.
        val initialElevation = v.getTag(R.id.savedElevation)
        if (initialElevation is Float) {
            ViewCompat.setElevation(v, initialElevation)
        }
        // Clearing the tag stops a later release from restoring a stale elevation.
        v.setTag(R.id.savedElevation, null)
        v.setTranslationX(0f)
        v.setTranslationY(0f)
        // Inform listener about release
        listener?.onItemReleased(vh)
        // Disable further swipes until explicitly toggled
        isSwipeActive = false
    }

    // Only drag flags are ever set (see getMovementFlags), so a move is handed to the listener
    // and swipes never happen.
    override fun onMove(rv: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        listener?.onItemMove(source, target)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}

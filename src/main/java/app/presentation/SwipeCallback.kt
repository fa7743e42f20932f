package app.presentation

import Z.J_2

import androidx.recyclerview.widget.C0_2
import androidx.recyclerview.widget.I_2
import androidx.recyclerview.widget.RecyclerView

import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * Swiping stays off until isSwipeActive is set, and every release turns it off again.
 */
class SwipeCallback : I_2() {

    var isSwipeActive = false

    var listener: TaskTouchListener? = null

    init {
        this.a = -1
    }

    override fun f(rv: RecyclerView, vh: C0_2): Int {
        // Movement flags are only enabled while a swipe is active
        val flags = if (isSwipeActive) 3 else 0
        // The same bits go into both the low and the high 16 bits, e.g. 3 becomes 3 or 196608,
        // which is 196611.
        return flags or (flags shl 16)
    }

    override fun e(rv: RecyclerView, vh: C0_2) {
        // Reset view state
        val v = vh.itemView
        // Elevation is only restored when a Float was stored under savedElevation.
        val initialElevation = v.getTag(R.id.savedElevation)
        if (initialElevation is Float) {
            J_2.k(v, initialElevation)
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
}

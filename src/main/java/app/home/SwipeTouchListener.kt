package app.home

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import app.wrapper.FragmentContextWrapper
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.swiperecycler.SwipeMenuRecyclerView

/**
 * Sets itself as the given list's touch observer at construction, so creating an instance is
 * enough to enable the fling actions.
 */
class SwipeTouchListener(
    context: Context,
    recyclerView: SwipeMenuRecyclerView,
    rightAction: HomeActionHandler,
    leftAction: HomeActionHandler
) : OnItemTouchListener {
    private val gestureDetector: GestureDetector

    init {
        val onGestureListener = SwipeFlingListener(rightAction, leftAction)
        gestureDetector = GestureDetector(context, onGestureListener)
        recyclerView.touchObserver = this
    }

    /**
     * The list passes every event here before its rows, also while a row drags its swipe menu.
     * The result is not used: every event still reaches the rows.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(motionEvent) // Pass the touch event to the gesture detector
        return false // Do not consume the touch event
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        // Do nothing here
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing here
    }

}

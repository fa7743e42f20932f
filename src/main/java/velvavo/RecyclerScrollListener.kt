package velvavo

import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.listeners.HomeFragmentHandler
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import util.PreferenceWriter

/**
 * One listener serves several screens; kind picks the branch and the type target is cast to. A
 * target of the wrong type throws ClassCastException on the first callback, and a kind with no
 * branch does nothing.
 */
class RecyclerScrollListener(
    private val target: Any,
    private val kind: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                val activity = target as AddExpandedWidgetTaskActivity
                // newState follows RecyclerView's constants (0 idle, 1 dragging, 2 settling). Only
                // dragging installs WidgetTouchListener(5); idle and settling install 6, and each
                // call replaces the previous touch listener.
                when (newState) {
                    0 -> {
                        logMessage("addOnScrollListener->SCROLL_STATE_IDLE")
                        activity.binding.scrollContainer.setOnTouchListener(WidgetTouchListener(6))
                    }
                    1 -> {
                        logMessage("addOnScrollListener->SCROLL_STATE_DRAGGING")
                        activity.binding.scrollContainer.setOnTouchListener(WidgetTouchListener(5))
                    }
                    2 -> {
                        logMessage("addOnScrollListener->SCROLL_STATE_SETTLING")
                        activity.binding.scrollContainer.setOnTouchListener(WidgetTouchListener(6))
                    }
                }
            }
            3 -> {
                val fragment = target as EditTaskFragment
                // Same state mapping as kind 0, applied to the edit screen's container.
                when (newState) {
                    0 -> {
                        logMessage("addOnScrollListener->SCROLL_STATE_IDLE")
                        fragment.binding.scrollContainer.setOnTouchListener(WidgetTouchListener(6))
                    }
                    1 -> {
                        logMessage("addOnScrollListener->SCROLL_STATE_DRAGGING")
                        fragment.binding.scrollContainer.setOnTouchListener(WidgetTouchListener(5))
                    }
                    2 -> {
                        logMessage("addOnScrollListener->SCROLL_STATE_SETTLING")
                        fragment.binding.scrollContainer.setOnTouchListener(WidgetTouchListener(6))
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                // Recomputes which scrollbars are needed and where their thumbs sit
                val scroller = target as A_2
                val horizontalOffset: Int = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset: Int = recyclerView.computeVerticalScrollOffset()
                val offset: Int = scroller.a
                val range: Int = scroller.s.computeVerticalScrollRange()
                val d: Int = scroller.r
                // A bar is needed only when the range exceeds d and d is at least offset, so range
                // and horizontalRange are larger than d wherever they are divided by below.
                scroller.t = range - d > 0 && d >= offset
                val horizontalRange: Int = scroller.s.computeHorizontalScrollRange()
                val d2: Int = scroller.q
                val horizontalNeeded: Boolean = horizontalRange - d2 > 0 && d2 >= offset
                scroller.u = horizontalNeeded
                if (scroller.t || horizontalNeeded) {
                    if (scroller.t) {
                        // Example: d = 1000, range = 4000, verticalOffset = 600 gives l = (500 +
                        // 600) * 1000 / 4000 = 275 and k = min(1000, 250) = 250.
                        scroller.l = ((d / 2.0f + verticalOffset) * d / range).toInt()
                        scroller.k = Math.min(d, (d * d) / range)
                    }
                    if (scroller.u) {
                        scroller.o = ((d2 / 2.0f + horizontalOffset) * d2 / horizontalRange).toInt()
                        scroller.n = Math.min(d2, (d2 * d2) / horizontalRange)
                    }
                    val i: Int = scroller.v
                    // Only v values 0 and 1 lead to l(1); other values are left as they are.
                    if (i == 0 || i == 1) {
                        scroller.l(1)
                        return
                    }
                    return
                }
                // With no bar needed, l(0) runs only if v is not already 0.
                if (scroller.v != 0) {
                    scroller.l(0)
                }
            }
            2 -> {
                val callback = target as HomeFragmentHandler
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                val itemPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
                logMessage("onScrolled->firstVisibleItemPosition: $firstVisibleItemPosition")
                logMessage("onScrolled->firstCompletelyVisibleItem: $itemPosition")
                // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible.
                // Example: first visible 1 and fully visible 2 sends true; 0 and 0 sends false; 0
                // and 1 sends nothing.
                if (itemPosition > 1) {
                    PreferenceWriter.write(itemPosition, "firstVisibleItemPosition:if->:")
                    callback.invoke(true)
                } else {
                    PreferenceWriter.write(itemPosition, "firstVisibleItemPosition:else->")
                    if (itemPosition == firstVisibleItemPosition) {
                        callback.invoke(false)
                    }
                }
            }
        }
    }
}

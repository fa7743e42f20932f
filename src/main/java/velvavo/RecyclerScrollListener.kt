/*
 * Reacts to RecyclerView scrolling for three screens, and the kind chooses which callback does
 * work. Kinds 0 and 3 replace the touch listener of the screen's scroll container each time the
 * list changes scroll state, so the outer container gets a different listener while the list is
 * dragged. Kind 2 tracks the first visible rows of a home list and reports through a
 * HomeFragmentHandler: true once the first fully shown row is past index 1, and false when the top
 * row is fully shown.
 */
package velvavo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.listeners.HomeFragmentHandler
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import app.preferences.PreferenceWriter

class RecyclerScrollListener(
    private val target: Any,
    private val kind: Int,
) : RecyclerView.OnScrollListener() {

    /**
     * States follow RecyclerView's constants: 0 is idle, 1 dragging and 2 settling. A new
     * WidgetTouchListener is set on each change, built with 5 only while dragging and 6 otherwise.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                val activity = target as AddExpandedWidgetTaskActivity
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
            // Same state handling as kind 0, on the edit-task fragment's container.
            3 -> {
                val fragment = target as EditTaskFragment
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

    /**
     * Only kind 2 acts on scroll offsets, and dx and dy are not read.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            2 -> {
                val callback = target as HomeFragmentHandler
                // The list must use a LinearLayoutManager, or this cast throws.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                // This returns -1 (NO_POSITION) when no row is fully shown.
                val itemPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
                logMessage("onScrolled->firstVisibleItemPosition: $firstVisibleItemPosition")
                logMessage("onScrolled->firstCompletelyVisibleItem: $itemPosition")
                // Examples: a first fully visible row of 3 gives true; first visible 0 and fully
                // visible 0 gives false; first visible 0 and fully visible 1, a partly shown top
                // row, sends nothing; an empty list gives -1 for both and so false.
                if (itemPosition > 1) {
                    // Both paths pass the position and a branch label to PreferenceWriter.write
                    // before any callback.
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

/** The scrolling container of each screen. */
private val app.ui.binding.AddExpandedWidgetBinding.scrollContainer get() = scrollView
private val app.ui.binding.EditTaskBinding.scrollContainer get() = scrollView

/*
 * Restyles one task row as its swipe menu moves and closes, using the row binding and adapter
 * position fixed at construction. During a swipe, the card gets one corner radius and a neutral
 * tint. When the offset returns to zero, it gets a second radius and the task's category color.
 * Closing the menu applies that second radius with defaultColor. Reaching state 0 sets the row's
 * swipe flags to 3.
 */
package app.home

import android.view.View
import app.ui.binding.TaskRowBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setBackgroundTinted
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.swiperecycler.SwipeMenuCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeTaskListAdapter

class SwipeMenuListener(
    private val binding: TaskRowBinding,
    private val adapter: HomeTaskListAdapter,
    private val position: Int,
    val defaultColor: Int,
) : SwipeMenuCallback {
    override fun onMenuStateChanged(menuView: View, menuState: Int) {
        if (menuState == 0) {
            binding.swipeLayout.setSwipeFlags(3)
        }
    }

    override fun onSwipe(menuView: View, swipeOffset: Float) {
        val recyclerPos = position
        val context = adapter.context
        logMessage("swipeOffset1: $swipeOffset")
        logMessage("onSwipe--> menuView: $menuView, swipeOffset: $swipeOffset")
        try {
            // The item is looked up again on each swipe. If the position is past the end of items,
            // or the item is not TaskFullData, the failure is caught and printed before anything
            // is restyled.
            val items = adapter.items[recyclerPos] as TaskFullData
            val cardView = binding.cardView
            val view = binding.view3
            cardView.radius = context.resources.getDimension(R.dimen.left_side_height)
            view.setBackgroundTinted(
                R.drawable.six_background_stroke_row,
                R.color.bg_card_view_row,
            )
            // Only a zero offset, meaning the row is back at rest, replaces the neutral look set
            // just above. A task without a category falls back to the error color.
            if (swipeOffset == 0f) {
                logMessage("recyclerPos: $recyclerPos")
                logMessage("recyclerPos: items: ${items.taskTableEntity.taskTitle}")
                logMessage("swipeOffset1: if")
                binding.cardView.radius = context.resources.getDimension(R.dimen.left_side_height1)
                view.setBackgroundTinted(
                    R.drawable.six_background_stroke_row,
                    items.categoryInfo?.categoryColor ?: R.color.error_color,
                )


            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    override fun onMenuOpened(menuView: View) {
        logMessage("onMenuOpened--> menuView: $menuView")

    }

    override fun onMenuClosed(menuView: View) {
        logMessage("onMenuClosed--> menuView: $menuView")
        // Unlike the zero-offset case, closing tints the row with defaultColor rather than the
        // task's category color.
        binding.cardView.radius = adapter.context.resources.getDimension(R.dimen.left_side_height1)
        val view = binding.view3
        view.setBackgroundTinted(
            R.drawable.six_background_stroke_row,
            defaultColor,
        )
    }

}

/*
 * Reacts to swipe-menu events on one completed-task row by adjusting its card's corner radius. Any
 * swipe movement sets the larger radius, while a zero offset or a closed menu restores the smaller
 * one. Opening is only logged.
 */
package app.completetask.callbacks

import android.view.View
import app.swipemenu.SwipeMenuCallback
import app.ui.binding.CompleteTaskItemBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskAdapter

class SwipeMenuListener(
    private val adapter: CompleteTaskAdapter,
    private val binding: CompleteTaskItemBinding
) : SwipeMenuCallback {

    override fun onSwipeOffset(menuView: View, swipeOffset: Float) {
        logMessage("swipeOffset1: $swipeOffset")
        logMessage("onSwipe--> menuView: $menuView, swipeOffset: $swipeOffset")

        // Set first on every offset, so at offset 0 the 18dp radius is applied and then
        // immediately replaced by 4dp.
        binding.cardView.setRadius(adapter.context.resources.getDimension(R.dimen.dim_18dp))
        if (swipeOffset == 0F) {
            binding.cardView.setRadius(adapter.context.resources.getDimension(R.dimen.dim_4dp))
        }
    }

    override fun onMenuOpened(menuView: View) {
        logMessage("onMenuOpened--> menuView: $menuView")
    }

    override fun onMenuClosed(menuView: View) {
        logMessage("onMenuClosed--> menuView: $menuView")
        binding.cardView.setRadius(adapter.context.resources.getDimension(R.dimen.dim_4dp))

    }

    override fun onMenuStateChanged(menuView: View, state: Int) {
        // In state 0 the swipe flags are reset to 3
        if (state == 0) {
            // Any other state leaves the swipe flags unchanged.
            binding.swipeLayout.setSwipeFlags(3)
        }
    }
}

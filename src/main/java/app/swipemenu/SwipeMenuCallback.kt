package app.swipemenu

import android.view.View

/**
 * Follows a completed-task row's swipe menu. state is SwipeLayout.STATE_CLOSED or STATE_OPEN.
 */
interface SwipeMenuCallback {
    fun onSwipeOffset(menuView: View, swipeOffset: Float)

    fun onMenuOpened(menuView: View)

    fun onMenuClosed(menuView: View)

    fun onMenuStateChanged(menuView: View, state: Int)
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.swiperecycler

import android.view.View

/**
 * Follows a task row's swipe menu. menuState is SwipeLayout.STATE_CLOSED or STATE_OPEN.
 */
interface SwipeMenuCallback {
    fun onMenuStateChanged(menuView: View, menuState: Int)

    fun onSwipe(menuView: View, swipeOffset: Float)

    fun onMenuOpened(menuView: View)

    fun onMenuClosed(menuView: View)
}

/*
 * Click handler that closes the popup, logs an event and navigates from the home screen to the
 * widget screen.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import popup.DismissCallback

internal class WidgetClick(
    private val dismissCallback: DismissCallback,
    private val homeFragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        dismissCallback.dismiss()
        AppUtils.logEvent("widget_click", "widget_click")
        // Navigation happens only while home is the current destination. Otherwise the tap ends
        // after the popup is dismissed and the event is logged.
        if (AppUtils.isOnDestination(homeFragment, R.id.homeFragment))
            AppUtils.navigateTo(homeFragment, R.id.appWidgetFragment)
    }
}

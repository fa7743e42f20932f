/*
 * Handles actions of the widget settings fragment, and the kind chooses what runs. Kind 0 checks
 * for pinning support before it opens the info dialog, and kinds 2 to 4 each request pinning of
 * one widget provider. Kind 1 defers through runIfActivityAlive to kind 5, which takes the
 * interstitial-ad path in the else branch.
 */
package velvavo

import android.app.Activity
import app.editor.util.InterstitialCallback
import app.navigation.ValueSupplier
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.handleDeepLinkNavigation
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.runIfActivityAlive
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AppWidgetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget.CalendarWidgetProvider
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget.TodoListWidget
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget.WeekCalendarWidget

class WidgetActionLambda(
    private val fragment: AppWidgetFragment,
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(activity: Any) {
        when (kind) {
            // Kind 5 has no branch of its own, so it reaches else, which casts the argument to
            // Activity.
            1 -> runIfActivityAlive(fragment, WidgetActionLambda(fragment, 5))
            2 -> fragment.requestPinWidget(fragment, CalendarWidgetProvider::class.java)
            3 -> fragment.requestPinWidget(fragment, TodoListWidget::class.java)
            4 -> fragment.requestPinWidget(fragment, WeekCalendarWidget::class.java)
            0 -> {
                // The fragment must be attached: with no context the result is null and the !!
                // below throws.
                val pinSupported = fragment.context?.let { d_2.supportsWidgets(it) }
                if (!pinSupported!!) {
                    d_2.showToast(fragment, fragment.getString(R.string.string_failed_to_add_this_widget))
                } else {
                    fragment.showWidgetInfoDialog()
                }
            }
            else -> {
                val hostActivity = activity as Activity
                handleDeepLinkNavigation(fragment)
                // Deep-link handling runs first, then the interstitial is requested with the
                // widget ad id. Each outcome callback builds a new ValueSupplier or
                // InterstitialCallback and invokes it at once.
                fragment.viewModelDelegate.value.showInterstitialAd(
                    hostActivity,
                    fragment.mainAppLazy.value.adsIds.widgetInterstitial,
                    onSkipped = { ValueSupplier(5)() },
                    onShown = { ValueSupplier(2)() },
                    onClicked = { ValueSupplier(3)() },
                    onDismissed = { ValueSupplier(4)() },
                    onFailedToShow = { InterstitialCallback(15)() }
                )
            }
        }
    }
}

/**
 * Wraps the fragment extension so the else branch can pass the fragment as an argument.
 */
private fun handleDeepLinkNavigation(fragment: androidx.fragment.app.Fragment) = fragment.handleDeepLinkNavigation()

/*
 * Acts as the click handler for the home screen popup. Each click first dismisses the controller's
 * popup, and then mode picks the action. Mode 0 opens the categories bottom sheet. Mode 1 opens
 * the sort bottom sheet and gives it a handler bound to the home fragment. Any other value
 * navigates to the widgets screen. Both sheet modes run the same guards: the sheet is shown only
 * while the fragment can still commit and no sheet with the same tag is already added.
 */
package app.editor.listeners

import android.view.View
import androidx.fragment.app.DialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isDestinationCurrent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateTo
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.sort.SortBottomFragment

/**
 * Implements (View) -> Unit, so an instance can be passed wherever a plain click lambda is
 * expected; mode is fixed at construction.
 */
class ViewClickListener(
    val controller: PopupController,
    val fragment: HomeFragment,
    val mode: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                try {
                    controller.dismiss()
                    logFirebaseEvent("manage_ctg_click", "manage_ctg_click")
                    // Reflection builds a fresh sheet on every click, so nothing is kept between
                    // clicks.
                    val bottomSheetFragment = ViewCategoriesFragment::class.java.newInstance() as DialogFragment
                    // The tag is the class's simple name, the same tag handed to
                    // showBottomSheetSafely below, so a second click while the sheet is up finds
                    // it and skips showing a duplicate.
                    val existing = fragment.childFragmentManager
                        .findFragmentByTag(bottomSheetFragment.javaClass.simpleName)
                    // Showing after state is saved or while the fragment is detached is not
                    // attempted; both cases only log.
                    if (!fragment.isStateSaved && fragment.isAdded) {
                        val activity = fragment.activity
                        if (activity == null || !activity.isFinishing) {
                            if (existing != null && existing.isAdded) {
                                logMessage("showFragment:added not")
                            } else {
                                logMessage("showFragment:added once")
                                fragment.showBottomSheetSafely(
                                    bottomSheetFragment,
                                    bottomSheetFragment.javaClass.simpleName
                                )
                            }
                        } else {
                            logMessage("showFragment: State saved, cannot show dialog")
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } catch (e: Exception) {
                    // Any failure while building or showing the sheet is printed, and the popup is
                    // dismissed again.
                    e.printStackTrace()
                    controller.dismiss()
                }
            }

            1 -> {
                try {
                    controller.dismiss()
                    logFirebaseEvent("sort_by_click", "sort_by_click")
                    // A fresh instance is created here too; after the guards run, its
                    // actionListener is set to a HomeFragmentHandler for the home fragment with
                    // argument 0.
                    val bottomSheetFragment = SortBottomFragment::class.java.newInstance() as DialogFragment
                    val existing = fragment.childFragmentManager
                        .findFragmentByTag(bottomSheetFragment.javaClass.simpleName)
                    if (!fragment.isStateSaved && fragment.isAdded) {
                        val activity = fragment.activity
                        if (activity == null || !activity.isFinishing) {
                            if (existing != null && existing.isAdded) {
                                logMessage("showFragment:added not")
                            } else {
                                logMessage("showFragment:added once")
                                fragment.showBottomSheetSafely(
                                    bottomSheetFragment,
                                    bottomSheetFragment.javaClass.simpleName
                                )
                            }
                        } else {
                            logMessage("showFragment: State saved, cannot show dialog")
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                    (bottomSheetFragment as SortBottomFragment).actionListener = HomeFragmentHandler(fragment, 0)
                } catch (e: Exception) {
                    controller.dismiss()
                    e.printStackTrace()
                }
            }

            else -> {
                controller.dismiss()
                // The event is logged on every click in this branch, even when the navigation
                // below does not run.
                logFirebaseEvent("widget_click", "widget_click")
                // The widgets screen opens only while home is the current destination.
                if (fragment.isDestinationCurrent(R.id.homeFragment))
                    fragment.navigateTo(R.id.appWidgetFragment)
            }
        }

    }
}

/*
 * Click handler for a popup entry that closes the popup, logs an analytics event and opens the
 * categories screen as a dialog fragment over the home fragment. The dialog is shown only while
 * the home fragment can still run fragment transactions, and only if no fragment with the same tag
 * is already added.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import popup.DismissCallback

internal class ManageCategoriesClick(
    private val dismissCallback: DismissCallback,
    private val homeFragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        try {
            // The popup is dismissed first, so it closes even when the dialog is then skipped.
            dismissCallback.dismiss()
            AppUtils.logEvent("manage_ctg_click", "manage_ctg_click")
            val fragment = ViewCategoriesFragment::class.java.newInstance()
            // The class's simple name is both the lookup tag here and the tag given to
            // showDialogFragment, so an already added copy is found and not shown twice.
            val oldF = homeFragment.childFragmentManager.findFragmentByTag(fragment::class.java.simpleName)
            if (!homeFragment.isStateSaved && homeFragment.isAdded && homeFragment.activity?.isFinishing != true) {

                if (oldF != null && oldF.isAdded) {
                    AppUtils.logDebug("showFragment:added not")
                } else {
                    AppUtils.logDebug("showFragment:added once")
                    AppUtils.showDialogFragment(
                        homeFragment, fragment, fragment::class.java.simpleName
                    )
                }
            } else {
                AppUtils.logDebug("showFragment: State saved, cannot show dialog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dismissCallback.dismiss()
        }

    }
}

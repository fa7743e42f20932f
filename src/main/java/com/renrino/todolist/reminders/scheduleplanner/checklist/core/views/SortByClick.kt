/*
 * Click handler that closes the popup, logs an event and opens the sort chooser as a dialog
 * fragment over the home fragment. It uses the same saved-state and duplicate-tag checks as the
 * categories entry. The chosen sort comes back through a SortSelected callback bound to the home
 * fragment.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.sort.SortBottomFragment
import popup.DismissCallback

internal class SortByClick(
    private val dismissCallback: DismissCallback,
    private val homeFragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        try {
            dismissCallback.dismiss()
            AppUtils.logEvent("sort_by_click", "sort_by_click")
            val fragment = SortBottomFragment::class.java.newInstance()
            val oldF = homeFragment.childFragmentManager.findFragmentByTag(fragment::class.java.simpleName)
            // Showing is skipped once state is saved, the fragment is not added or the activity is
            // finishing, because a fragment transaction is not allowed then.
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

            (fragment as SortBottomFragment).onSortSelected = SortSelected(homeFragment)
        } catch (e: Exception) {
            // Any failure still dismisses the popup, including a reflection error from
            // newInstance.
            dismissCallback.dismiss()
            e.printStackTrace()
        }
    }
}

/*
 * Decides what one back press on the home screen does, taking the first case that applies. While
 * NotificationConstants.isActive is set the press is only logged, an open dialog from
 * fragment.cacheLazy is dismissed, and a category other than All is switched back to All. After
 * that, a loaded exit native ad brings up the exit bottom sheet; otherwise a rating dialog appears
 * until IS_RATED2 is true, and then the app exits only on two presses within two seconds, timed
 * through fragment.isPendingRefresh.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.compat.UiCompatUtils
import app.home.HomeTaskActionHandler
import app.presentation.NotificationConstants
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.exitApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.RatingDialogBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.ExitBottomSheetFragment

class BackPressHandler(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val cache = fragment.cacheLazy

        // HomeListCallback sets this flag after a non-empty task load, and while it stays set
        // every back press stops here.
        if (NotificationConstants.isActive) {
            logMessage("isShowIntroOnce:: back press")
        } else {
            if (cache.value.dialog.isShowing) {
                cache.value.dismiss()
            } else {
                // Also true when no category is selected, since null differs from "All". Such a
                // press moves the selection to taskList index 1, which assumes taskList holds at
                // least two entries and that this entry is a CategoryTableEntity.
                if (fragment.selectedCategory?.categoryName != "All") {
                    // The All chip as shown: with the filter bar closed Bookmark is out of the chips.
                    fragment.categoryAdapter.setSelectedPosition(fragment.categoryAdapter.getItemList().indexOf(fragment.taskList[1]))
                    fragment.selectCategory(fragment.taskList[1] as CategoryTableEntity, 0)
                } else {
                    if (fragment.mainApp.adsIds.exitNative.nativeAd != null) {
                        val dialog: DialogFragment = ExitBottomSheetFragment::class.java.newInstance()
                        val existing = com.google.android.gms.ads.internal.client.a_2.findShownSheet(
                            dialog,
                            fragment.childFragmentManager
                        )
                        // Showing a fragment after its state is saved, or from a detached
                        // fragment, would fail, so both cases only log. An absent activity still
                        // passes the next check.
                        if (!fragment.isStateSaved && fragment.isAdded) {
                            val activity = fragment.activity
                            if (activity == null || !activity.isFinishing) {
                                // The sheet is only shown when existing is not already added, so
                                // repeated presses do not stack copies.
                                if (existing != null && existing.isAdded) {
                                    logMessage("showFragment:added not")
                                } else {
                                    logMessage("showFragment:added once")
                                    fragment.showBottomSheetSafely(dialog, dialog.javaClass.simpleName)
                                }
                            } else {
                                logMessage("showFragment: State saved, cannot show dialog")
                            }
                        } else {
                            logMessage("showFragment: State saved, cannot show dialog")
                        }
                    } else {
                        val context = fragment.context
                        // A null context skips the rating prompt and goes straight to the
                        // two-press exit.
                        if (context != null && !UiCompatUtils.getPreferences(context).getBoolean(
                                "IS_RATED2",
                                false
                            )
                        ) {
                            // Without an activity the press does nothing at all. A
                            // HomeTaskActionHandler in mode 3 is handed over together with the
                            // rating layout.
                            com.google.android.play.core.appupdate.c_2.showBindingDialog(
                                fragment.activity ?: return,
                                RatingDialogBinding::inflate,
                                HomeTaskActionHandler(
                                    fragment,
                                    3
                                )
                            )
                        } else {
                            // Example: a press at 0 ms sets the flag and shows
                            // settings_don_t_exit, a press at 1500 ms exits, and a press at 2500
                            // ms finds the flag already cleared and starts over.
                            if (fragment.isPendingRefresh) {
                                fragment.activity?.let { activity ->
                                    activity.exitApp()
                                }
                            } else {
                                fragment.isPendingRefresh = true
                                val string = fragment.getString(R.string.settings_don_t_exit)
                                d_2.showToast(fragment, string)
                                Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        fragment.isPendingRefresh = false
                                    },
                                    2000L
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

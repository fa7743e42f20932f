/*
 * Runs one home-screen action per instance, chosen by the actionId fixed at construction, so the
 * same class serves as many different callbacks. invoke casts p1 to whatever its branch expects (a
 * Sort, Boolean, TaskFullData, List or Activity), and a wrong type throws ClassCastException.
 * Branches chain by building new instances: action 1 hands action 10 to runIfActivityAlive, and
 * action 3 wires actions 11 and 12 into the edit sheet. State lives in the fragment's fields and
 * in the bookmark fields that action 4 sets on hide and reads on show. Any id not listed falls to
 * the list display branch.
 */
package app.editor.listeners

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.edit
import app.home.HomeActionHandler
import app.main.PermissionHelper
import app.ui.binding.MainScreenBinding
import breadcrumbs.ActivityIntentBreadcrumb
import taskui.DueDateCalendarAction
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Sort
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isActivityOnTop
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isNetworkConnected
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.runIfActivityAlive
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setTopMargin
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import common.FragmentContextWrapper
import locale.LocaleAction
import logging.logIndex
import preferences.getPreferences
import serialization.GsonSerializer

class HomeFragmentHandler(val homeFragment: HomeFragment, val actionId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                p1 as Sort
                // The new order is stored on the fragment before saving, so the refilter below
                // already uses it.
                homeFragment.sortOrder = p1
                when (p1) {
                    Sort.MOST_RECENT -> logFirebaseEvent("sort_recent_click", "sort_recent_click")
                    Sort.DUE_DATE -> logFirebaseEvent("sort_date_time_click", "sort_date_time_click")
                    Sort.A_TO_Z -> logFirebaseEvent("sort_a_to_z_click", "sort_a_to_z_click")
                    Sort.Z_TO_A -> logFirebaseEvent("sort_z_to_a_click", "sort_z_to_a_click")
                    Sort.BOOKMARKED -> logFirebaseEvent("sort_bookmarked_click", "sort_bookmarked_click")
                }
                homeFragment.context?.let {
                    // commit = true writes the preference synchronously, so the serialized Sort is
                    // on disk before the refilter runs.
                    it.getPreferences().edit(commit = true) {
                        putString("SORT_BY", GsonSerializer().serialize(p1))
                    }
                }
                // With no selected category the task list is not refiltered here.
                homeFragment.selectedCategory?.let {
                    homeFragment.filterTasksByCategory(it)
                }
            }

            1 -> {
                val context = homeFragment.context
                // A null context is treated the same as no network and takes the else branch.
                if (context != null && context.isNetworkConnected()) {
                    // Action 10 casts its argument to Activity, so whatever runIfActivityAlive
                    // passes on must be one.
                    runIfActivityAlive(homeFragment, HomeFragmentHandler(homeFragment, 10))
                } else {
                    d_2.showToast(homeFragment, homeFragment.getString(R.string.cf_no_internet))
                }
            }

            2 -> {
                logFirebaseEvent("create_task_click", "create_task_click")
                // A null selection gives a null categoryName, whose toString() is "null"; so with
                // nothing selected isFromCategory is true and the categoryName extra is the string
                // "null".
                val isFromCategory = homeFragment.selectedCategory?.categoryName.toString() != "Bookmark"
                val bookmarkedName = homeFragment.selectedCategory?.categoryName.toString()

                // Stops when AddTaskActivity is already on top, so repeated taps do not stack
                // copies.
                if (homeFragment.context?.isActivityOnTop(AddTaskActivity::class.java) == true) return

                // A detached fragment has no activity, so nothing is started.
                val activity = homeFragment.activity ?: return
                val intent = Intent(activity, AddTaskActivity::class.java).apply {
                    putExtra("isFromCategory", isFromCategory)
                    putExtra("categoryName", bookmarkedName)
                    putExtra("isBookmarkFromView", false)
                }

                homeFragment.context?.let { c_2.loadDueDate(it, DueDateCalendarAction(1, intent)) }
                activity.startActivity(intent)
            }

            3 -> {
                // openTaskDetailDialog
                val TaskData = p1 as TaskFullData
                logFirebaseEvent("hm_task_click", "hm_task_click")
                // A new sheet is built on every tap; the lookup below decides whether it is
                // actually shown.
                val newFragment = EditTaskFragment::class.java.newInstance()
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(
                    newFragment,
                    homeFragment.childFragmentManager
                )
                // Showing is skipped after state is saved or while the fragment is not added; a
                // null activity still passes the finishing check.
                if (!homeFragment.isStateSaved && homeFragment.isAdded) {
                    val activity = homeFragment.activity
                    if (activity == null || !activity.isFinishing) {
                        // An already added sheet of the same kind blocks a second one, so at most
                        // one edit sheet is shown.
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            homeFragment.showBottomSheetSafely(newFragment, newFragment.javaClass.simpleName)
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                (newFragment as EditTaskFragment).taskFullData = TaskData

                // These assignments run even when the sheet was not shown, and they come after the
                // show call, so the sheet must read them later than that call. onCategorySelected
                // runs the delete branch (11) and onReminderSelected runs the duplicate branch
                // (12).
                newFragment.onCategorySelected = HomeFragmentHandler(homeFragment, 11)
                newFragment.onReminderSelected = HomeFragmentHandler(homeFragment, 12)
            }

            4 -> {
                // hide, show banner
                val isHide = p1 as Boolean

                // Nothing changes while the Bookmark category itself is selected, for both hide
                // and show.
                if (homeFragment.selectedCategory?.categoryName == "Bookmark") return

                if (isHide) {
                    val binding = homeFragment.binding as MainScreenBinding
                    binding.filterBar.makeGone()
                    binding.closeButton.makeGone()


                    // Hiding sets the larger _45sdp top margin on the list; showing resets it to
                    // _38sdp.
                    val height = homeFragment.resources.getDimension(R.dimen._45sdp).toInt()
                    binding.recyclerView.setTopMargin(height)

                    // listni olish
                    val adapter = homeFragment.fragmentHomeCategoryListAdapter
                    val list = adapter.getItemList()

                    logMessage("homeCategoryListAdapter->hide")
                    // Only a leading Bookmark item is removed. Otherwise the branch returns with
                    // the flag unchanged, which also makes a second hide do nothing.
                    if (!list[0].categoryName.equals("Bookmark")) {
                        return
                    }

                    // The removed item is kept in d_2.hiddenBookmark and d_2.isBookmarkHidden is set, so the show branch can
                    // put it back once.
                    d_2.hiddenBookmark = list[0]

                    list.removeAt(0)
                    adapter.notifyItemRemoved(0)
                    // The range change rebinds the shifted rows so their positions are current.
                    adapter.notifyItemRangeChanged(0, list.size)

                    d_2.isBookmarkHidden = true
                    logIndex(
                        adapter.getSelectedPosition(),
                        "homeCategoryListAdapter: "
                    )

                    // Removal shifts every item left by one, so the selection moves down one:
                    // selected 3 becomes 2. All is set to 0.
                    val pos = if (homeFragment.selectedCategory?.categoryName == "All") {
                        0
                    } else if (homeFragment.selectedCategory?.categoryName == "Bookmark") {
                        -1

                    } else {
                        adapter.getSelectedPosition() -1
                    }
                    adapter.setSelectedPosition(pos)

                } else {
                    val binding = homeFragment.binding as MainScreenBinding
                    binding.filterBar.makeVisible()
                    val isShow = binding.closeButton
                    val appId = isShow.context
                    // The close button reappears only when its context is non-null and the check
                    // on it returns false; otherwise it stays gone.
                    if (appId != null && !android.support.v4.media.session.a_2.R(appId)) {
                        binding.closeButton.makeVisible()
                    }


                    binding.recyclerView.setTopMargin(homeFragment.resources.getDimension(R.dimen._38sdp).toInt())

                    // The flag lets a show undo at most one hide; without it, a second show would
                    // insert the bookmark twice.
                    if (!d_2.isBookmarkHidden) return

                    d_2.isBookmarkHidden = false
                    val adapter = homeFragment.fragmentHomeCategoryListAdapter
                    logMessage("homeCategoryListAdapter: show")

                    // If no item was stored, the flag is still cleared but nothing is inserted.
                    d_2.hiddenBookmark?.let { restoredItem ->
                        val list = adapter.getItemList()
                        list.add(0, restoredItem)

                        adapter.notifyItemInserted(0)

                        // Insertion shifts items right by one, so selected 2 becomes 3; All is set
                        // to 1.
                        val hh = when {
                            homeFragment.selectedCategory?.categoryName == "All" -> 1
                            homeFragment.selectedCategory?.categoryName == "Bookmark" -> 0
                            else -> adapter.getSelectedPosition() + 1
                        }
                        adapter.setSelectedPosition(hh)
                    }
                }
            }

            5 -> {
                val notificationBanner = (homeFragment.binding as MainScreenBinding).notificationBanner
                notificationBanner.makeGone()
                homeFragment.isActivityReady = false
            }

            6 -> {
                val context = homeFragment.context
                // The request is made only when there is a context, notification permission is
                // missing, and the device runs Android 13 or later, where POST_NOTIFICATIONS is a
                // runtime permission. The context must be a FragmentContextWrapper or the cast
                // throws.
                if (context != null && !PermissionHelper.hasNotificationPermission(context as FragmentContextWrapper) && PermissionHelper.isAndroid13OrLater()) {
                    logFirebaseEvent("tab_allow_noti_click", "tab_allow_noti_click")

                    homeFragment.context?.let {
                        PermissionHelper.requestPermissions(
                            it,
                            Manifest.permission.POST_NOTIFICATIONS,
                            { HomeActionHandler(homeFragment, 6)() },
                            LocaleAction(13),
                            { }
                        )
                    }
                }
            }

            7 -> {
                val ss = homeFragment.binding as MainScreenBinding
                ss.enableNotificationsBanner.makeGone()
                homeFragment.isTaskListVisible = false
            }

            8 -> {
                // Unlike action 7, which only hides the banner and changes a fragment flag, this
                // records the dismissal in the settings view model.
                homeFragment.settingsViewModel.setBannerDismissed(true)
                d_2.showToast(homeFragment, homeFragment.getString(R.string.cf_deleted))
                val ss = homeFragment.binding as MainScreenBinding
                ss.enableNotificationsBanner.makeGone()
            }

            9 -> {
                // Generic casts are unchecked: only List is verified here, and a wrong element
                // type fails later where an element is used. completedTask is visible exactly when
                // the list has at least one task.
                val list = p1 as List<TaskFullData>
                if (list.isNotEmpty()) {
                    (homeFragment.binding as MainScreenBinding).completedTask.visibility = View.VISIBLE
                } else {
                    (homeFragment.binding as MainScreenBinding).completedTask.visibility = View.GONE
                }

            }

            10 -> {
                // openPremiumActivity
                logFirebaseEvent("hm_premium_icon_click", "hm_premium_icon_click")
                // p1 must be an Activity; it only builds the intent, and the fragment starts it.
                val intent = Intent(p1 as Activity, PremiumActivity::class.java)
                homeFragment.startActivity(intent)
            }

            11 -> {
                // deleteClick
                val item = p1 as TaskFullData?

                if (item != null) {
                    // A null item does nothing. Any exception in these steps is printed and
                    // swallowed, so the steps after the failing one are skipped without notice to
                    // the caller.
                    try {
                        homeFragment.taskViewModel.cancelAlarm(item)
                        homeFragment.taskViewModel.updateHomeTask(item.taskTableEntity, true)
                        homeFragment.showDeleteDialog(item)
                        // undo code started ->

                        homeFragment.activity?.let { context ->
                            d_2.updateWidgets(context, homeFragment.toString() +" _onDeleteSaveTaskForUndo")
                        }

                       homeFragment.requestNotificationPermission()
                        // undo code end <-
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            12 -> {
                // duplicate -> save
                val item = p1 as TaskFullData

                // After the duplicate is handled, the callback runs HomeActionHandler with id 9.
                homeFragment.duplicateTask(item) { HomeActionHandler(homeFragment, 9)() }
            }

            // Actions 13, 14 and every unlisted id behave the same: p1 must be a List and is shown
            // as the task list.
            13 -> {
                val list = p1 as List<TaskFullData>
                homeFragment.showTasks(list)
            }

            14 -> {
                val list = p1 as List<TaskFullData>
                homeFragment.showTasks(list)
            }

            else -> {
                val list = p1 as List<TaskFullData>
                homeFragment.showTasks(list)

            }
        }
    }
}

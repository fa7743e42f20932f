/*
 * Routes every click through one listener: the integer kind picks a branch, and that branch casts
 * target and payload to the types it expects. The caller must pair each kind with matching
 * objects, or the casts throw ClassCastException when the view is tapped. The branches open a
 * custom snooze time sheet, toggle bookmarks on task screens, start the app from the splash
 * screen, dismiss dialogs, skip a tab, forward adapter and keypad clicks, switch categories in and
 * out of edit mode and pick a language. Apart from the three constructor fields, no state is kept
 * between clicks.
 */
package app.snooze.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding.AddExpandedWidgetBinding
import app.ui.binding.AddTaskBinding
import app.ui.binding.DetailScreenBinding
import app.ui.binding.EditTaskBinding
import app.ui.binding.FragmentViewCategoriesBinding
import app.ui.binding.SnoozeChangeBinding
import app.ui.binding.SplashBinding
import callbacks.SkipCallback
import com.example.pinlockview.GoodPinKeyPad
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.MainBaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.MoveTaskAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewEditCategoryAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.CustomTimeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import controls.ClickGate
import app.callbacks2.ExitDialogHost
import app.util.ActivityHelper
import app.language.LanguageItem
import app.main.PermissionHelper
import app.editor.listeners.BindingDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * Holds no state beyond its constructor arguments, so one instance is made per bound view and
 * action. Any kind other than 0 to 13 falls to the language branch.
 */
class ActionClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : View.OnClickListener {
    /**
     * The clicked view may be null. Only kinds 7 and 10 read it, and kind 10 dereferences it with
     * !! when it leaves edit mode.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val snoozeChangeFragment = target as SnoozeChangeFragment
                val binding = payload as SnoozeChangeBinding
                // Reflection builds a fresh CustomTimeFragment on every click, so the class needs
                // a public no-argument constructor.
                val customTimeFragment =
                    CustomTimeFragment::class.java.newInstance() as DialogFragment
                // The lookup in the child fragment manager decides whether a sheet is already on
                // screen, so repeated taps do not stack copies.
                val existingFragment =
                    com.google.android.gms.ads.internal.client.a_2.findShownSheet(
                        customTimeFragment,
                        snoozeChangeFragment.childFragmentManager
                    )
                // The sheet is not shown while the host has saved its state, is detached or its
                // activity is finishing. Showing a fragment after state is saved raises
                // IllegalStateException.
                if (snoozeChangeFragment.isStateSaved || !snoozeChangeFragment.isAdded || (snoozeChangeFragment.activity?.isFinishing == true)) {
                    logMessage("showFragment: State saved, cannot show dialog")
                } else if (existingFragment == null || !existingFragment.isAdded) {
                    logMessage("showFragment:added once")
                    snoozeChangeFragment.showBottomSheetSafely(
                        customTimeFragment,
                        customTimeFragment.javaClass.simpleName
                    )
                } else {
                    // Whichever branch ran, the new instance then gets its snooze preferences from
                    // the host fragment and binding, even when it was not shown.
                    logMessage("showFragment:added not")
                }
                (customTimeFragment as CustomTimeFragment).snoozePreferences =
                    SnoozePreferences(0, snoozeChangeFragment, binding)
            }

            1 -> {
                val binding = target as AddExpandedWidgetBinding
                val activity = payload as AddExpandedWidgetTaskActivity
                // A field counts as empty when its text is null, of length zero or blank. The
                // bookmark toggles if either note or title has visible text. For example, note "
                // " and title "Buy milk" passes. If both are blank, a toast asks for a title or
                // note and nothing changes.
                if ((binding.noteInput.text?.length ?: 0) <= 0 || binding.noteInput.text == null || !(!binding.noteInput.text!!.isBlank())) {
                    if ((binding.titleInput.text?.length ?: 0) <= 0 || binding.titleInput.text == null || !(!binding.titleInput.text!!.isBlank())) {
                        com.bumptech.glide.d_2.showToast(activity, activity.getString(R.string.add_title_or_note_first))
                        return
                    }
                }
                // Passes the inverse of the stored flag, so each valid tap flips the bookmark.
                activity.initBookmarkView(4, !activity.taskEntity.isBookmarked)
            }

            2 -> {
                val binding = target as AddTaskBinding
                val activity = payload as AddTaskFromWidgetActivity
                // Applies the same title-or-note rule as kind 1, but for the widget add screen.
                if ((binding.noteInput.text?.length ?: 0) <= 0 || binding.noteInput.text == null || !(!binding.noteInput.text!!.isBlank())) {
                    if ((binding.titleInput.text?.length ?: 0) <= 0 || binding.titleInput.text == null || !(!binding.titleInput.text!!.isBlank())) {
                        com.bumptech.glide.d_2.showToast(activity, activity.getString(R.string.add_title_or_note_first))
                        return
                    }
                }
                // Uses the one-argument overload with the inverted bookmark flag.
                activity.initBookmarkView(!activity.taskEntity.isBookmarked)
            }

            3 -> {
                val splashMainActivity = target as SplashMainActivity
                val splashBinding = payload as SplashBinding
                val animationView = splashBinding.animationView
                // prepareStart runs only when a_2.R returns false for this activity. The remaining
                // steps run either way.
                if (!android.support.v4.media.session.a_2.R(splashMainActivity)) {
                    splashMainActivity.prepareStart()
                }
                logFirebaseEvent("splash_start_btn_click", "splash_start_btn_click")
                // The next screen is prepared before the animation plays. The start button and
                // bottom container are hidden, so a second tap cannot start the flow again.
                splashMainActivity.prepareNextScreen()
                animationView.makeVisible()
                animationView.playAnimation()
                splashBinding.startButton.makeGone()
                splashBinding.bottomContainer.makeGone()
                // Records the GET_STARTED preference before the next screen is opened.
                splashMainActivity.settingsViewModel.separatePreferences("GET_STARTED")
                splashMainActivity.openNextScreen()
            }

            4 -> {
                val baseBottomSheetFragment = target as BaseBottomSheetFragment<*>
                val bindingDialog = payload as BindingDialog
                // Hides the keyboard before closing the dialog. If the fragment has no activity,
                // this step is skipped.
                baseBottomSheetFragment.activity?.hideKeyboard()
                bindingDialog.dismiss()
            }

            5 -> {
                val exitDialogHost = target as ExitDialogHost
                val permissionDialog = payload as BindingDialog
                // Confirms first, then clears the pending flag for the settings permission, then
                // closes the dialog.
                exitDialogHost.onConfirm()
                PermissionHelper.permissionSettingsPending = false
                permissionDialog.dismiss()
            }

            6 -> {
                val activity = target as FragmentActivity
                val onSkip = payload as SkipCallback?
                ActivityHelper.closeTab(activity)
                logFirebaseEvent("tab_skip_click", "tab_skip_click")
                // The tab is closed and the event logged even when no skip callback was given.
                onSkip?.onSkipped()
            }

            7 -> {
                val clickGate = target as ClickGate
                val listener = payload as View.OnClickListener
                // The wrapped listener runs first. If it throws, the gate never receives event 1.
                listener.onClick(view)
                clickGate.dispatchEvent(1)
            }

            8 -> {
                val binding = target as DetailScreenBinding
                val activity = payload as AddTaskActivity
                // The event is logged before validation, so it is recorded even when the toast
                // blocks the toggle.
                logFirebaseEvent("task_scr_bookmark_click ", "task_scr_bookmark_click")
                if ((binding.noteInput.text?.length ?: 0) <= 0 || binding.noteInput.text == null || !(!binding.noteInput.text!!.isBlank())) {
                    if ((binding.titleInput.text?.length ?: 0) <= 0 || binding.titleInput.text == null || !(!binding.titleInput.text!!.isBlank())) {
                        com.bumptech.glide.d_2.showToast(activity, activity.getString(R.string.add_title_or_note_first))
                        return
                    }
                }
                // Toggles by passing the inverse of the task's current bookmark flag.
                activity.updateBookmarkView(!activity.taskTableEntity.isBookmarked)
            }

            9 -> {
                val adapter = target as MoveTaskAdapter
                val category = payload as CategoryTableEntity
                // Does nothing when the adapter has no listener set.
                adapter.clickListener?.invoke(category)
            }

            10 -> {
                val binding = target as FragmentViewCategoriesBinding
                val fragment = payload as ViewCategoriesFragment
                logFirebaseEvent("edit_ctg_click", "edit_ctg_click")
                var actionStringId = R.string.edit
                // The label is compared with the localized Edit string. A different label, such as
                // Done, means edit mode is on, so all categories are saved before edit mode ends.
                if (binding.actionText.text != fragment.getString(R.string.edit)) {
                    fragment.taskViewModel.updateAllCategories(fragment.allCategories)
                }
                val selectedItems = fragment.selectedItems
                // The fragment's binding must still exist; !! throws after its view is destroyed.
                val contentBinding = fragment.binding!! as FragmentViewCategoriesBinding
                val noItemsView = contentBinding.emptyState.container as ConstraintLayout
                val viewEditCategoryAdapter = fragment.viewEditCategoryAdapter
                val wasEditable = viewEditCategoryAdapter.editable
                // Entering edit mode lists every category and hides the empty state and the New
                // category row. Leaving it shows that row again, lists only the selected items and
                // shows the empty state only when none are selected.
                viewEditCategoryAdapter.editable = !wasEditable
                // The label switches to Done only when entering edit mode; otherwise it stays
                // Edit.
                if (!wasEditable) {
                    actionStringId = R.string.done
                }
                if (!wasEditable) {
                    contentBinding.bottomLayout.makeGone()
                    noItemsView.makeGone()
                    viewEditCategoryAdapter.setItems(fragment.categoryItems)
                } else {
                    // Leaving edit mode first hides the keyboard from the clicked view.
                    view!!.hideKeyboardFromView()
                    contentBinding.bottomLayout.makeVisible()
                    // updateEmptyState runs first. The empty view is then forced visible when no
                    // items are selected.
                    fragment.updateEmptyState()
                    if (selectedItems.isEmpty()) {
                        noItemsView.makeVisible()
                    }
                    viewEditCategoryAdapter.setItems(selectedItems)
                }
                // The label now names the action the next tap will take.
                contentBinding.actionText.text = fragment.getString(actionStringId)
            }

            11 -> {
                val adapter = target as ViewEditCategoryAdapter
                val category = payload as CategoryTableEntity
                // Forwards the delete to the adapter's listener, if one is set.
                adapter.onDeleteListener?.invoke(category)
            }

            12 -> {
                // Hands the keypad and the pressed key's TextView to the keypad's static key
                // handler.
                GoodPinKeyPad.onKeyClicked(target as GoodPinKeyPad, payload as TextView)
            }

            13 -> {
                val fragment = target as EditTaskFragment
                val binding = payload as EditTaskBinding
                logFirebaseEvent("editor_BookMark_click", "editor_BookMark_click")
                val taskFullData = fragment.taskFullData
                val fullData = taskFullData
                // With no task data or no task entity loaded, the tap is ignored without a
                // message.
                if (fullData != null) {
                    val taskEntity = fullData.taskTableEntity
                    if (taskEntity != null) {
                        // The flag is flipped before saving. If saveTask throws, the in-memory
                        // flag stays flipped, the icon and toast are skipped, and the trace is
                        // printed.
                        try {
                            taskEntity.isBookmarked = !taskEntity.isBookmarked
                            fragment.saveTask()
                            MainBaseBottomSheetFragment.setCheckedIcon(
                                binding.bookmarkIcon,
                                taskEntity.isBookmarked
                            )
                            // The toast text follows the new state: bookmarked after turning it
                            // on, unbookmarked after turning it off.
                            com.bumptech.glide.d_2.showToast(
                                fragment,
                                if (taskEntity.isBookmarked) {
                                    fragment.getString(R.string.task_bookmarked)
                                } else {
                                    fragment.getString(R.string.task_unbookmarked)
                                }
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                // Handles every other kind, including negative values and values above 13.
                val adapter = target as LanguageScreenAdapter
                val item = payload as LanguageItem
                // Clears the busy flag and stores the chosen item before the listener is called.
                adapter.busy = false
                adapter.selectedItem = item
                adapter.listener?.invoke(item)
                // Redraws every row, so the previously selected language loses its mark as well.
                adapter.notifyDataSetChanged()
            }
        }
    }
}

/*
 * Dispatches taps in the edit task menu by type number: delete (0), bookmark (1), move (2), edit
 * title (3) and complete (any other). Every branch works on the menu's taskFullData and, through
 * viewModelFactory's delegate cast to EditTaskFragment, on the edit sheet underneath. Move, edit
 * and complete dismiss the menu before acting on the edit sheet, and complete also closes the
 * sheet. Bookmark and complete save changes through taskViewModel.updateTask.
 */
package app.edittask

import android.view.View
import app.activity.DispatchSupplier
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.MainBaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.focusAndShowKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.playDefaultSound
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskMenuFragment

/**
 * Handles the edit task menu: delete (0), bookmark (1), move (2), edit (3) and complete (other types).
 */
class EditTaskMenuClickListener(
    private val menuFragment: EditTaskMenuFragment,
    private val typeEnum: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (typeEnum) {
            0 -> {
                logFirebaseEvent("editor_delete_click", "editor_delete_click")
                // The confirmation dialog is shown only when a task entity exists; the reaction to
                // confirming it is left to DispatchSupplier built with the menu fragment.
                menuFragment.taskFullData?.taskTableEntity?.let { task ->
                    menuFragment.apply {
                        showDeleteDialogFragment(
                            getString(R.string.remove_task),
                            getString(R.string.please_confirm_to_remove_task),
                            getString(R.string.remove_task),
                            DispatchSupplier(menuFragment, 26)
                        )
                    }
                }
            }
            1 -> {
                menuFragment.taskFullData?.taskTableEntity?.let { task ->
                    try {
                        // The flag is flipped on the in-memory entity and then saved. The edit
                        // sheet's bookmark icon and the toast both follow the new value.
                        task.isBookmarked = !task.isBookmarked
                        menuFragment.taskViewModel.updateTask(task)
                        menuFragment.dismiss()

                        menuFragment.viewModelFactory?.let {
                            val fragment = it.delegate as EditTaskFragment
                            MainBaseBottomSheetFragment.setCheckedIcon(
                                fragment.binding.bookmarkIcon,
                                task.isBookmarked
                            )
                        }
                        if (task.isBookmarked) {
                            com.bumptech.glide.d_2.showToast(menuFragment, menuFragment.getString(R.string.item_added_to_bookmarked))
                        } else {
                            com.bumptech.glide.d_2.showToast(menuFragment, menuFragment.getString(R.string.item_removed_from_bookmarked))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                menuFragment.dismiss()
                menuFragment.viewModelFactory?.let { fragment ->
                    (fragment.delegate as EditTaskFragment).showMoveCategoryDialog()
                }
            }
            3 -> {
                menuFragment.dismiss()
                menuFragment.viewModelFactory?.let { fragment ->
                    (fragment.delegate as EditTaskFragment).binding.titleEditText.apply {
                        this.clearFocus()
                        this.requestFocus()
                        this.focusAndShowKeyboard()
                    }
                }
            }
            else -> {
                // Marks the task done with the current time as its completion time, saves it and
                // cancels its alarm.
                menuFragment.taskFullData?.taskTableEntity?.taskDone = true
                menuFragment.taskFullData?.taskTableEntity?.completedAt = System.currentTimeMillis()
                menuFragment.taskFullData?.taskTableEntity?.let {
                    menuFragment.taskViewModel.updateTask(it)
                }
                menuFragment.taskFullData?.let {
                    menuFragment.taskViewModel.cancelAlarm(it)
                }

                // Refreshes the add-task notification using the user's notification setting, and
                // plays the default sound when a context is available.
                menuFragment.activity?.showAddTaskNotification(
                    menuFragment.settingsViewModel.isNotificationEnabled(),
                    menuFragment.addTaskNotificationRepository
                )
                menuFragment.context?.let { it.playDefaultSound() }

                menuFragment.dismiss()
                menuFragment.viewModelFactory?.let { fragment ->
                    (fragment.delegate as EditTaskFragment).dismiss()
                }
            }
        }
    }
}

/** The edit sheet's title field. */
private val app.ui.binding.EditTaskBinding.titleEditText get() = titleText

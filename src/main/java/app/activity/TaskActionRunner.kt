/*
 * Runs one of several unrelated UI actions, chosen by kind when it is invoked. Each branch casts
 * first and second to the types it expects, so a wrong pairing fails with ClassCastException only
 * at invoke time. The branches cover PIN setup with confirmation, turning off task notifications,
 * removing tags from a widget screen or an edited task, deleting a category, reading the 24-hour
 * clock setting for a list row, and restoring a deleted task on the calendar or home screen.
 */
package app.activity

import android.text.format.DateFormat
import android.util.Log
import androidx.fragment.app.Fragment
import app.completetask.callbacks.CompleteTaskViewHolder
import app.helpers.AppHelpers
import app.ui.binding.FragmentNotificationSettingBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.runWithDelay
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockTypeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.notification.NotificationSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity

/**
 * Kind selects the action, and first and second are cast to fixed types for that kind. Any kind
 * without a branch of its own (1, or above 7) runs the HomeFragment undo-delete branch.
 */
class TaskActionRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val enterText = first as String?
                val fragment = second as AppLockTypeFragment
                // An empty or null entry does nothing at all, and the PIN view is not cleared.
                if (!enterText.isNullOrEmpty()) {
                    // On the first entry the code is stored and the screen switches to confirm
                    // mode. On the second entry the code must equal the stored one. For example,
                    // 1234 then 1234 calls completeLockSetup, while 1234 then 4321 keeps confirm
                    // mode on and shows the mismatch text.
                    if (!fragment.isConfirming) {
                        fragment.lockCode = enterText
                        fragment.isConfirming = true
                        fragment.binding!!.titleText.text = fragment.getString(R.string.confirm_your_password)
                        fragment.applyBackIcon(R.drawable.ic_back)
                    } else {
                        if (fragment.lockCode == enterText) {
                            fragment.isConfirming = false
                            fragment.completeLockSetup()
                        } else {
                            fragment.binding!!.titleText.text = fragment.getString(R.string.passwords_do_not_match)
                            // The error color is applied only while the fragment has a context.
                            // The mismatch text is set either way.
                            fragment.context?.let { c ->
                                val colorError = c.getColorOrDefault(R.color.font_error_pwd)
                                fragment.binding!!.titleText.setTextColor(colorError)
                            }
                            // The follow-up action runs 700 ms later, so the mismatch message
                            // stays visible for at least that long.
                            fragment.runWithDelay(700, AppLockTypeAction(fragment, 3))
                        }
                    }
                    // Runs after every non-empty entry, matched or not, so the next entry starts
                    // blank.
                    fragment.binding!!.pinView.clearPin()
                }
            }
            2 -> {
                val binding = first as FragmentNotificationSettingBinding
                val fragment = second as NotificationSettingFragment
                // The switch, the stored setting and the status text are all set to the off state
                // together.
                binding.notificationSwitch.isChecked = false
                fragment.viewModel.setTaskFromNotification(false)
                binding.statusText.text = fragment.getStatusText(false)
            }
            3 -> {
                val activity = first as AddExpandedWidgetTaskActivity
                val tag = second as TaskTag
                // Only the activity's in-memory list changes here, and refreshTagList redraws from
                // it.
                activity.tags.remove(tag)
                activity.refreshTagList()
            }
            4 -> {
                val task = first as TaskFullData
                val fragment = second as CalendarFullViewFragment
                // Clearing taskDeleted and writing the entity back restores the task before its
                // alarm is set again.
                task.taskTableEntity.taskDeleted = false
                fragment.taskViewModel.updateTask(task.taskTableEntity)
                // A task with no reminder uses reminder id 0.
                val reminderId = task.taskReminder?.reminderId?.toInt() ?: 0
                // With no context the alarm step is skipped, but the permission request below
                // still runs.
                fragment.context?.let {
                    AppHelpers.scheduleTaskAlarm(
                        it,
                        task.taskTableEntity,
                        task.taskReminder,
                        task.taskTableEntity.taskId.toInt(),
                        reminderId,
                    )
                }
                fragment.activity?.let { com.bumptech.glide.d_2.updateWidgets(it, "$fragment _showSnackAfterDelete") }
                fragment.requestNotificationPermission()
            }
            5 -> {
                val fragment = first as ViewCategoriesFragment
                val category = second as CategoryTableEntity
                val dialogMessage = fragment.getString(R.string.category_will_be_deleted)
                com.bumptech.glide.d_2.showToast(fragment, dialogMessage)
                // The color row that matches the category's color is marked as no longer added to
                // the main category before the category is deleted. If no row matches, only the
                // delete runs.
                val savedColor = fragment.taskViewModel.getSingleCategoryColor(category.categoryColor)
                savedColor?.isColorAddedToMainCat = false
                savedColor?.let { fragment.taskViewModel.updateCategoryColorTable(it) }
                fragment.taskViewModel.deleteCategory(category)
            }
            6 -> {
                val holder = first as CompleteTaskViewHolder
                // Reads the device's 24-hour setting through the adapter's context and stores it
                // on the holder.
                holder.use24Hour = DateFormat.is24HourFormat((second as CompleteTaskAdapter).context)
            }
            7 -> {
                val fragment = first as EditTaskFragment
                val tag = second as TaskTag
                fragment.taskViewModel.deleteTag(tag)
                // The tag is removed both from storage, through the view model, and from the
                // task's in-memory list. If that list or the task data is null, the in-memory
                // removal is skipped.
                fragment.taskFullData?.tagList?.remove(tag)
                fragment.refreshTagList()
            }
            else -> {
                val task = first as TaskFullData
                val fragment = second as HomeFragment
                task.taskTableEntity.taskDeleted = false
                fragment.taskViewModel.updateTask(task.taskTableEntity)
                val reminderId = task.taskReminder?.reminderId?.toInt() ?: 0
                fragment.context?.let {
                    AppHelpers.scheduleTaskAlarm(
                        it,
                        task.taskTableEntity,
                        task.taskReminder,
                        task.taskTableEntity.taskId.toInt(),
                        reminderId,
                    )
                }
                fragment.activity?.let { com.bumptech.glide.d_2.updateWidgets(it, "$fragment _showSnackAfterDelete") }
                fragment.requestNotificationPermission()
            }
        }
    }
}

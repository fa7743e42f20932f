/*
 * Routes the one-argument callbacks of the expanded-widget add-task activity. The `type` fixed at
 * construction picks one branch, and the untyped argument is cast to what that branch expects, so
 * a mismatched argument throws ClassCastException. Branches update the activity's category
 * selection, images, reminder, tags and touch and clock settings through its fields and helpers.
 * Some open ReminderFragment or DueDateCalendarViewFragment, whose results come back through new
 * callbacks: type 9 of this class for reminders and WidgetTaskSelectionCallback type 1 for dates.
 * Types 3 and 4 leave for MainActivity in a new task.
 */
package velvavo

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.activity.TaskActionRunner
import app.callbacks.MultiTypeCallback
import app.editor.listeners.PopupController
import app.util.CallbackAdapter
import com.google.android.material.textfield.TextInputEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDialogSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity

class AddWidgetTaskCallback(val activity: AddExpandedWidgetTaskActivity, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (type) {
            // This observes the category list. An empty list leaves tempList and the selection
            // untouched.
            0 -> {
                // categories observer
                val categories = any as MutableList<CategoryTableEntity>
                if (categories.isNotEmpty()) {
                    // toMutableList copies the list, so later edits to tempList do not touch the
                    // observed list.
                    activity.tempList = categories.toMutableList()
                    // select saved one
                    activity.tempList.filter { category -> category.categoryId == activity.taskEntity.categoryId }.takeIf { it.isNotEmpty() }?.let {
                        (activity.lazyTertiary.value as AddTaskCategoryListAdapter).selectedPosition = activity.tempList.indexOf(it.first())
                        // The first category whose id matches the task's categoryId is marked in
                        // the adapter by its index in tempList and then applied. With no match,
                        // nothing is selected.
                        activity.setCategory(it.first())
                    }
                }
            }
            1 -> {
                val view1 = any as View
                activity.clearAllFocus()
                // A custom reminder needs a chosen time. Without one, only a toast is shown.
                if (activity.buildDateTimeSelect().isTimeSelected) {
                    val currentReminder = activity.taskReminder
                    val dateTimeData = activity.buildDateTimeSelect()
                    // Type 9 of this class stores the returned TaskReminder and refreshes the
                    // reminder text.
                    val reminderCallback = AddWidgetTaskCallback(activity, 9)
                    val fragmentInstance = ReminderFragment::class.java.newInstance() as DialogFragment
                    val existingFragment =
                        activity.supportFragmentManager.findFragmentByTag(fragmentInstance.javaClass.simpleName)
                    // A dialog already added under the same class-name tag is not shown again,
                    // which stops double taps from stacking copies.
                    if (existingFragment != null && existingFragment.isAdded) {
                        logMessage("showFragment:added not")
                    } else {
                        logMessage("showFragment:added once")
                        showDialogSafely(activity, fragmentInstance, fragmentInstance.javaClass.simpleName)
                    }
                    // Arguments and the listener are set on the new instance even when showing it
                    // was skipped.
                    val curFrag = fragmentInstance as ReminderFragment
                    curFrag.applyArguments(currentReminder, dateTimeData)
                    curFrag.listener = MultiTypeCallback(reminderCallback, 1)
                } else {
                    // a time must be selected before a reminder can be added
                    val warnMsg = activity.getString(R.string.please_select_time_to_add_custom_reminder)
                    com.bumptech.glide.d_2.showToast(activity, warnMsg)
                }
            }
            2 -> {
                // Picked images arrive as a nullable list. Null skips the append, but the logging
                // below still runs.
                val selectionArrayLists = any as ArrayList<Images>?
                if (selectionArrayLists != null) {
                    val combinedList = activity.attachedImages
                    // New images are appended in place to the activity's list, so the adapter gets
                    // old and new together: two attached plus three picked gives five items. If
                    // attachedImages is null, nothing is appended or shown.
                    combinedList?.addAll(selectionArrayLists)
                    if (combinedList != null && combinedList.isNotEmpty()) {
                        activity.binding.imagesRecyclerView.makeVisible()
                        activity.imageHorizontalAdapter.setItems(combinedList)
                    }
                }
                logMessage("IMAGE_PATH: ${activity.attachedImages}")
                val combinedList = activity.attachedImages
                logMessage("IMAGE_PATH: ${combinedList?.size}")
            }
            // On back press this task is closed entirely and then MainActivity starts.
            // FLAG_ACTIVITY_NEW_TASK places MainActivity in its own task rather than the one just
            // removed.
            3 -> {
                // back press
                activity.finishAndRemoveTask()
                Intent(activity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { activity.startActivity(it) }
            }
            // This is the same exit as type 3, triggered by a View click.
            4 -> {
                val view2 = any as View
                activity.finishAndRemoveTask()
                Intent(activity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also { activity.startActivity(it) }
            }
            // Opens the due-date picker preloaded with the current date, time and repeat. The
            // picker's result is routed to WidgetTaskSelectionCallback type 1.
            5 -> {
                val view3 = any as View
                activity.clearAllFocus()
                val dateTimeData = activity.buildDateTimeSelect()
                val preRepeat = activity.taskRepeat
                val selectionCallback = WidgetTaskSelectionCallback(activity, 1)
                val fragmentInstance1 = DueDateCalendarViewFragment::class.java.newInstance() as DialogFragment
                val existingFragment1 =
                    activity.supportFragmentManager.findFragmentByTag(fragmentInstance1.javaClass.simpleName)
                if (existingFragment1 != null && existingFragment1.isAdded) {
                    logMessage("showFragment:added not")
                } else {
                    logMessage("showFragment:added once")
                    showDialogSafely(activity, fragmentInstance1, fragmentInstance1.javaClass.simpleName)
                }
                val curFrag1 = fragmentInstance1 as DueDateCalendarViewFragment
                curFrag1.applySelection(dateTimeData, preRepeat)
                curFrag1.pickerHelper = CallbackAdapter(selectionCallback,2)
            }
            // Types 6 and 7 do the same thing: they drop focus from the name field and dismiss the
            // popup held in lazySecondary.
            6 -> {
                val edt_task_name = any as TextInputEditText
                edt_task_name.clearFocus()
                val popupHelper = activity.lazySecondary.value as PopupController
                popupHelper.dismiss()
            }
            7 -> {
                val edt_task_name1 = any as TextInputEditText
                edt_task_name1.clearFocus()
                val popupHelper = activity.lazySecondary.value as PopupController
                popupHelper.dismiss()
            }
            8 -> {
                val view4 = any as View
                // The keyboard is hidden before the image picker launches.
                hideKeyboard(activity)
                activity.imagePickerLauncher.launch()
            }
            9 -> {
                // Receives the reminder chosen in the ReminderFragment opened by type 1.
                val reminder = any as TaskReminder
                activity.taskReminder = reminder
                activity.updateReminderText()
            }
            10 -> {
                val taskTag = any as TaskTag
                // Asks for confirmation before deleting the tag. The TaskActionRunner with type 3
                // carries the tag into the dialog's action.
                showDeleteDialog(
                    activity,
                    activity.getString(R.string.delete_tag),
                    activity.getString(R.string.discription_delete_tag),
                    activity.getString(R.string.delete_tag),
                    TaskActionRunner(3,activity, taskTag)
                )
            }
            11 -> {
                val bool = any as Boolean
                // true installs WidgetTouchListener(0) on the content layout and false installs
                // WidgetTouchListener(1). Either one replaces any earlier touch listener.
                if (bool) {
                    activity.binding.contentLayout.setOnTouchListener(WidgetTouchListener(0))
                } else{
                    activity.binding.contentLayout.setOnTouchListener(WidgetTouchListener(1))
                }
            }
            12 -> {
                val bool = any as Boolean
                // The flag is inverted: true sets is24Hour to false.
                activity.is24Hour = !bool
            }
            13 -> {
                val newTag = any as String
                activity.addTag(newTag)
            }
            else -> {
                // Any type not matched above, such as 14 or -1, lands here. This handles back
                // press in the tag field: empty text only clears focus, and other text is added as
                // a tag.
                val edt_task_name2 = any as TextInputEditText
                val taskTag = edt_task_name2.text.toString()
                if (taskTag.isEmpty()) {
                    logMessage("onEditTextBackPress->isEmpty")
                    edt_task_name2.clearFocus()
                } else {
                    logMessage("onEditTextBackPress->isEmpty not")
                    activity.addTag(taskTag)
                }
            }
        }
    }
}

/**
 * These wrappers let the branches above call these extensions as plain functions.
 */
private fun showDialogSafely(activity: androidx.appcompat.app.AppCompatActivity, dialog: androidx.fragment.app.DialogFragment, tag: String) =
    activity.showDialogSafely(dialog, tag)

private fun hideKeyboard(activity: android.app.Activity) = activity.hideKeyboard()

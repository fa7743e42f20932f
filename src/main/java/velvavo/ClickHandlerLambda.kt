/*
 * Dispatches UI events of the widget add-task screen, and the kind fixed at construction chooses
 * the action, so one class serves as several callbacks. Every branch reads or writes state held on
 * the AddTaskFromWidgetActivity it was built with: its binding, popup controller, task entity,
 * item list and date selection. Each kind casts the argument to the type it expects, such as a
 * text field, a Boolean, a category list or a DueDate. Several branches end the activity, and the
 * save branch hands the filled entity to AddExpandedWidgetTaskActivity.
 */
package velvavo

import android.content.Intent
import com.bumptech.glide.d_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DueDate
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity

class ClickHandlerLambda(
    private val activity: AddTaskFromWidgetActivity,
    private val kind: Int,
) : Function1<Any, Unit> {

    /**
     * Kinds 0 to 6 each have a branch, and any other kind falls to the else branch, which does the
     * same as kind 6.
     */
    override fun invoke(view: Any) {
        when (kind) {
            1 -> {
                val editText = view as TextInputEditText
                editText.clearFocus()
                activity.popupController.value.dismiss()
                // The flag is cleared before requestFocus, so one pending refocus restores focus
                // once; later calls only clear focus and dismiss the popup.
                if (activity.refocusPending) {
                    activity.refocusPending = false
                    editText.requestFocus()
                }
            }
            2 -> {
                // A null text stays null here, and the toString calls below then store the text
                // "null" as the title or description.
                val titleText: String? = activity.binding.titleInput.text?.toString()
                val descriptionText: String? = activity.binding.descriptionInput.text?.toString()
                val taskEntity = activity.taskEntity
                // The id comes from the clock plus 2 and createdAt from a second clock read, so
                // with the clock at 1000 the id is 1002 and createdAt is at least 1000.
                taskEntity.setTaskId(System.currentTimeMillis() + 2L)
                taskEntity.setTaskDescription(descriptionText.toString())
                taskEntity.setTaskTitle(titleText.toString())
                taskEntity.setCreatedAt(System.currentTimeMillis())
                // The widget activity is finished before the expanded editor starts, and the
                // entity, repeat days and reminder travel as extras under the keys below.
                activity.finishAndRemoveTask()
                val intent = Intent(activity, AddExpandedWidgetTaskActivity::class.java)
                intent.putExtra("repeatSelectDaysAdd", activity.taskRepeat)
                intent.putExtra("taskTableEntity", taskEntity)
                intent.putExtra("taskReminder", activity.taskReminder)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
            4 -> {
                // The flag stores the opposite of the Boolean passed in, so true gives false.
                activity.is24HourFormat = !(view as Boolean)
            }
            // Like kind 1, but with no refocus check.
            0 -> {
                (view as TextInputEditText).clearFocus()
                activity.popupController.value.dismiss()
            }
            3 -> {
                val categoryList = view as List<CategoryTableEntity>
                logMessage("categories: " + categoryList.size)
                // The two checks are exclusive: an empty list passes the add_category string to
                // d_2.showToast and closes the screen, and a non-empty one fills the picker.
                if (categoryList.isEmpty()) {
                    d_2.showToast(activity, activity.getString(R.string.add_category))
                    activity.finishAndRemoveTask()
                }
                if (categoryList.isNotEmpty()) {
                    activity.items = categoryList.toMutableList()
                    // items is a copy of categoryList, so indexOf finds its first element at 0 and
                    // selectedPosition becomes 0, matching the category shown.
                    val activeCategory = categoryList.first() as CategoryTableEntity
                    activity.lazyFooter.value.selectedPosition =
                        activity.items.indexOf(activeCategory)
                    activity.updateCategoryView(activeCategory)
                }
            }
            6 -> {
                hideKeyboardFromView(activity.binding.titleInput)
                activity.finishAndRemoveTask()
            }
            5 -> {
                val dueDate = view as DueDate
                // Only DueDate.TODAY changes anything: the selection takes the date from
                // c_2.defaultTaskTime() and is marked as chosen, and other values are ignored.
                if (dueDate == DueDate.TODAY) {
                    val dateTimeModel = activity.dateTimeSelect
                    dateTimeModel.date = c_2.defaultTaskTime()
                    dateTimeModel.isDateSelected = true
                }
            }
            else -> {
                hideKeyboardFromView(activity.binding.titleInput)
                activity.finishAndRemoveTask()
            }
        }
    }
}

/* The entity's fields under the setter names this handler uses. */
private fun com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity.setTaskId(value: Long) {
    taskId = value
}

private fun com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity.setTaskDescription(value: String) {
    taskDescription = value
}

private fun com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity.setTaskTitle(value: String) {
    taskTitle = value
}

private fun com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity.setCreatedAt(value: Long) {
    createdAt = value
}

/**
 * Lets the branches above call the view extension with the view as an argument.
 */
private fun hideKeyboardFromView(view: android.view.View) = view.hideKeyboardFromView()

/*
 * Handles two-argument callbacks for the expanded-widget add-task activity, with `type` choosing
 * the branch. Type 0 asks for confirmation before deleting an image. Type 1 takes the date, time
 * and repeat result from the due-date picker. Any other type sets the priority. The last two write
 * into the activity's taskEntity, taskRepeat or taskReminder and then call its matching update
 * method.
 */
package velvavo

import app.util.formatDateAndTime
import app.util.formatTime
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class WidgetTaskSelectionCallback(val activity: AddExpandedWidgetTaskActivity, val type: Int) : Function2<Any, Any, Unit> {
    override fun invoke(any: Any, second: Any) {
        when (type) {
            // The image and its adapter position are passed to ImageDeleteAction as the delete
            // dialog's action.
            0 -> {
                val image = any as Images
                val position = second as Int
                showDeleteDialog(
                    activity,
                    activity.getString(R.string.delete),
                    activity.getString(R.string.discription_delete_image),
                    activity.getString(R.string.delete),
                    ImageDeleteAction(activity, image, position, 0)
                )
            }
            1 -> {
                val imageDataCallback = any as DateTimeSelect
                val taskRepeat = second as TaskRepeat
                // The incoming repeat takes over the existing repeatId and this task's id. taskId
                // is set after the assignment, but it still reaches the activity because the
                // activity holds the same object.
                taskRepeat.repeatId = activity.taskRepeat.repeatId
                activity.taskRepeat = taskRepeat
                taskRepeat.taskId = activity.taskEntity.taskId
                val cal = imageDataCallback.date.time
                val date = imageDataCallback.date
                activity.taskEntity.dateSelect = imageDataCallback.isDateSelected
                activity.taskEntity.timeSelect = imageDataCallback.isTimeSelected
                activity.taskEntity.minutes = imageDataCallback.minute
                activity.taskEntity.hours = imageDataCallback.hour
                // Four cases pick the label: date and time, time only, date only, or neither. The
                // last case clears the label with 0 and an empty string.
                if (imageDataCallback.isDateSelected && imageDataCallback.isTimeSelected) {
                    formatDateAndTime("MMM dd, yyyy", "dd MMM yyyy, hh:mm aaa", date, DateTimePickedAction(activity, cal, 0))
                } else if (imageDataCallback.isTimeSelected) {
                    formatTime(date, false, DateTimePickedAction(activity, cal, 1))
                } else if (imageDataCallback.isDateSelected) {
                    // Date-only labels use English month names in MMM dd, yyyy form: a
                    // three-letter month, a two-digit day and a four-digit year. The string is
                    // parsed back, and the label is set only if parsing yields a date.
                    val formatter: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                    val cat: String = formatter.format(date)
                    val curDate = formatter.parse(cat)
                    curDate?.let {
                        activity.setDateText(cal, cat)
                    }
                } else {
                    activity.setDateText(0, "")
                }
                // Without a date the reminder is cleared
                if (!imageDataCallback.isDateSelected) {
                    activity.taskReminder.reminderAdded = false
                    activity.taskReminder = activity.taskReminder
                }
                // This runs in every case, so the reminder label reflects any change made above.
                activity.updateReminderText()
            }
            else -> {
                // The second argument is cast to Int but never used.
                val select_priority = any as Priority
                val none = second as Int
                activity.taskEntity.priority = select_priority
                activity.updatePriorityView()
            }
        }
    }
}

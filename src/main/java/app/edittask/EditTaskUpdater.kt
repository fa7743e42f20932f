/*
 * Applies a choice from a picker to the task open in the edit fragment. Type 0 expects a Priority
 * and an Int, sets the priority, refreshes the icon and saves. Any other type expects a
 * DateTimeSelect and a TaskRepeat: it saves the repeat, writes the date and time flags onto the
 * entity, builds the due date text, saves the task and then adjusts the reminder, the widgets and
 * the alarm. Wrong argument types throw ClassCastException at the casts.
 */
package app.edittask

import app.helpers.AppHelpers
import app.util.ActivityHelper
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Applies a priority selection (type 0) or a date/time/repeat selection (other types) to the edited task.
 */
class EditTaskUpdater(private val fragment: EditTaskFragment, private val typeEnum: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (typeEnum) {
            0 -> {
                val priority = p1 as Priority
                val sortOrder = p2 as Int
                // Plain let, not ?.let, so the icon refresh and save run even when taskFullData is
                // null; only the priority assignment is skipped.
                fragment.taskFullData.let {
                    it?.taskTableEntity?.priority = priority
                    fragment.updatePriorityIcon()
                    fragment.saveTask()
                }
            }
            else -> {
                val dateTimeSelect = p1 as DateTimeSelect
                val taskRepeatModel = p2 as TaskRepeat
                fragment.taskFullData?.let {
                    // The new repeat model takes over the current repeat's id, or 0 when the task
                    // has none yet, before it replaces the old one and gets the task id.
                    val repeatId: Long = it.taskRepeat?.repeatId ?: 0
                    taskRepeatModel.repeatId = repeatId
                    it.taskRepeat = taskRepeatModel

                    it.taskRepeat?.taskId = it.taskTableEntity.taskId
                    // The elvis return leaves the whole invoke if taskRepeat is null at this
                    // point.
                    fragment.taskViewModel.updateTaskRepeat(it.taskRepeat ?: return)

                    val date: Date = dateTimeSelect.date
                    val timeInMillis: Long = dateTimeSelect.date.time
                    fragment.taskFullData?.taskTableEntity?.dateSelect =
                        dateTimeSelect.isDateSelected
                    fragment.taskFullData?.taskTableEntity?.timeSelect =
                        dateTimeSelect.isTimeSelected
                    fragment.taskFullData?.taskTableEntity?.minutes = dateTimeSelect.minute
                    fragment.taskFullData?.taskTableEntity?.hours = dateTimeSelect.hour

                    // Due text by case: date and time goes through the date-with-time formatter,
                    // time only through the time formatter, and date only through a local "MMM dd,
                    // yyyy" English format. With neither, the due date is cleared to 0 and an
                    // empty string. Every case stores the picker's full timestamp.
                    if (dateTimeSelect.isDateSelected && dateTimeSelect.isTimeSelected) {
                        ActivityHelper.getFormattedDateWithTimeUsingCallBack(
                            "MMM dd, yyyy",
                            "dd MMM yyyy, hh:mm aaa",
                            date,
                            DateTimeFormatCallback(
                                fragment,
                                timeInMillis,
                                0
                            )
                        )
                    } else {
                        if (dateTimeSelect.isTimeSelected) {
                            ActivityHelper.getTimeFormattedUsingCallback(
                                date,
                                false,
                                DateTimeFormatCallback(fragment, timeInMillis, 1)
                            )
                        } else {
                            if (dateTimeSelect.isDateSelected) {
                                val simpleDateFormat =
                                    SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                                val format: String = simpleDateFormat.format(date)
                                val parse: Date? = simpleDateFormat.parse(format)
                                // The formatted text is parsed back, and setDueDate runs only when
                                // the parse succeeds; the parsed time itself is not stored.
                                parse?.time?.let {
                                    fragment.setDueDate(timeInMillis, format)
                                }
                            } else {
                                fragment.setDueDate(0, "")
                            }
                        }
                    }
                    fragment.saveTask()

                    // Without a date the reminder is switched off and its alarm cancelled.
                    if (!dateTimeSelect.isDateSelected) {
                        fragment.taskFullData?.taskReminder?.reminderAdded = false
                        // Reminder id 0 is used when there is no reminder.
                        fragment.context?.let { AppHelpers.cancelAlarm(fragment.taskFullData?.taskReminder?.reminderId?.toInt() ?: 0, it) }
                        fragment.taskFullData?.taskReminder?.let { it1 ->
                            fragment.updateReminder(
                                it1,
                                null
                            )
                        }
                    }

                    // Home-screen widgets are refreshed with a tag built from the fragment's
                    // string form.
                    fragment.activity?.let { activity ->
                        com.bumptech.glide.d_2.updateWidgets(activity, "${fragment} _setDateTask")
                    }
                    fragment.updateReminderText()

                    // Schedules the alarm again from the updated entity and reminder, with both
                    // ids narrowed to Int.
                    fragment.context?.let { context1 ->
                        AppHelpers.scheduleTaskAlarm(
                            context1,
                            it.taskTableEntity,
                            it.taskReminder,
                            it.taskTableEntity.taskId.toInt(),
                            it.taskReminder?.reminderId?.toInt() ?: 0
                        )
                    }
                }
            }
        }
    }
}

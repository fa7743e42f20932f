/*
 * Serves two roles on the add-task screen. Mode 0 opens the priority popup, anchored to a row
 * chosen from the activity's keyboard and image-section flags. Any other mode applies a ReminderAt
 * choice to the activity's taskReminder. A fixed offset sets reminderAdded, stores the offset in
 * milliseconds and refreshes the reminder text through the activity. Any other ReminderAt value
 * only resets the reminder views, and only when their text is empty.
 */
package app.listeners

import android.view.View
import app.ui.binding.DetailScreenBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setImageTint
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import app.snooze.ui.MultiActionCallback
import java.util.concurrent.TimeUnit

class PriorityClickListener(private val activity: AddTaskActivity,val binding: DetailScreenBinding  ,  val mode: Int) :
    (Any) -> Unit {
    override fun invoke(item: Any) {
        when (mode) {
            0 -> {
                item as View
                logFirebaseEvent("task_scr_priority_click", "task_scr_priority_click")


                // The keyboard row wins, then the image row, then rowTwo; for example, with the
                // keyboard shown and images visible, the popup anchors to rowThree. The chosen
                // item is delivered through MultiActionCallback with code 4.
                activity.priorityPopUpMenu.value.showAt(
                    if (activity.isKeyboardShown) binding.rowThree else if (activity.isImageSectionVisible) binding.rowFour else binding.rowTwo,
                    MultiActionCallback(4, activity, binding)
                )


            }

            else -> {
                item as ReminderAt
                // reminderAt is stored before the branch, so the else case also keeps the new
                // value.
                activity.taskReminder.reminderAt = item

                when (item) {
                    ReminderAt.FIVE_MINUTES -> {
                        activity.taskReminder.reminderAdded = true
                        // reminderDateTime holds a length of time, not a clock time: 5 minutes is
                        // 300000 ms, 15 is 900000 and 20 is 1200000.
                        activity.taskReminder.reminderDateTime =
                            TimeUnit.MINUTES.toMillis(5)
                        activity.updateReminderText()

                    }

                    ReminderAt.FIFTEEN_MINUTES -> {
                        activity.taskReminder.reminderAdded = true
                        activity.taskReminder.reminderDateTime =
                            TimeUnit.MINUTES.toMillis(15)
                        activity.updateReminderText()
                    }

                    ReminderAt.TWENTY_MINUTES -> {
                        activity.taskReminder.reminderAdded = true
                        activity.taskReminder.reminderDateTime =
                            TimeUnit.MINUTES.toMillis(20)
                        activity.updateReminderText()
                    }

                    ReminderAt.ONE_HOUR -> {
                        activity.taskReminder.reminderAdded = true
                        activity.taskReminder.reminderDateTime =
                            TimeUnit.HOURS.toMillis(1)
                        activity.updateReminderText()
                    }

                    else -> {
                        // For other values, reminderAdded and reminderDateTime keep their previous
                        // contents; the text is hidden and the icon reset to gray only when no
                        // reminder text is shown.
                        val textView = binding.reminderText
                        val imageView = binding.reminderIcon

                        if (textView.text.isEmpty()) {
                            textView.makeGone()
                            imageView.setImageResource(R.drawable.ic_reminder)
                            imageView.setImageTint(R.color.gray)
                        }
                    }
                }
            }
        }
    }
}

package formatting

import android.widget.TextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import datetime.showDateTime

/**
 * Shows the task's due date and time in textView, on the 24-hour clock when use24Hour is set.
 */
fun setTaskDateTime(task: TaskTableEntity, textView: TextView, use24Hour: Boolean) {
    task.showDateTime(textView, use24Hour)
}

package datetime

import android.widget.TextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import java.util.Calendar

fun Long.formatDate(): String = app.time.formatDate(this)

fun Long.formatTime(is24Hour: Boolean): String = app.time.formatTime(this, is24Hour, Calendar.LONG)

fun Long.formatDateTime(is24Hour: Boolean): String = app.time.formatDateTime(this, is24Hour, Calendar.LONG)

/**
 * Shows the task's due date in textView: date and time when both were chosen, the time alone or
 * the date alone otherwise. A null is24Hour counts as the 12-hour clock.
 */
fun TaskTableEntity.showDateTime(textView: TextView, is24Hour: Boolean?) {
    val use24Hour = is24Hour == true
    textView.text = when {
        isDateSelect && isTimeSelect -> taskDateTime.formatDateTime(use24Hour)
        isTimeSelect -> taskDateTime.formatTime(use24Hour)
        else -> taskDateTime.formatDate()
    }
}

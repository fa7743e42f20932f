/*
 * Acts on a chosen DueDate. Only TODAY changes the intent: it adds isFromCalendar and a
 * DateTimeSelect flagged as selected, dated by c_2.defaultTaskTime(). Every other value leaves the
 * intent untouched.
 */
package taskui

import android.content.Intent
import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DueDate
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect

class DueDateCalendarAction(
    val type: Int,
    val intent: Intent
) : (DueDate) -> Unit {
    override fun invoke(dueDate: DueDate) {
        if (dueDate == DueDate.TODAY) {
            val currentDate = DateTimeSelect().apply {
                date = c_2.defaultTaskTime()
                isDateSelected = true
            }
            intent.putExtra("isFromCalendar", true)
            intent.putExtra("dateTimeSelectAdd", currentDate)
        }
    }
}

/*
 * Callback contract for a date-time picker; onDismiss is called by KeyDismissListener on the
 * due-date sheet's back key, and onTaskTimeSelected passes the chosen date-time with its repeat
 * setting.
 */
package app.listeners;

import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat;

public interface TaskTimeCallback {

    void onDismiss();
    void onTaskTimeSelected(DateTimeSelect dateTimeSelect, TaskRepeat taskRepeat);
}

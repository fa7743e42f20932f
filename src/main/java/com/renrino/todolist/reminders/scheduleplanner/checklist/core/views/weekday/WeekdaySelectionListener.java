/*
 * Interface with no methods, so implementing it adds no behaviour.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday;

public interface WeekdaySelectionListener {
}

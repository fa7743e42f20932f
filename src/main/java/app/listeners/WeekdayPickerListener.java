/*
 * Holds a DueDateBinding and the due-date fragment for weekday selections. The class is final, yet
 * it declares no methods beyond the constructor, so every WeekdaySelectionListener method it
 * responds to comes from the interface's default bodies.
 */
package app.listeners;

import app.ui.binding.DueDateBinding;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdaySelectionListener;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment;

public final class WeekdayPickerListener implements WeekdaySelectionListener {

    public final DueDateBinding presenter;
    public final DueDateCalendarViewFragment fragment;

    public WeekdayPickerListener(final DueDateBinding dueDateBinding, final DueDateCalendarViewFragment dueDateCalendarViewFragment) {
        this.presenter = dueDateBinding;
        this.fragment = dueDateCalendarViewFragment;
    }
}

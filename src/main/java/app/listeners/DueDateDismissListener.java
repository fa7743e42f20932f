/*
 * Clears the fragment's isUpdating flag each time its dialog is dismissed, whatever caused the
 * dismissal, so the flag does not stay set after the sheet closes.
 */
package app.listeners;

import android.content.DialogInterface;

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment;

public final class DueDateDismissListener implements DialogInterface.OnDismissListener{

    public final DueDateCalendarViewFragment fragment;

    public DueDateDismissListener(final DueDateCalendarViewFragment dueDateCalendarViewFragment) {
        this.fragment = dueDateCalendarViewFragment;
    }
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.fragment.isUpdating = false;
    }
}

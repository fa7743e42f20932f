/*
 * Handles the back key for three bottom sheets, choosing the sheet by kind. Kind 0 treats the
 * fragment as DueDateCalendarViewFragment, kind 1 as ReminderFragment, and any other value as
 * RateUsSheetFragment. On the key press it runs that sheet's step (pickerHelper's onDismiss,
 * helper's perform, or saveRateTime) and then dismisses the dialog. The matching release is also
 * consumed, and other keys return false so the dialog handles them.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskTitleClickAction;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.RateUsSheetFragment;

public final class KeyDismissListener implements DialogInterface.OnKeyListener{
    public final BaseBottomSheetFragment fragment;
    /**
     * kind must match the fragment's real class, or the cast in onKey throws ClassCastException.
     */
    public final int kind;

    public KeyDismissListener(BaseBottomSheetFragment baseBottomSheetFragment, final int n) {
        this.kind = n;
        this.fragment = baseBottomSheetFragment;
    }

    // The back key (4) is consumed; the sheet closes on its ACTION_DOWN (0)
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                // The cast runs before the key check, so a wrong kind throws on any key, not only
                // on back.
                final DueDateCalendarViewFragment dueDateCalendarViewFragment = (DueDateCalendarViewFragment)fragment;
                if (n == 4) {
                    if (keyEvent.getAction() == 0) {
                        AppExtensionsKt.logMessage("backPressInBottomSheet");

                        // pickerHelper may be null; the dialog is then dismissed with no callback.
                        final TaskTimeCallback pickerHelper = dueDateCalendarViewFragment.pickerHelper;
                        if (pickerHelper != null) {
                            pickerHelper.onDismiss();
                        }
                        // Dismissal comes after the sheet's callback, so the callback runs while
                        // the dialog is still showing.
                        dialogInterface.dismiss();
                    }
                    return true;
                }
                return false;
            case 1:
                final ReminderFragment reminderFragment = (ReminderFragment)fragment;
                if (n == 4) {
                    if (keyEvent.getAction() == 0) {
                        AppExtensionsKt.logMessage("backPressInBottomSheet");
                        // helper may be null; the dialog then closes without perform being called.
                        final AddTaskTitleClickAction helper = reminderFragment.helper;
                        if (helper != null) {
                            helper.perform();
                        }
                        dialogInterface.dismiss();
                    }
                    return true;
                }
                // Falls through to the shared return false for keys other than back.
                break;
            default:
                final RateUsSheetFragment rateUsSheetFragment = (RateUsSheetFragment)fragment;
                if (n == 4) {
                    if (keyEvent.getAction() == 0) {
                        AppExtensionsKt.logMessage("backPressInBottomSheet");
                        // The rate time is saved before the dialog closes.
                        rateUsSheetFragment.saveRateTime();
                        dialogInterface.dismiss();
                    }
                    return true;
                }
                break;
        }
        return false;
    }
}

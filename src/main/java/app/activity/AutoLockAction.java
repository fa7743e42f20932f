/*
 * Click listener that saves a fixed AutoLock choice through its AutoLockBottomFragment each time
 * the bound view is tapped.
 */
package app.activity;

import android.view.View;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.AutoLock;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AutoLockBottomFragment;

public final class AutoLockAction implements View.OnClickListener {
    public final int kind;
    public final AutoLockBottomFragment fragment;
    public final AutoLock autoLock;

    public AutoLockAction(AutoLockBottomFragment autoLockBottomFragment, AutoLock autoLock, int i) {
        this.kind = i;
        this.fragment = autoLockBottomFragment;
        this.autoLock = autoLock;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call saveAutoLock with the same value, so the kind code does not change
        // the outcome; every click repeats the save.
        switch (this.kind) {
            case 0:
                this.fragment.saveAutoLock(this.autoLock);
                break;
            default:
                this.fragment.saveAutoLock(this.autoLock);
                break;
        }
    }
}

/*
 * Serves as a Function0 callback for AddTaskActivity whose two kinds differ only in what they log:
 * kind 0 writes a debug message, and any other kind sends a Firebase event through
 * logFirebaseEvent. Both kinds then set the activity's updatePending flag and call
 * initAddTaskTitle(false). onCancel and perform are aliases that simply run invoke.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask;

import androidx.lifecycle.LifecycleOwnerKt;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;

public final class AddTaskTitleClickAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final AddTaskActivity activity;

    public AddTaskTitleClickAction(AddTaskActivity addTaskActivity, int i) {
        this.kind = i;
        this.activity = addTaskActivity;
    }

    /** The reminder sheet was cancelled. */
    public final void onCancel() {
        invoke();
    }

    /** The sheet was closed with the back key. */
    public final void perform() {
        invoke();
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                AppExtensionsKt.logMessage("CustomEditText->setDateTask");
                AddTaskActivity addTaskActivity = this.activity;
                // The flag is raised before initAddTaskTitle runs, so that call already sees
                // updatePending as true.
                addTaskActivity.updatePending = true;
                addTaskActivity.initAddTaskTitle(false);
                return kotlin.Unit.INSTANCE;
            default:
                AppExtensionsKt.logFirebaseEvent("task_scr_rem_cancel_click", "task_scr_rem_cancel_click");
                AddTaskActivity addTaskActivity2 = this.activity;
                addTaskActivity2.updatePending = true;
                addTaskActivity2.initAddTaskTitle(false);
                return kotlin.Unit.INSTANCE;
        }
    }
}

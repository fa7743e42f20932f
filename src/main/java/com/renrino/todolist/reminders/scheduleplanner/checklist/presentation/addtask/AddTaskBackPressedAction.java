/*
 * Performs member injection for AddTaskActivity when the activity's context becomes available: it
 * pulls the notification repository from the activity's generated component and creates the
 * subtask and image adapters. The injected flag on the activity makes this run once, so a second
 * context callback keeps the existing adapters.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask;

import app.di.ActivityComponentImpl;
import app.listeners.ActivityComponent;
import app.listeners.SubTaskAdapter;

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageHorizontalAdapter;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddTaskBackPressedAction implements OnContextAvailableListener {
    public final AddTaskActivity activity;

    public AddTaskBackPressedAction(AddTaskActivity addTaskActivity) {
        this.activity = addTaskActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context handleBackPress) {
        AddTaskActivity addTaskActivity = this.activity;
        // Injects the activity's members once.
        if (!addTaskActivity.injected) {
            addTaskActivity.injected = true;
            // The double cast requires the generated component to be an ActivityComponentImpl, and
            // any other type throws ClassCastException.
            addTaskActivity.addTaskNotificationRepository = ((ActivityComponentImpl) (ActivityComponent) addTaskActivity.generatedComponent()).addTaskNotificationRepository();
            SubTaskAdapter subTaskAdapter = new SubTaskAdapter();
            subTaskAdapter.selectedPosition = -1;
            addTaskActivity.subTaskAdapter = subTaskAdapter;
            addTaskActivity.imageHorizontalAdapter = new ImageHorizontalAdapter();
        }
    }
}

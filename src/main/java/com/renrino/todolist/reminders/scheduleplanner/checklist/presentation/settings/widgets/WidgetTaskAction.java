package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets;

import androidx.appcompat.app.AppCompatActivity;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity;
import kotlin.jvm.functions.Function0;

import app.util.ActivityHelper;

import kotlin.Unit;

/**
 * One callback class for two activities; id selects the branch and decides which activity type the
 * cast expects.
 */
public final class WidgetTaskAction implements Function0 {
    public final int id;
    public final AppCompatActivity activity;

    public WidgetTaskAction(AppCompatActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        AppCompatActivity activity = this.activity;
        // With id 0 the activity must be an AddExpandedWidgetTaskActivity, and with any other id
        // an AddTaskFromWidgetActivity; a mismatch fails the cast.
        switch (id) {
            case 0:
                {
                    AddExpandedWidgetTaskActivity expandedActivity = (AddExpandedWidgetTaskActivity) activity;
                    AppExtensionsKt.logDebug("onAddTaskExpandCallback");
                    ActivityHelper.INSTANCE.update(expandedActivity);
                    TaskTableEntity entity = expandedActivity.getTaskEntity();
                    // Saves only when the title or the description is non-empty; otherwise nothing
                    // is written. Saving stores the task with its rows, as the save button does,
                    // and closes the screen.
                    if (entity.getTaskTitle().length() > 0 || entity.getTaskDescription().length() > 0) {
                        AppExtensionsKt.logDebug("expandView>inserting data now");
                        expandedActivity.saveDataToDb(() -> {
                            expandedActivity.finish();
                            return unit;
                        });
                    }
                    return unit;
                }
            default:
                {
                    AddTaskFromWidgetActivity widgetActivity = (AddTaskFromWidgetActivity) activity;
                    AppExtensionsKt.logDebug("CustomEditText->setDateTask");
                    // Shows the keyboard on the title again after the date was set, without
                    // moving the focus there.
                    widgetActivity.initAddTaskTitle(false);
                    return unit;
                }
        }
    }
}

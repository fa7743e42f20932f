package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets;

import android.view.View;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity;

/**
 * Save action for the widget add-task screen: applies a default date if needed, then copies the
 * text fields and stores the task.
 */
public final class AddTaskClickListener implements View.OnClickListener {
    public final AddTaskFromWidgetActivity activity;

    public AddTaskClickListener(AddTaskFromWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddTaskFromWidgetActivity activity = this.activity;
        TaskTableEntity entity = activity.getTaskEntity();
        DateTimeSelect select = activity.getDateTimeSelect();
        // A default date is used only when neither the picker nor the entity has one; a task date
        // of 0 means no date.
        if (!select.isDateSelected() && entity.getTaskDateTime() == 0L) {
            AppExtensionsKt.logDebug("dateTimeSelectAdd is zero");
            entity.setDateSelect(true);
            entity.setTaskDateTime(select.getDate().getTime());
        } else {
            AppExtensionsKt.logDebug("dateTimeSelectAdd is zero else");
        }
        // The title and description are read from the fields and the task is stored, as the
        // save button does; the screen closes once the rows are written.
        activity.addTaskToDb();
    }
}

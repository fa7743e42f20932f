package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets;

import android.text.Editable;
import android.view.View;

import app.ui.binding.AddTaskBinding;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineScopes;

import dispatch.MainJobHolder;

import scheduling.DefaultScheduler;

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
        TaskTableEntity entity = activity.taskTableEntity;
        AddTaskBinding binding = activity.getBinding();
        // A default date is used only when neither the picker nor the entity has one; a task date
        // of 0 means no date.
        if (!activity.dateTimeSelectAdd.isSet() && entity.getTaskDateTime() == 0L) {
            DateTimeSelect select;
            DateTimeSelect select1 = select = activity.dateTimeSelectAdd;
            boolean isCleared;
            // isCleared is read while holding the selection's own lock.
            synchronized (select) {
                isCleared = select1.isCleared;
            }
            // A cleared selection means the user removed the date, so the task stays undated.
            if (!isCleared) {
                AppExtensionsKt.logDebug("dateTimeSelectAdd is zero");
                entity.setDateSelect(true);
                entity.setTaskDateTime(activity.dateTimeSelectAdd.toDate().getTime());
            } else {
                AppExtensionsKt.logDebug("dateTimeSelectAdd is zero else");
            }
        } else {
            AppExtensionsKt.logDebug("dateTimeSelectAdd is zero else");
        }
        Editable titleText = binding.editTaskTitle.getText();
        String title = titleText != null ? titleText.toString() : null;
        Editable descriptionText = binding.editTaskDescription.getText();
        String description = descriptionText != null ? descriptionText.toString() : null;
        // The id comes from the clock plus 2; at 1,000 ms it is 1,002. createdAt reads the clock
        // again and can differ by a few ms.
        entity.setTaskId(System.currentTimeMillis() + 2);
        entity.setTaskDescription(String.valueOf(description));
        entity.setTaskTitle(String.valueOf(title));
        entity.setCreatedAt(System.currentTimeMillis());
        DefaultScheduler defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        // The database save is started on the main dispatcher after all entity fields have been
        // set.
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopes.create(MainJobHolder.mainDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new AddTaskFromWidgetActivity$addTaskToDb$1$1(activity, null));
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets;

import velvavo.VelvaVoInitializer;

import android.text.Editable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.AddTaskBinding;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineScopes;

import functions.Function0;

import app.util.ActivityHelper;

import java.util.ArrayList;

import unit.Unit;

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
                    int widgetRequest = AddExpandedWidgetTaskActivity.widgetRequest;
                    AppExtensionsKt.logDebug("onAddTaskExpandCallback");
                    ArrayList subTaskList = expandedActivity.subTaskList;
                    // Refilled from the adapter rather than appended to, so repeated calls do not
                    // duplicate subtasks.
                    subTaskList.clear();
                    subTaskList.addAll(expandedActivity.getSubTaskAdapter().items);
                    ActivityHelper.update(expandedActivity);
                    ((SettingViewModel) expandedActivity.settingViewModel.getValue()).setIntroSeen();
                    Editable titleText = expandedActivity.getBinding().editTaskTitle.getText();
                    String title = titleText != null ? titleText.toString() : null;
                    Editable descriptionText = expandedActivity.getBinding().editTaskDescription.getText();
                    String description = descriptionText != null ? descriptionText.toString() : null;
                    // Title and description are copied from the fields into the entity before the
                    // emptiness check below reads them.
                    expandedActivity.taskTableEntity.setTaskDescription(String.valueOf(description));
                    expandedActivity.taskTableEntity.setTaskTitle(String.valueOf(title));
                    expandedActivity.taskTableEntity.setCreatedAt(System.currentTimeMillis());
                    TaskReminder reminder = expandedActivity.taskReminder;
                    TaskTableEntity entity = expandedActivity.taskTableEntity;
                    TaskRepeat repeat = expandedActivity.repeatSelectDaysAdd;
                    TaskViewModel taskViewModel = (TaskViewModel) expandedActivity.taskViewModel.getValue();
                    ArrayList tagList = expandedActivity.tagList;
                    VelvaVoInitializer callback = new VelvaVoInitializer(expandedActivity, 5);
                    AppExtensionsKt.logDebug("expandView: taskTableEntity: " + entity);
                    AppExtensionsKt.logDebug("expandView: repeatSelectDaysAdd: " + repeat);
                    AppExtensionsKt.logDebug("expandView: taskReminder: " + reminder);
                    AppExtensionsKt.logDebug("expandView: subTaskList: " + subTaskList.size());
                    AppExtensionsKt.logDebug("expandView: tagList: " + tagList.size());
                    // Saves only when the title or the description is non-empty; otherwise nothing
                    // is written and the callback is not handed off.
                    if (entity.getTaskTitle().length() > 0 || entity.getTaskDescription().length() > 0) {
                        AppExtensionsKt.logDebug("expandView>inserting data now");
                        // The save runs off the main thread in a new scope that is not tied to the
                        // activity, so leaving the screen does not cancel it.
                        kotlinx.coroutines.BuildersKt.launch(CoroutineScopes.create(CoroutineDispatchers.ioDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new AddExpandedWidgetTaskActivity$saveDataToDb$1(taskViewModel, entity, repeat, reminder,
                                subTaskList, expandedActivity, tagList, callback, null));
                    }
                    return unit;
                }
            default:
                {
                    AddTaskFromWidgetActivity widgetActivity = (AddTaskFromWidgetActivity) activity;
                    boolean isShowing = AddTaskFromWidgetActivity.isShowing;
                    AppExtensionsKt.logDebug("CustomEditText->setDateTask");
                    // Set before the coroutine starts, so code that runs in the meantime already
                    // sees the date as chosen.
                    widgetActivity.dateTaskSet = true;
                    AddTaskBinding binding = widgetActivity.getBinding();
                    // Runs in the activity's lifecycle scope, so this work is cancelled when the
                    // activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(widgetActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new AddTaskFromWidgetActivity$initAddTaskTitle$1$1(false, binding, widgetActivity, null));
                    return unit;
                }
        }
    }
}

package velvavo;

import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry point the widgets' remote views factories read the task use cases through, from the
 * application component.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface WidgetEntryPoint {
    TaskUsesCases createTaskUsesCases();
}

package app.di;

import app.component.ComponentMarker;
import app.service.AlertServiceInjector;
import app.service.RunServiceInjector;
import app.service.TimerServiceInjector;
import app.compat.UiCompatUtils;

import android.content.Context;

import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository;

import dagger.hilt.android.components.ServiceComponent;

/**
 * The service component. It is final, so any abstract method added to these injector interfaces
 * must be implemented here.
 */
public final class ServiceComponentImpl implements
        RunServiceInjector,
        TimerServiceInjector,
        AlertServiceInjector,
        ServiceComponent,
ComponentMarker {
  public final SingletonComponentImpl singletonC;

  public ServiceComponentImpl(SingletonComponentImpl singletonC) {
    this.singletonC = singletonC;





  }

  /**
   * Built like ActivityComponentImpl's: a new repository on every call, with fresh use cases from
   * the singleton component.
   */
  public final AddTaskNotificationRepository getAddTaskNotificationRepository() {
    Context context = singletonC.contextModule.context;
    UiCompatUtils.checkNotNull(context);
    AddTaskNotificationRepository instance = new AddTaskNotificationRepository(context);
    instance.taskUsesCases = singletonC.createTaskUsesCases();
    return instance;
  }




}

/*
 * Serves as the app-wide root component. It wraps the application context and owns five singleton
 * providers, each a SwitchingProvider wrapped in CachingProvider and selected by id: settings 0,
 * ad repository 1, app context 2, task repository 3 and database 4. The task repository reads the
 * database provider, and the ad repository reads the context provider, both through this object.
 * It also hands out builders for retained and service components, passing itself as their parent.
 */
package app.di;

import velvavo.WidgetEntryPoint;
import app.builders.RetainedBuilderAccess;
import app.builders.ServiceBuilderAccess;
import app.component.ComponentMarker;
import app.entry.EntryAccess;
import app.provider.CachingProvider;
import app.provider.InstanceProvider;
import app.receivers.ActionReceiverInjector;
import app.receivers.AlarmReceiverInjector;
import app.receivers.AppReceiverInjector;
import app.receivers.BootReceiverInjector;
import app.receivers.TimeReceiverInjector;
import app.receivers.UpdateReceiverInjector;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.domain.TaskDbRepository;
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import injectors.DailyTaskNotificationReceiverInjector;
import injectors.InActiveUserReceiverInjector;
import injectors.RebootReceiverInjector;
import injectors.RestartAppReceiverInjector;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl implements
        AppComponent,
        WidgetEntryPoint,
        AppReceiverInjector,
        AlarmReceiverInjector,
        BootReceiverInjector,
        ActionReceiverInjector,
        UpdateReceiverInjector,
        TimeReceiverInjector,
        DailyTaskNotificationReceiverInjector,
        InActiveUserReceiverInjector,
        RebootReceiverInjector,
        RestartAppReceiverInjector,
        EntryAccess,
        RetainedBuilderAccess,
        ServiceBuilderAccess,
        ComponentMarker {
  /**
   * Alias of this, passed to each provider and builder as their parent.
   */
  public final SingletonComponentImpl self = this;

  public final AppContextModule contextModule;

  /**
   * The same context holder as contextModule, under the names the injectors read it by.
   */
  public final AppContextModule applicationContextModule;

  public final AppContextModule appContext;

  public final AppContextModule contextHolder;

  /**
   * Binding id 0, an AdConfig; ActivityCImpl exposes this same provider as dependencyProvider.
   */
  public final InstanceProvider settingsProvider;

  public final InstanceProvider appContextProvider;

  public final InstanceProvider adMobRepoProvider;

  public final InstanceProvider appDbProvider;

  /**
   * Binding id 3. When first built, it pulls the database from appDbProvider.
   */
  public final InstanceProvider taskDbRepoProvider;

  public SingletonComponentImpl(ApplicationContextModule contextModule) {
    this.contextModule = new AppContextModule(contextModule);
    this.applicationContextModule = this.contextModule;
    this.appContext = this.contextModule;
    this.contextHolder = this.contextModule;
    // No get is called while these providers are created. A provider reads another field of this
    // component only when its own get runs, after construction, so the order of these assignments
    // does not break cross references such as id 3 reading appDbProvider.
    this.settingsProvider = CachingProvider.wrap(new SwitchingProvider(self,0));
    this.appContextProvider = CachingProvider.wrap(new SwitchingProvider(self,2));
    this.adMobRepoProvider = CachingProvider.wrap(new SwitchingProvider(self,1));
    this.appDbProvider = CachingProvider.wrap(new SwitchingProvider(self,4));
    this.taskDbRepoProvider = CachingProvider.wrap(new SwitchingProvider(self,3));
  }

  public final TaskUsesCases createTaskUsesCases() {
    // Each call makes new use cases, but they all wrap the repository held by the cached provider.
    // The cast relies on id 3 producing an object that is a TaskDbRepository.
    return new TaskUsesCases((TaskDbRepository) taskDbRepoProvider.get());
  }

  /**
   * Hilt's ActivityRetainedComponentManager builds each activity's retained component here.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(self);
  }

  /**
   * Hilt's ServiceComponentManager builds each service's component here.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(self);
  }

  /**
   * No module binds @DisableFragmentGetContextFix, so the set is empty and Hilt fragments keep
   * returning their wrapped context after detach.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}

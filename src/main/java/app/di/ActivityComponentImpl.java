package app.di;

import app.compat.UiCompatUtils;
import app.provider.ClassKeyMap;
import app.util.ComponentHolder;
import app.util.PairHolder;

import android.app.Activity;
import android.content.Context;

import com.example.ads_module.presentation.AdViewModel_HiltModules;
import com.example.ads_module.presentation.AdViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository;

/**
 * Per-activity component built from the singleton and activity-retained components it keeps
 * references to.
 */
public final class ActivityComponentImpl extends AbstractActivityComponent {
  public final ActivityComponentImpl self = this;

  public final SingletonComponentImpl singletonC;

  public final ActivityRetainedComponentImpl activityRetainedC;

  public final Activity activity;

  public ActivityComponentImpl(SingletonComponentImpl singletonC,
      ActivityRetainedComponentImpl activityRetainedC, Activity activityParam) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activity = activityParam;


  }

  /**
   * Builds a new repository on every call. The application context must be non-null.
   */
  public final AddTaskNotificationRepository getAddTaskNotificationRepository() {
    Context context = singletonC.contextModule.a;
    UiCompatUtils.checkNotNull(context);
    AddTaskNotificationRepository instance = new AddTaskNotificationRepository(context);
    // Use cases are set as a field after construction, and are a fresh instance from the singleton
    // component.
    instance.taskUsesCases = singletonC.createTaskUsesCases();
    return instance;
  }

  // Keys of the view models available to this activity, paired with the view model component builder.
  public final PairHolder getViewModelMap() {
    // Six entries, matching the expected size. All map to TRUE except the ad view model key, whose
    // value comes from KeyModule.provide().
    return new PairHolder(
                17, new ClassKeyMap(ImmutableMap.<String, Boolean>builderWithExpectedSize(6).put( AdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                AdViewModel_HiltModules.KeyModule.provide()).put("com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingViewModel", Boolean.TRUE).put("t5.g", Boolean.TRUE).put("com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.a",     Boolean.TRUE).put("com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.b", Boolean.TRUE).put("com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel", Boolean.TRUE).a()), new ComponentHolder(10, this.singletonC, this.activityRetainedC));
  }

}

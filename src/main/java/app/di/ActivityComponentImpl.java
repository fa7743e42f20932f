/*
 * Serves as the component for one activity instance. It satisfies the activity-level injectors,
 * tells Hilt which view models come from injection, and builds fragment components. It keeps the
 * singleton component, the retained component and the activity. The singleton supplies the context
 * and task use cases, and the singleton and retained pair travels with the view model keys to the
 * view model component builder. Hilt calls getHiltInternalFactoryFactory and
 * fragmentComponentBuilder, and injectors call the repository methods.
 */
package app.di;

import app.compat.UiCompatUtils;
import app.provider.ClassKeyMap;
import app.util.ComponentHolder;
import app.util.PairHolder;
import app.activity.AppLockComponent;
import app.activity.LockScreenShowComponent;
import app.activity.LockScreenWidgetComponent;
import app.feedback.FeedbackComponent;
import app.gallery.ImageShowComponent;
import app.language.LanguageScreenComponent;
import app.listeners.ActivityComponent;
import app.main.MainComponent;
import app.premium.PremiumComponent;
import app.splash.SplashComponent;
import gallery.ImagePreviewActivityComponent;
import sharetask.ShareTaskComponent;
import velvavo.ExpandedWidgetTaskComponent;
import velvavo.WidgetTaskComponent;

import android.app.Activity;
import android.content.Context;

import com.example.ads_module.presentation.AdViewModel_HiltModules;
import com.example.ads_module.presentation.AdViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends AbstractActivityComponent implements
    dagger.hilt.android.components.ActivityComponent,
    AppLockComponent,
    LockScreenShowComponent,
    LockScreenWidgetComponent,
    FeedbackComponent,
    ExpandedWidgetTaskComponent,
    WidgetTaskComponent,
    MainComponent,
    SplashComponent,
    ImageShowComponent,
    LanguageScreenComponent,
    PremiumComponent,
    ActivityComponent,
    ShareTaskComponent,
    ImagePreviewActivityComponent {
  /**
   * Alias of this, passed to the fragment builder; it refers to the same object.
   */
  public final ActivityComponentImpl self = this;

  public final SingletonComponentImpl singletonC;

  public final ActivityRetainedComponentImpl activityRetainedC;

  public final Activity activity;

  /**
   * The same component as singletonC, under the name some injectors read it by.
   */
  public final SingletonComponentImpl singletonComponent;

  public ActivityComponentImpl(SingletonComponentImpl singletonC,
      ActivityRetainedComponentImpl activityRetainedC, Activity activityParam) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activity = activityParam;
    this.singletonComponent = singletonC;


  }

  /**
   * Builds a new repository on every call, so no two callers receive the same object. The context
   * comes from the singleton's context holder and passes checkNotNull before use, and the use
   * cases wrap the singleton's cached task repository.
   */
  public final AddTaskNotificationRepository getAddTaskNotificationRepository() {
    Context context = singletonC.contextModule.context;
    UiCompatUtils.checkNotNull(context);
    AddTaskNotificationRepository instance = new AddTaskNotificationRepository(context);
    // The use cases are assigned as a field after construction, so the repository constructor
    // cannot rely on them being set.
    instance.taskUsesCases = singletonC.createTaskUsesCases();
    return instance;
  }

  /**
   * Same as getAddTaskNotificationRepository, the name other injectors call it by.
   */
  public final AddTaskNotificationRepository addTaskNotificationRepository() {
    return getAddTaskNotificationRepository();
  }

  // Keys of the view models available to this activity, paired with the view model component builder.
  public final PairHolder getViewModelMap() {
    // Builds six keys, each a view model class name. Five of them map to TRUE, and the ad view
    // model's value comes from its key module. The ComponentHolder carries the singleton and
    // retained components that the view model component needs. These keys must match
    // ViewModelCImpl.getHiltViewModelMap, or a listed view model would have no provider.
    return new PairHolder(
                new ClassKeyMap<>(ImmutableMap.<String, Boolean>builderWithExpectedSize(6).put( AdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                AdViewModel_HiltModules.KeyModule.provide()).put("com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingViewModel", Boolean.TRUE).put("app.gallery.AlbumViewModel", Boolean.TRUE).put("com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel",     Boolean.TRUE).put("com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashViewModel", Boolean.TRUE).put("com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel", Boolean.TRUE).build()), new ComponentHolder(this.singletonC, this.activityRetainedC));
  }

  /**
   * Hilt's DefaultViewModelFactories wraps the activity's default factory with these keys, so the
   * listed view models come from the view model component and any other from the default factory.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // A new PairHolder is built on each call, so every returned factory gets its own key set and
    // builder.
    PairHolder viewModels = getViewModelMap();
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        viewModels.keySet, viewModels.viewModelComponentBuilder);
  }

  /**
   * Hilt's FragmentComponentManager builds the component of each fragment of this activity here.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Passes self so that each fragment component holds this activity component as its parent and
    // can forward view model lookups to it.
    return new FragmentCBuilder(singletonC, self);
  }

}

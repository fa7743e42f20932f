/*
 * Serves as the view model component. It creates six ViewModelSwitchingProviders, ids 0 to 5, and
 * exposes them to Hilt keyed by view model class name. Each provider builds a new view model on
 * each get, with its dependencies drawn from the singleton component. No view model is cached at
 * this level.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.example.ads_module.presentation.AdViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelCImpl extends AbstractViewModelComponent implements ViewModelComponent {
  public final SingletonComponentImpl singletonC;

  public final ViewModelSwitchingProvider adViewModelProvider;

  public final ViewModelSwitchingProvider billingViewModelProvider;

  public final ViewModelSwitchingProvider albumViewModelProvider;

  public final ViewModelSwitchingProvider settingsViewModelProvider;

  public final ViewModelSwitchingProvider splashViewModelProvider;

  public final ViewModelSwitchingProvider taskViewModelProvider;

  /**
   * The providers are created eagerly here, but none of them builds anything until get is called.
   */
  public ViewModelCImpl(SingletonComponentImpl singletonC,
      ActivityRetainedComponentImpl activityRetainedC) {
    this.singletonC = singletonC;
    // The id passed here picks the view model in ViewModelSwitchingProvider.get, so fields and ids
    // must stay paired: 0 ad, 1 billing, 2 album, 3 settings, 4 splash and 5 task.
    this.adViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,0);
    this.billingViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,1);
    this.albumViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,2);
    this.settingsViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,3);
    this.splashViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,4);
    this.taskViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,5);
  }

  /**
   * The providers Hilt's view model factory looks up by view model class, under the same keys as
   * ActivityComponentImpl.getViewModelMap.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // LazyClassKeyMap looks up entries by class name string, so the map can be built from names
    // rather than loaded classes. The raw Map cast lets the String-keyed builder serve as the
    // Class-keyed result. A name missing here but listed in ActivityComponentImpl.getViewModelMap
    // would have no provider.
    return LazyClassKeyMap.of((Map) ImmutableMap.<String, Object>builderWithExpectedSize(6)
        .put(AdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, adViewModelProvider)
        .put("com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingViewModel", billingViewModelProvider)
        .put("app.gallery.AlbumViewModel", albumViewModelProvider)
        .put("com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel", settingsViewModelProvider)
        .put("com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashViewModel", splashViewModelProvider)
        .put("com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel", taskViewModelProvider)
        .build());
  }

  /**
   * No view model here is built with assisted injection.
   */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

}

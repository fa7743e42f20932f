/*
 * Builds one view model per get call, with the kind chosen by the id fixed at construction and no
 * caching. Each case takes what it needs from the singleton component: the application found from
 * the stored context, the context itself, a cached singleton provider or fresh use cases. Ids 0 to
 * 5 match the providers set up in ViewModelCImpl, and any other id throws AssertionError.
 */
package app.di;

import app.compat.UiCompatUtils;
import app.gallery.AlbumViewModel;
import app.helpers.AppHelpers;
import app.provider.InstanceProvider;
import app.wrapper.TaggedDelegate;

import android.app.Application;
import android.content.Context;

import com.example.ads_module.NetworkObserver;
import com.example.ads_module.domain.AdsRepository;
import com.example.ads_module.presentation.AdViewModel;
import com.example.ads_module.presentation.AdViewModel_Factory;
import com.example.ads_module.presentation.AdViewModel_MembersInjector;
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AlbumRepoImpl;
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.SystemRingtonesRepoImpl;
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.SystemRingtoneUseCase;
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashViewModel;
import com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class ViewModelSwitchingProvider implements InstanceProvider {
  public final SingletonComponentImpl singletonC;

  public final ViewModelCImpl viewModelC;

  public final int id;

  public ViewModelSwitchingProvider(SingletonComponentImpl singletonC,
      ViewModelCImpl viewModelC, int id) {
    this.singletonC = singletonC;
    this.viewModelC = viewModelC;
    this.id = id;
  }

  // Creates the view model selected by id.
  @Override
  public final Object get() {
    // ViewModelCImpl passes its own singleton as singletonC, so this path and singletonC reach the
    // same context holder.
    SingletonComponentImpl viewModelSingletonC = viewModelC.singletonC;
    AppContextModule contextModule = singletonC.contextModule;
    return switch (id) {
      case 0 -> {
        AdsRepository repository = (AdsRepository) singletonC.adMobRepoProvider.get();
        Application application = AppHelpers.findApplication(contextModule.context);
        UiCompatUtils.checkNotNull(application);
        // The network observer is injected after the model is built, so the model's constructor
        // cannot rely on it. The observer is given the plain context, not the application.
        AdViewModel model = AdViewModel_Factory.newInstance(repository, application);
        Context context = viewModelSingletonC.contextModule.context;
        UiCompatUtils.checkNotNull(context);
        AdViewModel_MembersInjector.injectNetworkObserver(model, new NetworkObserver(context));
        yield model;
      }
      case 1 -> {
        Application application = AppHelpers.findApplication(contextModule.context);
        UiCompatUtils.checkNotNull(application);
        yield new BillingViewModel(application);
      }
      case 2 -> {
        Context context = viewModelSingletonC.contextModule.context;
        UiCompatUtils.checkNotNull(context);
        AlbumRepoImpl impl = new AlbumRepoImpl(context);
        // Wraps the album repository with the tag 24 before handing it to AlbumViewModel.
        TaggedDelegate delegate = new TaggedDelegate(impl, 24);
        yield new AlbumViewModel(delegate);
      }
      case 3 -> {
        Application application = AppHelpers.findApplication(contextModule.context);
        UiCompatUtils.checkNotNull(application);
        Context context = viewModelSingletonC.contextModule.context;
        UiCompatUtils.checkNotNull(context);
        // A new ringtone repository and use case are built for each settings view model, so no two
        // of them share a repository object.
        SystemRingtonesRepoImpl impl = new SystemRingtonesRepoImpl(context);
        SystemRingtoneUseCase useCase = new SystemRingtoneUseCase(impl);
        yield new SettingViewModel(application, useCase);
      }
      // The splash view model takes no dependencies.
      case 4 -> new SplashViewModel();
      case 5 -> {
        Application application = AppHelpers.findApplication(contextModule.context);
        UiCompatUtils.checkNotNull(application);
        // The use cases are new for each model but wrap the one cached task repository, so every
        // task view model works against the same repository instance.
        TaskUsesCases cases = singletonC.createTaskUsesCases();
        yield new TaskViewModel(application, cases);
      }
      default -> throw new AssertionError(id);
    };
  }
}

/*
 * Builds AdViewModel instances in two steps: the repository and Application from their providers
 * go to the constructor, then the network observer is set on the finished object through
 * AdViewModel_MembersInjector. Each get call asks all three providers again and returns a new view
 * model.
 */
package com.example.ads_module.presentation;

import android.app.Application;

import com.example.ads_module.NetworkObserver;
import com.example.ads_module.domain.AdsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdViewModel_Factory implements Factory<AdViewModel> {
  private final Provider adsRepositoryProvider;

  private final Provider applicationProvider;

  private final Provider networkObserverProvider;

  private AdViewModel_Factory(Provider adsRepositoryProvider,
      Provider applicationProvider,
      Provider networkObserverProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.networkObserverProvider = networkObserverProvider;
  }

  @Override
  public AdViewModel get() {
    AdViewModel instance = newInstance((AdsRepository) adsRepositoryProvider.get(),
        (Application) applicationProvider.get());
    // Field injection runs after construction, so the AdViewModel constructor cannot see the
    // injected observer.
    AdViewModel_MembersInjector.injectNetworkObserver(instance, (NetworkObserver) networkObserverProvider.get());
    return instance;
  }

  public static AdViewModel_Factory create(Provider adsRepositoryProvider,
      Provider applicationProvider,
      Provider networkObserverProvider) {
    return new AdViewModel_Factory(adsRepositoryProvider, applicationProvider, networkObserverProvider);
  }

  /**
   * Only constructs; callers of this method must set networkObserver themselves.
   */
  public static AdViewModel newInstance(AdsRepository adsRepository, Application application) {
    return new AdViewModel(adsRepository, application);
  }
}

package com.example.ads_module.presentation;

import android.app.Application;

import com.example.ads_module.NetworkObserver;
import com.example.ads_module.domain.AdsRepository;

import f6.c_2;

public final class AdViewModel_Factory implements c_2 {
  private final c_2 adsRepositoryProvider;

  private final c_2 applicationProvider;

  private final c_2 networkObserverProvider;

  private AdViewModel_Factory(c_2 adsRepositoryProvider,
      c_2 applicationProvider,
      c_2 networkObserverProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.networkObserverProvider = networkObserverProvider;
  }

  /**
   * Each call builds a new AdViewModel and reads every provider once.
   */
  @Override
  public AdViewModel get() {
    AdViewModel instance = newInstance((AdsRepository) adsRepositoryProvider.get(),
        (Application) applicationProvider.get());
    // The observer is assigned only after the constructor returns, so the constructor cannot rely
    // on it.
    AdViewModel_MembersInjector.injectNetworkObserver(instance, (NetworkObserver) networkObserverProvider.get());
    return instance;
  }

  public static AdViewModel_Factory create(c_2 adsRepositoryProvider,
      c_2 applicationProvider,
      c_2 networkObserverProvider) {
    return new AdViewModel_Factory(adsRepositoryProvider, applicationProvider, networkObserverProvider);
  }

  /**
   * Skips member injection; direct callers must call injectNetworkObserver themselves if they need
   * it.
   */
  public static AdViewModel newInstance(AdsRepository adsRepository, Application application) {
    return new AdViewModel(adsRepository, application);
  }
}

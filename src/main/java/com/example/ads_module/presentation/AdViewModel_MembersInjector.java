package com.example.ads_module.presentation;

import W5.a_2;

import com.example.ads_module.NetworkObserver;

import f6.c_2;

public final class AdViewModel_MembersInjector implements a_2 {
  private final c_2 networkObserverProvider;

  private AdViewModel_MembersInjector(c_2 networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  /**
   * Casts blindly; any object other than an AdViewModel throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((AdViewModel) instance);
  }

  public void injectMembers(AdViewModel instance) {
    injectNetworkObserver(instance, (NetworkObserver) networkObserverProvider.get());
  }

  public static a_2 create(
      c_2 networkObserverProvider) {
    return new AdViewModel_MembersInjector(networkObserverProvider);
  }

  /**
   * Writes the field directly, so it must stay reachable from this package.
   */
  public static void injectNetworkObserver(AdViewModel instance,
      NetworkObserver networkObserver) {
    instance.networkObserver = networkObserver;
  }
}

/*
 * Sets the networkObserver field of an existing AdViewModel. The Object overload casts and
 * forwards to the typed overload, which asks the provider for a value on each call; the static
 * injectNetworkObserver does the assignment itself, so AdViewModel_Factory can use it without an
 * injector instance.
 */
package com.example.ads_module.presentation;

import dagger.MembersInjector;

import com.example.ads_module.NetworkObserver;

import dagger.internal.Provider;

public final class AdViewModel_MembersInjector implements MembersInjector {
  private final Provider networkObserverProvider;

  private AdViewModel_MembersInjector(Provider networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((AdViewModel) instance);
  }

  public void injectMembers(AdViewModel instance) {
    injectNetworkObserver(instance, (NetworkObserver) networkObserverProvider.get());
  }

  public static MembersInjector create(
      Provider networkObserverProvider) {
    return new AdViewModel_MembersInjector(networkObserverProvider);
  }

  public static void injectNetworkObserver(AdViewModel instance,
      NetworkObserver networkObserver) {
    instance.networkObserver = networkObserver;
  }
}

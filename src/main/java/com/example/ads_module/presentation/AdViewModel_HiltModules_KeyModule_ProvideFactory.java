/*
 * Wraps KeyModule.provide, which returns true, as a Boolean factory with no state. create hands
 * out one shared instance kept in the nested InstanceHolder, which the JVM initializes on first
 * access to it.
 */
package com.example.ads_module.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

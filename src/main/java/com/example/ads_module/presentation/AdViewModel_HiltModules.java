package com.example.ads_module.presentation;

import androidx.lifecycle.ViewModel;

/**
 * Groups two uninstantiable holders: BindsModule declares binding an AdViewModel as a ViewModel,
 * and KeyModule.provide returns true on every call.
 */
public final class AdViewModel_HiltModules {
  private AdViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AdViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

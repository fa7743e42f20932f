package com.example.ads_module.presentation;

/**
 * Keeps AdViewModel's fully qualified class name as a public static string key.
 */
public final class AdViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.ads_module.presentation.AdViewModel";

  static AdViewModel keepFieldType;
}

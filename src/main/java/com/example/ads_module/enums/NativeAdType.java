package com.example.ads_module.enums;

import kotlin.enums.a_2;

public enum NativeAdType {
  SMALL,
  MEDIUM,
  LARGE,
  NATIVE_BANNER,
  NATIVE_EXIT;

  /**
   * Built once from values(); getEntries hands every caller this same object.
   */
  private static final o6.a_2 $ENTRIES = a_2.a(values());

  public static o6.a_2 getEntries() {
    return $ENTRIES;
  }
}

package com.example.ads_module.enums;

import kotlin.enums.a_2;

public enum BannerType {
  ADAPTIVE_BANNER,
  COLLAPSIBLE_TOP_BANNER,
  COLLAPSIBLE_BOTTOM_BANNER;

  /**
   * Built once from values(); getEntries hands every caller this same object.
   */
  private static final o6.a_2 $ENTRIES = a_2.a(values());

  public static o6.a_2 getEntries() {
    return $ENTRIES;
  }
}

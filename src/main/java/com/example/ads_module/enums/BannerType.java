/*
 * Lists the three banner variants; getEntries returns the entries list built once from values() at
 * class initialization.
 */
package com.example.ads_module.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerType {
  ADAPTIVE_BANNER,
  COLLAPSIBLE_TOP_BANNER,
  COLLAPSIBLE_BOTTOM_BANNER;

  private static final EnumEntries<BannerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<BannerType> getEntries() {
    return $ENTRIES;
  }
}

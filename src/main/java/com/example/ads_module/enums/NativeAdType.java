/*
 * Lists the five native ad layouts; getEntries returns one entries list built from values() when
 * the class initializes.
 */
package com.example.ads_module.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeAdType {
  SMALL,
  MEDIUM,
  LARGE,
  NATIVE_BANNER,
  NATIVE_EXIT;

  private static final EnumEntries<NativeAdType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<NativeAdType> getEntries() {
    return $ENTRIES;
  }
}

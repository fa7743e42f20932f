/*
 * Names the sort orders, from MOST_RECENT to BOOKMARKED; getEntries returns them in declaration
 * order, so reordering the constants changes that list and each ordinal.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Sort {
   MOST_RECENT,
   DUE_DATE,
   A_TO_Z,
   Z_TO_A,
   BOOKMARKED;

   private static final EnumEntries<Sort> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<Sort> getEntries() {
      return $ENTRIES;
   }
}

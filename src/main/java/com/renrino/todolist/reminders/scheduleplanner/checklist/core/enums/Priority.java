/*
 * Ranks priority from NO_PRIORITY up to URGENT in declaration order, so the ordinal grows with
 * urgency; getEntries returns that cached order.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Priority {
   NO_PRIORITY,
   LOW,
   MEDIUM,
   HIGH,
   URGENT;

   private static final EnumEntries<Priority> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<Priority> getEntries() {
      return $ENTRIES;
   }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AutoLock {
   /**
    * Stored as JSON under autoLock. The auto-lock sheet checks its boxes by ordinal, so keep the
    * order of the options on screen.
    */
   IMMEDIATELY,
   ONE_MIN,
   TWO_MIN,
   FIVE_MIN,
   TEN_MIN;

   private static final EnumEntries<AutoLock> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<AutoLock> getEntries() {
      return $ENTRIES;
   }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LockType {
   /**
    * Stored as JSON under LOCK_TYPE and passed as the LOCK_TYPE argument. Screens label the lock
    * by ordinal, so keep this order.
    */
   FOUR_PIN,
   SIX_PIN,
   PATTERN;

   private static final EnumEntries<LockType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<LockType> getEntries() {
      return $ENTRIES;
   }
}

/*
 * Offers two due date choices, NO_DATE and TODAY; getEntries returns the same declaration-ordered
 * list, built once at class load.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DueDate {
   NO_DATE,
   TODAY;

   private static final EnumEntries<DueDate> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<DueDate> getEntries() {
      return $ENTRIES;
   }
}

/*
 * Names the default task time choices, from one to four hours; @Keep stops shrinking from renaming
 * them, and getEntries returns the list built once from values().
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DefaultTaskTime {
   ONE_HOURS,
   TWO_HOURS,
   THREE_HOURS,
   FOUR_HOURS;

   private static final EnumEntries<DefaultTaskTime> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<DefaultTaskTime> getEntries() {
      return $ENTRIES;
   }
}

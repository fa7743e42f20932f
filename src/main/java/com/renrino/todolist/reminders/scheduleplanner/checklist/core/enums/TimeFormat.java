/*
 * Lists clock format choices: the system default, twelve-hour and twenty-four-hour; getEntries
 * returns them, in this order, from a list built once from values().
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TimeFormat {
   SYS_DEFAULT,
   TWELVE_HOUR,
   TWENTY_FOUR_HOUR;

   private static final EnumEntries<TimeFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<TimeFormat> getEntries() {
      return $ENTRIES;
   }
}

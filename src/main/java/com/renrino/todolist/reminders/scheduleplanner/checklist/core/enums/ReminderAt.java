/*
 * Lists reminder timing choices: NONE, ON_TIME, four fixed offsets up to ONE_HOUR, and CUSTOM;
 * getEntries returns them in declaration order from a list built once.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ReminderAt {
   NONE,
   ON_TIME,
   FIVE_MINUTES,
   FIFTEEN_MINUTES,
   TWENTY_MINUTES,
   ONE_HOUR,
   CUSTOM;

   private static final EnumEntries<ReminderAt> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ReminderAt> getEntries() {
      return $ENTRIES;
   }
}

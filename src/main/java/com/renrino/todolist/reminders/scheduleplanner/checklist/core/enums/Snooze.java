/*
 * Lists snooze choices, from NO_SNOOZE through four fixed minute steps to CUSTOM_SNOOZE;
 * getEntries returns that order from a list built once when the enum loads.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Snooze {
   NO_SNOOZE,
   FIVE_MINUTE,
   TEN_MINUTE,
   FIFTEEN_MINUTE,
   TWENTY_MINUTE,
   CUSTOM_SNOOZE;

   private static final EnumEntries<Snooze> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<Snooze> getEntries() {
      return $ENTRIES;
   }
}

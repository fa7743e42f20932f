/*
 * Holds the two reminder types, NONE and NOTIFICATION; getEntries hands back the entries list made
 * once from values(), keeping declaration order.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ReminderType {
   NONE,
   NOTIFICATION;

   private static final EnumEntries<ReminderType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ReminderType> getEntries() {
      return $ENTRIES;
   }
}

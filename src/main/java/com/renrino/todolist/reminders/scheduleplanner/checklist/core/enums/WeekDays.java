package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import java.util.Calendar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WeekDays {
   /**
    * value uses the Calendar.DAY_OF_WEEK numbering, Sunday 1 to Saturday 7. The names match the
    * English day names ignoring case.
    */
   MONDAY(Calendar.MONDAY),
   TUESDAY(Calendar.TUESDAY),
   WEDNESDAY(Calendar.WEDNESDAY),
   THURSDAY(Calendar.THURSDAY),
   FRIDAY(Calendar.FRIDAY),
   SATURDAY(Calendar.SATURDAY),
   SUNDAY(Calendar.SUNDAY);

   private final int value;

   WeekDays(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   private static final EnumEntries<WeekDays> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<WeekDays> getEntries() {
      return $ENTRIES;
   }
}

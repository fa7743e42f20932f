/*
 * Lists the attachment kinds, NONE, IMAGE and AUDIO; getEntries returns them in declaration order
 * from a list built once.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Attachments {
   NONE,
   IMAGE,
   AUDIO;

   private static final EnumEntries<Attachments> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<Attachments> getEntries() {
      return $ENTRIES;
   }
}

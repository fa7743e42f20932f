/*
 * Offers the LIGHT, DARK and SYSTEM theme choices; @Keep preserves the constant names under
 * shrinking, and getEntries returns the cached declaration-ordered list.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Themes {
   LIGHT,
   DARK,
   SYSTEM;

   private static final EnumEntries<Themes> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<Themes> getEntries() {
      return $ENTRIES;
   }
}

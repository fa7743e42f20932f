/*
 * Names the two permission kinds and exposes them through a Kotlin EnumEntries list in declaration
 * order.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PermissionType {
   /**
    * The lower-cased name prefixes the permission sheet's analytics events.
    */
   STORAGE,
   NOTIFICATION;

   /**
    * Built once from values(), so getEntries returns the same list on every call.
    */
   private static final EnumEntries<PermissionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PermissionType> getEntries() {
      return $ENTRIES;
   }
}

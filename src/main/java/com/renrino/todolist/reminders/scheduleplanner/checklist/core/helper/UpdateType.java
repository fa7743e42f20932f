/*
 * Two update modes, FLEXIBLE and IMMEDIATE, each tagged with an integer that the constructor
 * discards. getEntries returns one shared list that is built once from values().
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum UpdateType {
    FLEXIBLE(0),
    IMMEDIATE(1);

    private static final EnumEntries<UpdateType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    UpdateType(int value) {}

    public static EnumEntries<UpdateType> getEntries() {
        return $ENTRIES;
    }
}

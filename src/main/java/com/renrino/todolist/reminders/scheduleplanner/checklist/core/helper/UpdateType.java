package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper;

import androidx.annotation.Keep;

import entries.EnumEntryList;

/**
 * Kept by the shrinker so the constant names survive minification.
 */
@Keep
public enum UpdateType {
    FLEXIBLE(0),
    IMMEDIATE(1);

    private static final EnumEntryList $ENTRIES = kotlin.enums.a_2.a(values());

    UpdateType(int value) {}

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

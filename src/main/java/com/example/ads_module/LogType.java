/*
 * Three log levels, with an EnumEntries list built once from values() and returned by
 * getEntries().
 */
package com.example.ads_module;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogType {
    DEBUG,
    INFO,
    ERROR;

    private static final EnumEntries<LogType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogType> getEntries() {
        return $ENTRIES;
    }
}

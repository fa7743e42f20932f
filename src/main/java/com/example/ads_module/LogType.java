package com.example.ads_module;

import kotlin.enums.a_2;

/**
 * Entry order follows declaration order: DEBUG, INFO, ERROR.
 */
public enum LogType {
    DEBUG,
    INFO,
    ERROR;

    /**
     * Built once when the class loads. getEntries returns this same instance on every call.
     */
    private static final o6.a_2 $ENTRIES = a_2.a(values());

    public static o6.a_2 getEntries() {
        return $ENTRIES;
    }
}

/*
 * Logs an event name and value through EventLoggers. While MainApp reports that it is initialized,
 * the first call for a name adds the fo_ prefix. Later calls, and calls made before
 * initialization, log without the prefix.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.util.Log
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import eventlog.EventLoggers

internal fun firebaseEvent(name: String, value: String) {
    // in the first session each name is logged once with the "fo_" prefix
    if (MainApp.mainAppInitialized && !pendingItems.contains(name)) {
        Log.e("CHECK_SCENARIO", "Yeah First Session")
        val logger = EventLoggers.logger
        logger.logEvent("fo_$name")
        logger.logValue("fo_$value")
        // Recording the name sends the next call with that name to the unprefixed branch.
        pendingItems.add(name)
    } else {
        mainApp
        Log.e("CHECK_SCENARIO", "Not First Session")
        val logger = EventLoggers.logger
        logger.logEvent(name)
        logger.logValue(value)
    }
}

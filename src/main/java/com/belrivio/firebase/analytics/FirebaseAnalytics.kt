/*
 * Sends the throwable to Crashlytics with its tag logged as a breadcrumb, then logs its message
 * locally under that tag. If any Crashlytics call throws, only the local log runs.
 */
package com.belrivio.firebase.analytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import logging.AppLogger

fun Throwable.recordException(logTag: String) {
    try {
        Firebase.crashlytics.log(logTag)
        Firebase.crashlytics.recordException(this)
        AppLogger.logTag = logTag
        // A null message is logged as the text "null", because toString() is called on a nullable
        // String.
        AppLogger.error("recordException: %s", message.toString())
    } catch (e: Exception) {
        // Reporting failed; still log the original throwable locally
        AppLogger.logTag = logTag
        AppLogger.error("recordException: %s", message.toString())
    }

}

/*
 * Forwards utils callers to the app.time formatters with identical arguments and results.
 */
package utils

fun formatDate(millis: Long): String = app.time.formatDate(millis)

fun formatTime(millis: Long, is24Hour: Boolean, style: Int): String =
    app.time.formatTime(millis, is24Hour, style)

fun formatDateTime(millis: Long, is24Hour: Boolean, style: Int): String =
    app.time.formatDateTime(millis, is24Hour, style)

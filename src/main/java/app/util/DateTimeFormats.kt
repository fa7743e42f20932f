package app.util

import java.util.Date

fun formatTime(date: Date, is24Hour: Boolean, callback: (String, Long) -> Any?) {
    app.time.formatTimeOf(date, is24Hour, callback)
}

/**
 * Formats date with dateTimePattern; callback gets the text and the start of that day.
 */
fun formatDateAndTime(datePattern: String, dateTimePattern: String, date: Date, callback: (String, Long) -> Any?) {
    app.time.formatWithPatterns(datePattern, dateTimePattern, date, callback)
}

package helpers

import java.util.Date

/**
 * Formats date with dateTimePattern; callback gets the start of the day and the text.
 */
fun formatDate(datePattern: String, dateTimePattern: String, date: Date, callback: (Long, String) -> Any?) {
    app.time.formatWithPatterns(datePattern, dateTimePattern, date) { text, day -> callback(day, text) }
}

fun Date.formatTime(is24Hour: Boolean, callback: (String) -> Any?) {
    app.time.formatTimeOf(this, is24Hour) { text, _ -> callback(text) }
}

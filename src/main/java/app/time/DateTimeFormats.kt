package app.time

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The date and time labels used across the app. Dates read like "Mar 05, 2025", times like
 * "14:30" or "02:30 pm", date and time together like "05 Mar 2025, 02:30 pm".
 */
const val DATE_PATTERN = "MMM dd, yyyy"

fun timePattern(is24Hour: Boolean): String = if (is24Hour) "HH:mm" else "hh:mm aaa"

/**
 * Calendar.SHORT leaves the year out; any other style keeps it.
 */
fun dateTimePattern(is24Hour: Boolean, style: Int = Calendar.LONG): String {
    val datePart = if (style == Calendar.SHORT) "dd MMM" else "dd MMM yyyy"
    return "$datePart, ${timePattern(is24Hour)}"
}

fun formatDate(millis: Long): String =
    SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(Date(millis))

/**
 * The style is accepted for symmetry with formatDateTime; a time label has no year to drop.
 */
fun formatTime(millis: Long, is24Hour: Boolean, style: Int): String =
    SimpleDateFormat(timePattern(is24Hour), Locale.getDefault()).format(Date(millis))

fun formatDateTime(millis: Long, is24Hour: Boolean, style: Int): String =
    SimpleDateFormat(dateTimePattern(is24Hour, style), Locale.getDefault()).format(Date(millis))

/**
 * Formats date with dateTimePattern and hands the text to callback together with the start of
 * that day, taken by formatting and re-reading the date with datePattern.
 */
fun formatWithPatterns(
    datePattern: String,
    dateTimePattern: String,
    date: Date,
    callback: (String, Long) -> Any?
) {
    val text = SimpleDateFormat(dateTimePattern, Locale.getDefault()).format(date)
    val dayFormat = SimpleDateFormat(datePattern, Locale.getDefault())
    val day = try {
        dayFormat.parse(dayFormat.format(date))?.time ?: date.time
    } catch (e: java.text.ParseException) {
        date.time
    }
    callback(text, day)
}

/**
 * Hands callback the time of date as text and the date in milliseconds.
 */
fun formatTimeOf(date: Date, is24Hour: Boolean, callback: (String, Long) -> Any?) {
    callback(SimpleDateFormat(timePattern(is24Hour), Locale.getDefault()).format(date), date.time)
}

/**
 * The custom snooze length; ten minutes until one is saved.
 */
fun Context.getSnoozeTime(): Long =
    getSharedPreferences(packageName, Context.MODE_PRIVATE).getLong("CUSTOM_SNOOZE_TIME", 10 * 60 * 1000L)

/**
 * Splits millis into whole hours and minutes, seconds dropped. Under an hour onMinutes gets the
 * minutes; otherwise onHoursAndMinutes gets both, e.g. 5,400,000 gives (1, 30).
 */
fun splitDuration(onMinutes: (Long) -> Any?, onHoursAndMinutes: (Long, Long) -> Any?, millis: Long) {
    val minutes = millis / 1000 / 60
    val hours = minutes / 60
    if (hours == 0L) {
        onMinutes(minutes % 60)
    } else {
        onHoursAndMinutes(hours, minutes % 60)
    }
}

package app.util

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget.CalendarWidgetProvider
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget.TodoListWidget
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget.WeekCalendarWidget
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Date formatting, insets and widget refresh helpers shared by the screens.
 */
object ActivityHelper {

    /** The time of date as text, 24-hour when is24Hour is set, with the date in milliseconds. */
    fun formatDate(date: Date, is24Hour: Boolean, callback: (String, Long) -> Any?) {
        app.time.formatTimeOf(date, is24Hour, callback)
    }

    /**
     * Formats date with dateTimePattern; callback gets the text and the start of that day.
     */
    fun formatDate(datePattern: String, dateTimePattern: String, date: Date, callback: (String, Long) -> Any?) {
        app.time.formatWithPatterns(datePattern, dateTimePattern, date, callback)
    }

    fun formatDateTime(date: Date, is24Hour: Boolean, callback: (String, Long) -> Any?) {
        app.time.formatTimeOf(date, is24Hour, callback)
    }

    /** Date and time on the 12-hour clock, e.g. "05 Mar 2025, 02:30 pm". */
    fun formatDateTime(dateTime: Long): String =
        app.time.formatDateTime(dateTime, false, java.util.Calendar.LONG)

    fun getFormattedDateWithTimeUsingCallBack(
        datePattern: String,
        dateTimePattern: String,
        date: Date,
        callback: (String, Long) -> Any?
    ) {
        app.time.formatWithPatterns(datePattern, dateTimePattern, date, callback)
    }

    fun getTimeFormattedUsingCallback(date: Date, is24Hour: Boolean, callback: (String, Long) -> Any?) {
        app.time.formatTimeOf(date, is24Hour, callback)
    }

    /** The clock time of millis for logs, e.g. "14:30:05". */
    fun formatTime(millis: Long): String =
        java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(Date(millis))

    /** A length of time for logs, e.g. "1h 30m 5s". */
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        return "${seconds / 3600}h ${seconds % 3600 / 60}m ${seconds % 60}s"
    }

    /** Start of date in the default time zone, in milliseconds. */
    fun toYearMonth(date: LocalDate): Long = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    fun fromLocalDate(date: LocalDate): Long = toYearMonth(date)

    /**
     * Pads view by the system bar insets. extra, when given, also receives the insets.
     */
    fun applyWindowInsets(activity: Activity, view: View, extra: ((View, WindowInsetsCompat) -> Unit)?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            extra?.invoke(v, insets)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** Closes the current step: pops the fragment back stack, or finishes when it is empty. */
    fun closeTab(activity: FragmentActivity) {
        if (!activity.supportFragmentManager.popBackStackImmediate()) {
            activity.finish()
        }
    }

    /** Hides the keyboard before the screen's fields are read and saved. */
    fun update(activity: Activity) {
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Asks every placed home-screen widget to redraw after the task list changed.
     */
    fun refreshAfterInsert(context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (provider in listOf(TodoListWidget::class.java, WeekCalendarWidget::class.java, CalendarWidgetProvider::class.java)) {
            val ids = manager.getAppWidgetIds(ComponentName(context, provider))
            if (ids.isEmpty()) continue
            val intent = Intent(context, provider).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            }
            context.sendBroadcast(intent)
        }
    }
}

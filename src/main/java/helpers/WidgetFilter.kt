package helpers

import android.content.Context
import prefs.getPreferences
import java.util.Calendar

/**
 * Puts the calendar widgets back on the current period after a task was added from a widget:
 * the month widget on this month, the week widget on this week.
 */
fun Context.resetFilter() {
    val today = Calendar.getInstance()
    getPreferences().edit()
        .putInt("currentMonth", today.get(Calendar.MONTH))
        .putInt("currentYear", today.get(Calendar.YEAR))
        .putInt("month", today.get(Calendar.MONTH))
        .putInt("year", today.get(Calendar.YEAR))
        .putInt("weekOfYear", today.get(Calendar.WEEK_OF_YEAR))
        .commit()
}

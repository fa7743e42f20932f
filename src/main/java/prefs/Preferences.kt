@file:JvmName("Preferences")

package prefs

import android.content.Context
import android.content.SharedPreferences
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import serialization.GsonSerializer

/**
 * The one SharedPreferences file that holds all of the app's settings, named after the package.
 */
fun getPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

@JvmName("getContextPreferences")
fun Context.getPreferences(): SharedPreferences = getPreferences(this)

fun Context.getSharedPrefs(): SharedPreferences = getPreferences(this)

object PreferenceUtils {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = prefs.getPreferences(context)
}

object PrefsUtils {
    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = getPreferences(context)
}

/**
 * Reads the "TIME_FORMAT" setting and reports it synchronously, exactly once. SYS_DEFAULT, which
 * is also assumed when nothing is stored, calls onSystemDefault: the caller then follows the
 * device's 12/24-hour setting. TWELVE_HOUR calls onFormatSelected(true) and TWENTY_FOUR_HOUR
 * onFormatSelected(false). host is not read; callers pass null.
 */
fun checkTimeFormat(
    context: Context,
    host: Any?,
    onSystemDefault: () -> Unit,
    onFormatSelected: (Boolean) -> Unit
) {
    val format = GsonSerializer().fromJson(
        TimeFormat::class.java,
        getPreferences(context).getString("TIME_FORMAT", null)
    ) ?: TimeFormat.SYS_DEFAULT
    when (format) {
        TimeFormat.TWELVE_HOUR -> onFormatSelected(true)
        TimeFormat.TWENTY_FOUR_HOUR -> onFormatSelected(false)
        else -> onSystemDefault()
    }
}

/*
 * Gives callers four routes to the one package-named SharedPreferences file that
 * prefs.getPreferences opens: an extension, a top-level function and two @JvmStatic methods. A
 * value written through any of them is read back through any other.
 */
@file:JvmName("Preferences")

package preferences

import android.content.Context
import android.content.SharedPreferences
import prefs.checkTimeFormat

fun Context.getPreferences(): SharedPreferences = prefs.getPreferences(this)

fun getAppPreferences(context: Context): SharedPreferences = prefs.getPreferences(context)

object PreferenceUtils {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = prefs.getPreferences(context)

    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences = prefs.getPreferences(context)
}

/**
 * prefs.checkTimeFormat with the context as receiver.
 */
fun Context.loadTimeFormat(
    host: Any?,
    onSystemDefault: () -> Unit,
    onFormatSelected: (Boolean) -> Unit
) = checkTimeFormat(this, host, onSystemDefault, onFormatSelected)

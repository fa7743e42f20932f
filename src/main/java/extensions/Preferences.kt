/*
 * Java sees these as Preferences. They forward to the prefs package for the app's shared
 * preferences and the time-format check, adding no logic of their own.
 */
@file:JvmName("Preferences")

package extensions

import android.content.Context
import android.content.SharedPreferences
import prefs.checkTimeFormat

fun appPreferences(context: Context): SharedPreferences = prefs.getPreferences(context)

fun loadTimeFormat(
    context: Context,
    host: Any?,
    onSystemDefault: () -> Unit,
    onFormatSelected: (Boolean) -> Unit
) = checkTimeFormat(context, host, onSystemDefault, onFormatSelected)

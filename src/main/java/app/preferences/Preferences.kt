/*
 * Exposes the app's SharedPreferences to Java and Kotlin callers, both by calling
 * prefs.getPreferences.
 */
@file:JvmName("Preferences")

package app.preferences

import android.content.Context
import android.content.SharedPreferences

fun getPreferences(context: Context): SharedPreferences = prefs.getPreferences(context)

@JvmName("getContextPreferences")
fun Context.getPreferences(): SharedPreferences = prefs.getPreferences(this)

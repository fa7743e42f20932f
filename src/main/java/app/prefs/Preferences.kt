/*
 * Gives the same lookup as prefs.getPreferences, under the name defaultPreferences.
 */
@file:JvmName("Preferences")

package app.prefs

import android.content.Context
import android.content.SharedPreferences

fun defaultPreferences(context: Context): SharedPreferences = prefs.getPreferences(context)

/*
 * Lets a Context get its SharedPreferences through prefs.getPreferences, and makes GsonSerializer
 * available under app.utils as well.
 */
@file:JvmName("Preferences")

package app.utils

import android.content.Context
import android.content.SharedPreferences

typealias GsonSerializer = serialization.GsonSerializer

fun Context.getPreferences(): SharedPreferences = prefs.getPreferences(this)

/*
 * Lets any Context call getPreferences, handing itself to prefs.getPreferences.
 */
@file:JvmName("Preferences")

package compat

import android.content.Context
import android.content.SharedPreferences

fun Context.getPreferences(): SharedPreferences = prefs.getPreferences(this)

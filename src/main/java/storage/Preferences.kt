/*
 * Storage code's route to the app's single package-named settings file.
 */
@file:JvmName("Preferences")

package storage

import android.content.Context
import android.content.SharedPreferences

fun getPreferences(context: Context): SharedPreferences = prefs.getPreferences(context)

package com.belrivio.firebase.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Small key-value store over the app's default shared preferences, shared by the remote-config
 * and update code.
 */
class TinyDB private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        @Volatile
        private var instance: TinyDB? = null

        /**
         * One instance per process, built on the application context. Null only without a context.
         */
        fun getInstance(context: Context?): TinyDB? {
            if (context == null) return instance
            return instance ?: synchronized(this) {
                instance ?: TinyDB(context.applicationContext).also { instance = it }
            }
        }
    }
}

/*
 * Opens the private app_preferences store and names two keys, one for an ad timestamp and one for
 * a premium-screen flag. Nothing here reads or writes them.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.content.Context
import android.content.SharedPreferences

class OncePerDayManager(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    val lastAdTimestampKey = "last_ad_timestamp"
    val premiumScreenViewedKey = "premium_scr_viewed"
}

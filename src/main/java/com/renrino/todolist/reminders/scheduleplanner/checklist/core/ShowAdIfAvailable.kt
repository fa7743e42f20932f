/*
 * Waits briefly, then shows the manager's app-open ad on the given activity, if it holds one.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core

import android.app.Activity
import kotlinx.coroutines.delay
import ads.AppOpenAdManager

internal suspend fun showAdAfterDelay(appOpenAdManager: AppOpenAdManager, activity: Activity) {
    // Pauses 200 ms; cancelling the coroutine during this wait skips the show.
    delay(200)
        appOpenAdManager.ad?.show(activity)

}

/*
 * Replaces the app-open ad helper when its broadcast arrives: onReceive builds a new
 * AppOpenController from the application's openAd id and stores it on MainApp.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ads.AppOpenController
import app.compat.UiCompatUtils
import injectors.RestartAppReceiverInjector
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

class RestartAppReceiver : BroadcastReceiver() {

    @Volatile
    var initialized = false
    val lock = Any()

    // Looks up the application component on the first broadcast only; nothing is injected here
    fun initDependencies(context: Context?, intent: Intent?) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {

                    // The cast result is discarded; it only confirms the component type, throwing
                    // if it differs, before the receiver is marked initialized.
                    UiCompatUtils.getHiltComponent(context!!) as RestartAppReceiverInjector
                    initialized = true
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        initDependencies(context, intent)
        logMessage("onReceive::RestartAppReceiver")
        // A null context yields null here and the cast to MainApp then throws, as it also does for
        // an application of another class.
        val mainApp = context?.applicationContext as MainApp
        logMessage("initOpenAd::mainApp")
        mainApp.openAdHelper = AppOpenController(mainApp.adsIds.openAd, mainApp)
    }

}

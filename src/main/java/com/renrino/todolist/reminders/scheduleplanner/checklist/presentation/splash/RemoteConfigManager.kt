package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash

/**
 * Starts the splash screen's remote config fetch; the screen goes on once the values are in.
 */
object RemoteConfigManager {
    fun fetchRemoteConfig(activity: SplashMainActivity) {
        activity.fetchRemoteConfig()
    }
}

/*
 * Picks the startup path from the stored "in_app_update" value. A value of 2 runs an immediate
 * in-app update check, and its outcome continues through SplashLazyInit. Any other value goes
 * straight to splashViewModel.proceed(1). In both cases, remote config is fetched in the
 * activity's lifecycle scope.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash

import androidx.lifecycle.lifecycleScope
import com.belrivio.firebase.utils.TinyDB
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper.UpdateType
import kotlinx.coroutines.launch
import app.splash.SplashLazyInit
import update.ActionListener
import app.main.InAppUpdateManager
import updates.UpdateCallback

class SplashStartupTask(val activity: SplashMainActivity) : Function0<Unit> {
    override fun invoke() {
        SplashMainActivity.Companion.DEFAULT_FLAG

        val tinyDB = TinyDB.getInstance(activity)
        // A missing TinyDB instance or a missing key counts as 1.
        val value = tinyDB?.getLong("in_app_update", 1L) ?: 1L

        if (value == 2L) {
            val appUpdateManager = InAppUpdateManager(activity)
            appUpdateManager.updateType = UpdateType.IMMEDIATE

            appUpdateManager.onUpdateNotAvailable = UpdateCallback { SplashLazyInit(activity, 0).invoke() }
            appUpdateManager.onUpdateDownloaded = UpdateCallback { SplashLazyInit(activity, 1).invoke() }
            appUpdateManager.checkForUpdate()
            activity.listenerRegistry.register(ActionListener(appUpdateManager))
        } else {
            activity.splashViewModel.proceed(1)
        }
        // The fetch is cancelled if the activity's lifecycle ends first, and it does not hold back
        // the branch above.
        activity.lifecycleScope.launch {
            RemoteConfigManager.fetchRemoteConfig(activity)
        }
    }
}

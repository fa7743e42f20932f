package com.renrino.todolist.reminders.scheduleplanner.checklist.services

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder
import binder.LocalBinder
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import app.compat.UiCompatUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bound service that turns itself into a foreground notification holder when its last client
 * unbinds, but only if the TASK_FROM_NOTIFICATION preference is set and no configuration change
 * happened during the binding.
 */
@AndroidEntryPoint
class AddTaskNotificationService() : Hilt_AddTaskNotificationService() {

    @Inject
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository

    /**
     * True only between a foreground start in onUnbind and the next onBind or onRebind.
     */
    private var startedForeground = false
    /**
     * Set by onConfigurationChanged and cleared on every bind, so it only covers changes made
     * while a client was bound.
     */
    private var configChanged = false

    override fun onCreate() {
        super.onCreate()
        if (startedForeground) {
            addTaskNotificationRepository.notificationManager.notify(
                2820202,
                addTaskNotificationRepository.generateNotification2(null, 5)
            )
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        addTaskNotificationRepository.handleIntent(intent)
        // Not sticky, so the system does not recreate this service after killing it, and it is
        // never restarted with a null intent.
        return START_NOT_STICKY
    }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder {
        logMessage("AddTaskNotificationService->onBind()")
        // Called when a client starts binding to the service. We stop the
        // foreground state to indicate to the system that we no longer require this.
        stopForeground(true)

        // Set this to false so in case onBind is called again, we can verify that we were
        // a foreground service.
        startedForeground = false

        // Set this to false just so when we check it during onUnbind, it's in a clean state.
        configChanged = false

        // Return the Binder instance. This is what an Activity client uses to actually
        // acquire a reference to the service and begin making calls to its public functions.
        return binder
    }

    override fun onRebind(intent: Intent) {
        logMessage("AddTaskNotificationService->onRebind()")
        // This method is called under similar circumstances onBind is, and they both have
        // the possibility of being called more than once.

        // The same clean up from onBind applies to onRebind.
        stopForeground(true)
        startedForeground = false
        configChanged = false
        super.onRebind(intent)
    }

    /**
     * A configuration change (such as rotation) while bound means the client is being recreated
     * and will bind again, so no foreground notification is started. Both paths return true, so
     * the next bind goes through onRebind.
     */
    override fun onUnbind(intent: Intent): Boolean {
        logMessage("AddTaskNotificationService->onUnbind()")
        var isShowNotification = false
        if (!configChanged) {
            val sharedPreferences =
                UiCompatUtils.getPreferences(this)
            isShowNotification =
                sharedPreferences.getBoolean("TASK_FROM_NOTIFICATION", false)
            // This is where we prepare this task to also act as a foreground service.
            if (isShowNotification) {
                logMessage("AddTaskNotificationService->Start foreground service")
                addTaskNotificationRepository.startForegroundNotification(this)
                startedForeground = true
                return true
            }
        }

        // Returning true lets onRebind be called when a client binds again.
        return true
    }

    /**
     * Any change, such as rotation or locale, marks the current unbind as part of a client
     * restart.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configChanged = true
    }

    override fun onDestroy() {
        logMessage("AddTaskNotificationService->onDestroy()")
    }
}

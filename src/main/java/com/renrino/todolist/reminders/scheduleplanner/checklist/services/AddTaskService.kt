/*
 * Runs a started, non-bindable service that puts itself in the foreground as soon as it is created
 * and passes each start intent to AddTaskNotificationRepository. When the app's task is swept
 * away, it releases the ad objects held by MainApp, starts itself again and hands reminder
 * rescheduling to BootRescheduler with the injected use cases.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.example.ads_module.domain.AdsRepository
import com.example.ads_module.logs
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases
import com.renrino.todolist.reminders.scheduleplanner.checklist.receivers.BootRescheduler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddTaskService() : Hilt_AddTaskService() {

    @Inject
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository

    @Inject
    lateinit var taskUsesCases: TaskUsesCases

    @Inject
    lateinit var adsRepository: AdsRepository



    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Called from onCreate so the foreground notification is set up before any onStartCommand.
        // A service launched through startForegroundService, as onTaskRemoved does, must enter the
        // foreground promptly.
        addTaskNotificationRepository.startForegroundNotification(this)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logMessage("onStartCommand-> intent: $intent")
        // With START_STICKY the system can recreate the service after killing it and deliver a
        // null intent, so only non-null intents reach the repository.
        intent?.let {
            addTaskNotificationRepository.handleIntent(it)
        }
        return START_STICKY
    }

    /**
     * Destroys the home native, home banner and exit native ads by their keys from MainApp.adsIds.
     * It then clears the app open ad holder, so its loading and showing flags start from false
     * when it is used again.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        logMessage("AddTaskService->onTaskRemoved")
        (applicationContext as MainApp).let { app ->
            adsRepository.destroyNativeAd(app.adsIds.homeNative.adKey)
            adsRepository.destroyBannerAd(app.adsIds.homeBanner.adKey)
        }
        (applicationContext as MainApp).let { app ->
            adsRepository.destroyNativeAd(app.adsIds.exitNative.adKey)
        }
        // Drop the loaded app open ad and reset its state
        (applicationContext as MainApp).openAdHelper.adManager.let { holder ->
            holder.ad = null
            holder.isLoading = false
            holder.isShowing = false
        }
        logs("destroy app open ad")


        ContextCompat.startForegroundService(this, Intent(this, AddTaskService::class.java))
        BootRescheduler.rescheduleReminders(this, taskUsesCases)
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        logMessage("AddTaskService->destroy")
        stopForeground(true)
        stopSelf()
    }

}

package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

import android.app.PendingIntent
import app.main.InAppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import logging.Logger

internal class CheckUpdateListener(private val manager: InAppUpdateManager) :
    (AppUpdateInfo) -> Unit {

    /**
     * Only a equal to 2 can start an update; 0 or 1 report no update; any other value does
     * nothing.
     */
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == 2) {
            val ordinal = manager.updateType.ordinal
            // Both required options are always set, so this never throws
            val setFlags = (1 or 2).toByte().toInt()
            if (setFlags != 3) {
                val builder = StringBuilder()
                if ((setFlags and 1) == 0) {
                    builder.append(" appUpdateType")
                }
                if ((setFlags and 2) == 0) {
                    builder.append(" allowAssetPackDeletion")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }

            // Ordinal 0 is FLEXIBLE and 1 is IMMEDIATE, the same values as AppUpdateType.
            val updateAllowed = info.isUpdateTypeAllowed(ordinal)
            // When the type is not allowed, availability is still 2, so the no-update branch below is skipped as well.
            if (updateAllowed) {
                val appUpdateManager = manager.appUpdateManager
                try {
                    appUpdateManager.startUpdateFlowForResult(info, manager.updateType.ordinal, manager.activity, manager.requestCode)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
                val log = Logger.tree
                log.tag("InAppUpdateManager")
                log.debug("Update available")
                return
            }
        }

        if (
            info.updateAvailability() == 1 ||
            info.updateAvailability() == 0
        ) {
            val log = Logger.tree
            log.tag("InAppUpdateManager")
            log.debug("No Update available")
            manager.onNoUpdate?.invoke()

        }
    }


}

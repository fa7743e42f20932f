package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

import android.app.PendingIntent
import com.google.android.play.core.appupdate.a_2
import logging.Logger

internal class CheckUpdateListener(private val manager: InAppUpdateManager) :
    (a_2) -> Unit {

    /**
     * Only a equal to 2 can start an update; 0 or 1 report no update; any other value does
     * nothing.
     */
    override fun invoke(info: a_2) {
        if (info.a == 2) {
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

            // Update type ordinal 0 reads e and 1 reads d; other ordinals give null.
            val pendingIntent: PendingIntent? =  when(ordinal){
                0 -> info.e
                1 -> info.d
                else -> null
            }
            // When this is null, a is still 2, so the no-update branch below is skipped as well.
            if (pendingIntent != null) {
                val appUpdateManager = manager.appUpdateManager
                try {
                    appUpdateManager.a(manager.activity)
                    appUpdateManager.e(info, manager.updateType.ordinal, manager.requestCode)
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
            info.a == 1 ||
            info.a == 0
        ) {
            val log = Logger.tree
            log.tag("InAppUpdateManager")
            log.debug("No Update available")
            manager.onNoUpdate?.invoke()

        }
    }


}

/*
 * Asks Google Play whether an app update is available and starts an immediate or flexible update
 * flow, chosen by updateType; every other outcome is reported through onUpdateNotAvailable. Set
 * updateType and the callbacks before calling checkForUpdate. Install progress reaches
 * updateListener, which hands it to installStateHandler, and that handler reads activity,
 * appUpdateManager and onUpdateDownloaded back from this manager. A stored in_app_update value of
 * 0 turns the check off, and a value of 2 lets failed or canceled installs call
 * onUpdateDownloaded.
 */
package app.main

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.belrivio.firebase.utils.TinyDB
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper.UpdateType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isNetworkConnected
import logging.AppLogger
import updates.UpdateCallback

class InAppUpdateManager(val activity: Activity) {
    var onUpdateNotAvailable: UpdateCallback? = null
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    var updateType = UpdateType.FLEXIBLE
    var onUpdateDownloaded: UpdateCallback? = null
    val installStateHandler = InstallStateHandler(this)

    /**
     * Hands the install states of a running update flow to installStateHandler.
     */
    val updateListener = InstallStateUpdatedListener { state ->
        installStateHandler.handleInstallState(state)
    }

    /**
     * onUpdateNotAvailable as a Runnable, or null when none is set.
     */
    val noUpdateCallback: Runnable?
        get() = onUpdateNotAvailable?.let { callback -> Runnable { callback.onComplete() } }

    /** onUpdateNotAvailable as a function, or null when none is set. */
    val onNoUpdate: (() -> Unit)?
        get() = onUpdateNotAvailable?.let { callback -> { callback.onComplete() } }

    /** The request code the update flow's result comes back under. */
    val requestCode = 1234

    fun checkForUpdate() {
        if (!isNetworkConnected(activity)) {
            onUpdateNotAvailable?.onComplete()
            return
        }

        // A missing key or a null TinyDB instance both give 1, which lets the check go ahead.
        val inAppUpdatePriority = TinyDB.getInstance(activity)?.getLong("in_app_update", 1L) ?: 1L

        if (inAppUpdatePriority == 0L) {
            onUpdateNotAvailable?.onComplete()
            return
        }

        AppLogger.tree.setTag("InAppUpdateManager")
        AppLogger.tree.debug("updateType: %s", updateType)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        AppLogger.tree.setTag("InAppUpdateManager")
        AppLogger.tree.debug("Checking for updates")
        appUpdateInfoTask
            .addOnSuccessListener {
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // The requested type must also be allowed. With updateType IMMEDIATE and only
                    // FLEXIBLE allowed, no flow starts and control falls through to
                    // onUpdateNotAvailable rather than trying the other type.
                    if (updateType == UpdateType.IMMEDIATE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // The literal 1234 equals requestCode, so the flow's result can be matched
                        // against that field.
                        appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, 1234)
                        return@addOnSuccessListener
                    }

                    if (updateType == UpdateType.FLEXIBLE && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.FLEXIBLE, activity, 1234)
                        return@addOnSuccessListener
                    }
                }

                onUpdateNotAvailable?.onComplete()
            }
            .addOnFailureListener {
                // A failed info query counts as no update, so the caller continues either way.
                onUpdateNotAvailable?.onComplete()
            }
    }

}

/*
 * Reacts to the install states of a running in-app update. A finished download shows a
 * non-cancelable RESTART dialog while the activity is not finishing; if building or showing the
 * dialog throws, the update is completed directly. Failed and canceled installs call the manager's
 * onUpdateDownloaded, but only when the stored in_app_update value is 2, so with the default of 1
 * they do nothing.
 */
package app.main

import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.belrivio.firebase.utils.TinyDB
import dialogs.DialogButtonListener

class InstallStateHandler(val manager: InAppUpdateManager) {
    fun handleInstallState(installState: InstallState) {
        val activity = manager.activity
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                // A finishing activity gets neither the dialog nor completeUpdate.
                if (!activity.isFinishing) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage("An update has just been downloaded.")
                    builder.setCancelable(false)
                    builder.setPositiveButton("RESTART", DialogButtonListener(manager, 2))
                    val dialog = builder.create()
                    dialog.show()
                }
            } catch (e: Exception) {
                manager.appUpdateManager.completeUpdate()
            }
        }

        if (installState.installStatus() == InstallStatus.FAILED) {
            val inAppUpdatePriority = TinyDB.getInstance(activity)?.getLong("in_app_update", 1L) ?: 1L
            if (inAppUpdatePriority == 2L){
                manager.onUpdateDownloaded?.onComplete()
            }
        }

        if (installState.installStatus() == InstallStatus.CANCELED) {
            val inAppUpdatePriority = TinyDB.getInstance(activity)?.getLong("in_app_update", 1L) ?: 1L
            if (inAppUpdatePriority == 2L){
                manager.onUpdateDownloaded?.onComplete()
            }
        }
    }

}

package update

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.main.InAppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Follows a flexible update while its screen lives: install states go to the manager's handler,
 * and an update downloaded while the screen was away is offered again on return.
 */
class InstallStateListener(private val manager: InAppUpdateManager) : DefaultLifecycleObserver {

    private val listener = InstallStateUpdatedListener { state ->
        manager.installStateHandler.handleInstallState(state)
    }

    override fun onCreate(owner: LifecycleOwner) {
        manager.appUpdateManager.registerListener(listener)
    }

    override fun onResume(owner: LifecycleOwner) {
        manager.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                manager.appUpdateManager.completeUpdate()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        manager.appUpdateManager.unregisterListener(listener)
    }
}

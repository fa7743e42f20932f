package update

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.main.InAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Keeps an immediate update going: when the screen comes back while the update is still in
 * progress, its flow is started again.
 */
class ActionListener(private val manager: InAppUpdateManager) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        manager.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                manager.appUpdateManager.startUpdateFlowForResult(
                    info, AppUpdateType.IMMEDIATE, manager.activity, 1234
                )
            }
        }
    }
}

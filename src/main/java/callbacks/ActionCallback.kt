package callbacks

import app.callbacks2.ExitDialogHost

/**
 * The screen behind the permission-denied dialog. Retry (opening the app settings) confirms;
 * cancel runs action, the caller's denial handling. The id only tells the call sites apart.
 */
class ActionCallback(val id: Int, private val action: () -> Unit) : ExitDialogHost, () -> Unit {
    override fun onConfirm() {
    }

    override fun invoke() {
        action()
    }
}

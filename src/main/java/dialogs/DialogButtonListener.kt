package dialogs

import android.content.DialogInterface
import app.main.InAppUpdateManager

/**
 * The restart button of the update-downloaded dialog: installs the downloaded update. The id only
 * tells the call sites apart.
 */
class DialogButtonListener(private val manager: InAppUpdateManager, val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        manager.appUpdateManager.completeUpdate()
    }
}

package actions

import android.content.Context
import android.view.View
import app.editor.listeners.BindingDialog
import app.main.MultiActionClickListener
import callbacks.ActionCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import databinding.PermissionDeniedDialogBinding
import dialogs.DialogFlags

/**
 * Sets up the permission-denied dialog: retry opens the app's settings page, cancel closes it and
 * tells host, and closing it any way lets the next denial show it again. The id only tells the
 * call sites apart.
 */
class DialogAction(
    val id: Int,
    private val host: ActionCallback,
    private val context: Context
) : (BindingDialog, PermissionDeniedDialogBinding) -> Unit {

    override fun invoke(dialog: BindingDialog, binding: PermissionDeniedDialogBinding) {
        dialog.setOnDismissListener { DialogFlags.isDialogShowing = false }
        binding.retry.setOnClickListener(MultiActionClickListener(host, dialog, context, 0))
        binding.root.findViewById<View>(R.id.dialog_title_cancel_textview)?.setOnClickListener {
            dialog.dismiss()
            host.invoke()
        }
    }
}

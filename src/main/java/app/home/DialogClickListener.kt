package app.home

import android.view.View
import app.editor.listeners.BindingDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.exitApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment

/**
 * The buttons of the rating dialog that home shows on back instead of exiting. Both close the
 * dialog; kind 0 then leaves the app, as the back press it stood in for would have.
 */
class DialogClickListener(
    private val dialog: BindingDialog,
    private val fragment: HomeFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (kind == 0) {
            fragment.activity?.exitApp()
        }
    }
}

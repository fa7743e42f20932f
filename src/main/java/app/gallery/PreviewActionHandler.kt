/*
 * Runs preview-screen actions by mode: 0 closes the preview from a view click, 1 closes it from a
 * back-press callback, and any other mode opens a delete dialog whose positive button runs
 * DeleteImageCallback for the activity.
 */
package app.gallery

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.DeleteImageCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class PreviewActionHandler(
    private val activity: ImagePreviewActivity,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        when (mode) {
            0 -> {
                // Each branch casts its argument to the type its mode expects, so a mismatched
                // argument throws ClassCastException.
                it as View
                activity.closePreview()
            }

            1 -> {
                it as OnBackPressedCallback
                activity.closePreview()
            }

            else -> {
                it as View
                activity.showDeleteDialog(title = activity.getString(R.string.delete), description = activity.getString(R.string.discription_delete_image), positiveText = activity.getString(R.string.delete), onPositiveClick = DeleteImageCallback(activity))
            }
        }
    }
}

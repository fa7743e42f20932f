package utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewActivity

private const val IMAGE_TYPE = "image/*"

/**
 * Picks images through the system content picker. onLaunch runs before each pick.
 */
class PickerLauncher(
    private val onLaunch: () -> Unit,
    private val launcher: ActivityResultLauncher<String>
) {
    fun launch() {
        onLaunch()
        launcher.launch(IMAGE_TYPE)
    }

    fun launchGetContent() = launch()
}

/**
 * Picks one image through the system photo picker. onLaunch runs before each pick.
 */
class FileLauncher(
    private val onLaunch: () -> Unit,
    private val launcher: ActivityResultLauncher<String>
) {
    fun launchPhotoPicker() {
        onLaunch()
        launcher.launch(IMAGE_TYPE)
    }
}

/**
 * Picks more images for a task's album, and opens the album's images full screen.
 */
class AlbumLauncher(
    private val onLaunch: () -> Unit,
    private val launcher: ActivityResultLauncher<String>,
    private val previewLauncher: ActivityResultLauncher<Intent>
) {
    fun launch() {
        onLaunch()
        launcher.launch(IMAGE_TYPE)
    }

    /**
     * Shows attachments full screen, starting at position.
     */
    fun openPreview(context: Context, attachments: ArrayList<TaskAttachment>, position: Int) {
        onLaunch()
        val intent = Intent(context, ImagePreviewActivity::class.java)
            .putParcelableArrayListExtra("TASK_ATTACHMENT_LIST", attachments)
            .putExtra("ALBUM_POSITION", position)
        previewLauncher.launch(intent)
    }
}

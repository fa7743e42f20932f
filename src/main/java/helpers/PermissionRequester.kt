package helpers

import androidx.activity.result.ActivityResultLauncher

/**
 * Opens the system image picker for the add-task screen; it needs no storage permission. The id
 * only tells the call sites apart, and host supplies the screen.
 */
class PermissionRequester(
    val id: Int,
    private val host: () -> Any,
    private val launcher: ActivityResultLauncher<String>
) {
    fun requestPermissions() {
        launcher.launch("image/*")
    }
}

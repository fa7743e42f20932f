/*
 * Runs when background work that returns Unit completes, undoing the lock that
 * ShareTaskInitCallback kind 0 applies by re-enabling the screen's controls and hiding its
 * progress bar. With sendMultiple it turns every file in activity.itemList into a content URI from
 * the app's FileProvider and sends them all in one ACTION_SEND_MULTIPLE chooser. Otherwise it
 * shares only activity.sharedFilePath through ShareCompat, with a MIME type guessed from the file
 * extension. Failures are printed and do not reach the caller.
 */
package app.sharetask

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setChildrenEnabled
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask.ShareTaskActivity
import java.io.File
import java.util.ArrayList

// Re-enables the screen and shares either all generated files or the single file.
class ShareFilesAction(
    val activity: ShareTaskActivity,
    val sendMultiple: Boolean,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // Any non-Unit result makes this cast throw before the controls are re-enabled.
        result as Unit
        val binding = activity.binding
        val mainLayout = binding.mainLayout
        setChildrenEnabled(mainLayout, true)
        val progressBar = activity.binding.progressBar
        makeGone(progressBar)
        if (sendMultiple) {
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                // The wildcard type lets one intent carry files of mixed types.
                shareIntent.type = "*/*"
                val imageUris: ArrayList<Uri> = ArrayList()
                for (file in activity.itemList) {
                    // The authority must match a provider declared as packageName + ".provider";
                    // getUriForFile throws for a file outside that provider's paths, and the catch
                    // then skips the chooser entirely.
                    val uri: Uri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".provider",
                        file,
                    )
                    imageUris.add(uri)
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                activity.startActivity(Intent.createChooser(shareIntent, "Share files"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val filePath = activity.sharedFilePath
            try {
                val file = File(filePath)
                // A missing file shares nothing and shows nothing.
                if (file.exists()) {
                    try {
                        val uri: Uri = FileProvider.getUriForFile(
                            activity,
                            activity.packageName + ".provider",
                            file,
                        )
                        val intent = ShareCompat.IntentBuilder(activity)
                        // For example, a URI ending in "report.pdf" gives "pdf" and then
                        // "application/pdf"; an unknown extension leaves mimeType null.
                        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                        val mimeType = if (extension != null) {
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                        } else {
                            null
                        }
                        intent.setType(mimeType)
                        intent.addStream(uri)
                        intent.setChooserTitle("Share Via").startChooser()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Only failures in this inner block also call showSomethingWrong on the
                        // activity; the outer catch just prints.
                        com.bumptech.glide.d_2.showSomethingWrong(activity)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

private fun setChildrenEnabled(viewGroup: android.view.ViewGroup, enabled: Boolean) = viewGroup.setChildrenEnabled(enabled)

private fun makeGone(view: android.view.View) = view.makeGone()

/** The share screen's whole layout, whose controls are locked while a file is written. */
private val app.ui.binding.ProgressButtonBinding.mainLayout get() = root

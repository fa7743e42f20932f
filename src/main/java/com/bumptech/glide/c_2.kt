package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DueDate
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageShowActivity
import prefs.getPreferences
import serialization.GsonSerializer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * App helpers: the default due date setting, the in-app gallery launcher and copies of picked
 * images into the app's image folder.
 */
object c_2 {

    private const val DUE_DATE_KEY = "DUE_DATE"
    private const val IMAGE_FOLDER = "images"

    /**
     * Reports the stored default due date synchronously; TODAY when none is stored.
     */
    @JvmStatic
    fun loadDueDate(context: Context, onResult: (DueDate) -> Unit) {
        val stored = GsonSerializer().fromJson(
            DueDate::class.java,
            getPreferences(context).getString(DUE_DATE_KEY, null)
        )
        onResult(stored ?: DueDate.TODAY)
    }

    @JvmStatic
    fun saveDueDate(context: Context, dueDate: DueDate) {
        getPreferences(context).edit()
            .putString(DUE_DATE_KEY, GsonSerializer().toJson(dueDate))
            .commit()
    }

    /**
     * Registers the result of the in-app gallery (ImageShowActivity) on the activity; it must be
     * called while the activity is being created. The images picked there are passed to
     * [onResult], an empty list when the gallery was closed without a result.
     */
    @JvmStatic
    fun registerGallery(activity: ComponentActivity, onResult: (ArrayList<Images>) -> Unit): GalleryLauncher {
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            val images = if (data != null) {
                IntentCompat.getParcelableArrayListExtra(data, "IMAGE_PATH_LIST", Images::class.java)
            } else {
                null
            }
            onResult(images ?: ArrayList())
        }
        return GalleryLauncher(activity, launcher)
    }

    /**
     * Copies the file at sourcePath into the app's image folder and returns the copy's path, or
     * null when it could not be copied.
     */
    @JvmStatic
    fun copyImageFile(context: Context, sourcePath: String): String? {
        val source = File(sourcePath)
        return try {
            FileInputStream(source).use { input ->
                copyToImageFolder(context, input, source.extension.ifEmpty { "jpg" })
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Copies the content behind a picked image uri into the app's image folder and returns the
     * copy's path, or null when it could not be read.
     */
    @JvmStatic
    fun copyImageUri(context: Context, uri: Uri): String? {
        val extension = context.contentResolver.getType(uri)
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: "jpg"
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { copyToImageFolder(context, it, extension) }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        } catch (ex: SecurityException) {
            ex.printStackTrace()
            null
        }
    }

    private fun copyToImageFolder(context: Context, input: InputStream, extension: String): String {
        val folder = File(context.cacheDir, IMAGE_FOLDER)
        folder.mkdirs()
        val target = File(folder, "IMG_${System.currentTimeMillis()}_${System.nanoTime()}.$extension")
        target.outputStream().use { output -> input.copyTo(output) }
        return target.absolutePath
    }

    /**
     * Starts the in-app gallery; its result goes to the callback given to [registerGallery].
     */
    class GalleryLauncher(
        private val activity: Activity,
        private val launcher: ActivityResultLauncher<Intent>
    ) {
        fun launch() {
            launcher.launch(Intent(activity, ImageShowActivity::class.java))
        }

        fun openGallery() = launch()
    }
}

package repository

import android.content.Context
import android.net.Uri

/**
 * Where the gallery reads device images from: a content uri and the columns it needs.
 */
interface ImageRepository {
    val context: Context
    val uri: Uri
    val projection: Array<String>
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import repository.ImageRepository

/**
 * The device's images in MediaStore, with the columns AlbumLoaderCallbacks groups into albums.
 */
class AlbumRepoImpl(override val context: Context) : ImageRepository {
    override val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    override val projection: Array<String> = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED
    )
}

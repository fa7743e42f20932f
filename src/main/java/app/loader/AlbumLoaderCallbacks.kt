/*
 * Reads an image cursor once per finished load and groups its rows into albums, which go to
 * onLoaded; nothing is kept between loads. onCreateLoader throws, so a load that asks these
 * callbacks for a loader fails.
 */
package app.loader

import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.AlbumWithImages
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images

/**
 * Turns the image cursor into albums, newest image first: an "all photos" album with every image
 * (its name is null), then one album per folder. The loader itself comes from the caller.
 */
class AlbumLoaderCallbacks : LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Receives the albums after each finished load; while it is null the result is dropped.
     */
    var onLoaded: ((List<AlbumWithImages>) -> Unit)? = null

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        throw UnsupportedOperationException("The caller creates the cursor loader")
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        val all = ArrayList<Images>()
        val byFolder = LinkedHashMap<Long, Pair<String?, ArrayList<Images>>>()
        // A null or empty cursor still ends in an empty list being handed to onLoaded.
        if (data != null && data.moveToFirst()) {
            // getColumnIndex returns -1 for a missing column, and each read below then falls back
            // to null or 0.
            val idColumn = data.getColumnIndex(MediaStore.Images.Media._ID)
            val pathColumn = data.getColumnIndex(MediaStore.Images.Media.DATA)
            val bucketColumn = data.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
            val nameColumn = data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val dateColumn = data.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
            val rows = ArrayList<Triple<Long, Images, Pair<Long, String?>>>()
            do {
                val path = if (pathColumn >= 0) data.getString(pathColumn) else null
                // Rows without a path are skipped; continue inside a do-while still runs
                // moveToNext.
                if (path.isNullOrEmpty()) continue
                val image = Images(if (idColumn >= 0) data.getLong(idColumn) else 0L, path)
                val bucket = if (bucketColumn >= 0) data.getLong(bucketColumn) else 0L
                val name = if (nameColumn >= 0) data.getString(nameColumn) else null
                val added = if (dateColumn >= 0) data.getLong(dateColumn) else 0L
                rows.add(Triple(added, image, bucket to name))
            } while (data.moveToNext())
            // Sorting before grouping puts the all-photos list and every folder newest first, e.g.
            // added 5, 9, 7 gives 9, 7, 5.
            rows.sortByDescending { it.first }
            for ((_, image, folder) in rows) {
                all.add(image)
                // LinkedHashMap orders folders by their newest image, and a folder's name comes
                // from that image's row.
                byFolder.getOrPut(folder.first) { folder.second to ArrayList() }.second.add(image)
            }
        }
        val albums = ArrayList<AlbumWithImages>()
        if (all.isNotEmpty()) {
            albums.add(AlbumWithImages(0L, null, all.first().path, all))
        }
        for ((bucketId, folder) in byFolder) {
            // Every folder list got at least one image, so first() cannot fail.
            albums.add(AlbumWithImages(bucketId, folder.first, folder.second.first().path, folder.second))
        }
        onLoaded?.invoke(albums)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }
}

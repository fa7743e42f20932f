/*
 * Robolectric tests of the in-app album that Add images opens when SDK_INT reads 33. Setup pins
 * the version field, grants READ_MEDIA_IMAGES, writes a one-byte file for each entry of the
 * companion's photos list and registers MediaRows under the "media" authority, so MediaStore image
 * queries return rows built from that list. Tests open ImageShowActivity from the intent the
 * add-task screen starts, find ImageSelectionFragment under its nav host, and then pick images,
 * switch albums through the popup or the bottom sheet, and press Next. The album's result is
 * relayed back to the add screen and saved. Because photos is read at query time, a test can
 * change it before the album opens.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore.Images.Media
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BottomSheetRecyclerLayoutBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ImageSelectRecyclerLayoutBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.util.ReflectionHelpers

/** Below Android 14, Add images opens the app's own album over the phone's images. */
@RunWith(RobolectricTestRunner::class)
class InAppAlbumTest {
    /**
     * A getter, so each use returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The host's MediaStore images: two photos in Camera, one in Screenshots (newest first). Other
     * media, such as the ringtones MainActivity lists at start, get no rows: rows with no title
     * break RingtoneManager's sort on a background thread, and Crashlytics' handler then ends the JVM.
     */
    class MediaRows : ContentProvider() {
        // Returning true reports the provider as successfully created.
        override fun onCreate() = true
        // The cursor has exactly the columns asked for and gets rows only for the external images
        // URI; any other URI returns an empty cursor.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // For photo i: _ID is i + 1, DATA is the file written in setup, BUCKET_ID is the
                // bucket name's length (Camera 6, Screenshots 11, so the two buckets differ) and
                // DATE_ADDED is 100 − i, so earlier entries sort as newer (100, 99, 98).
                if (uri == Media.EXTERNAL_CONTENT_URI) photos.forEachIndexed { i, (bucket, name) ->
                    val values = mapOf(Media._ID to i + 1L, Media.DATA to File(context!!.filesDir, "$bucket/$name").path,
                        Media.BUCKET_ID to bucket.length.toLong(), Media.BUCKET_DISPLAY_NAME to bucket, Media.DATE_ADDED to 100L - i)
                    // Columns missing from the map are filled with null; the !! throws if the
                    // query passes a null projection.
                    addRow(projection!!.map { values[it] })
                }
            }
        // Read-only stub: getType and insert return null, and delete and update report zero rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Measures and lays the list out again at its current bounds so view holders exist for the
     * visible rows, then wraps the item view in its binding.
     */
    private fun RecyclerView.row(i: Int): ImageSelectRecyclerLayoutBinding {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        return ImageSelectRecyclerLayoutBinding.bind(findViewHolderForAdapterPosition(i)!!.itemView)
    }

    /** A finger on a list row: the list takes the touch and reports the row's click. */
    private fun touch(row: View) {
        val list = row.parent as View
        // The centre of the row, in the list's coordinates.
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        // Fails fast if the row is hidden or has no size, because a touch there would hit nothing
        // and the test would not notice.
        check(row.isShown && row.width > 0 && row.height > 0)
        // DOWN and then UP at the same point, both sent to the list, so the list's own item-click
        // handling reports the row.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { list.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
    }

    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(300) { AppLaunch.idle(); read().let { if (done(it)) return it }; Thread.sleep(10) }
        return read()
    }

    @Before
    fun phoneBelowAndroid14WithPhotos() {
        // Restores the full list in case a test emptied it.
        photos = threePhotos
        // Overwrites Build.VERSION.SDK_INT by reflection so the app takes its below-Android-14
        // path.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Each file holds byte i and sits under filesDir/bucket/name, the same path MediaRows
        // reports in DATA.
        photos.forEachIndexed { i, (bucket, name) -> File(app.filesDir, "$bucket/$name").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(i.toByte())) } }
        // Registers the provider under the "media" authority, which MediaStore content URIs use.
        Robolectric.buildContentProvider(MediaRows::class.java).create("media")
    }

    /** Add images on the add-task screen opens the album, which shows All Photos. */
    private fun openAlbum(add: AddTaskActivity): ImageSelectionFragment {
        AppLaunch.tap(add.binding.rowOne)
        val open = shadowOf(add).nextStartedActivityForResult
        // The started intent targets ImageShowActivity, not the system picker.
        assertEquals(ImageShowActivity::class.java.name, open.intent.component!!.className)
        // The album is built from the started intent so that its result can later be matched to
        // it.
        val album = Robolectric.buildActivity(ImageShowActivity::class.java, open.intent).setup().get()
        val screen = album.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.single() as ImageSelectionFragment
        // Waits for all three photos, because the grid fills in after setup.
        waitFor({ screen.binding.rvImages.adapter!!.itemCount }) { it == 3 }
        assertEquals("All Photos", screen.binding.tvAlbumName.text.toString())
        assertFalse("No photos" in AppLaunch.visibleTexts(screen.requireView()))
        return screen
    }

    @Test
    fun addImagesOpensTheAlbumWhosePicksAreStoredWithTheTask() {
        val main = AppLaunch.main().get()
        val add = AppLaunch.openAddTask(main)
        add.binding.addTitleEditText.setText("Holiday")
        val screen = openAlbum(add)
        val album = screen.requireActivity()
        val grid = screen.binding.rvImages

        // With nothing picked, Next keeps the album open.
        AppLaunch.tap(screen.binding.btnNext)
        // With no pick, Next does not finish the album.
        assertFalse(album.isFinishing)

        // The album list: choosing Camera shows its two photos.
        AppLaunch.tap(screen.binding.tvAlbumName)
        AppLaunch.idle()
        val list = ShadowListPopupWindow.getLatestListPopupWindow()
        // The popup lists All Photos first, then the buckets in their order of appearance.
        assertEquals(listOf("All Photos", "Camera", "Screenshots"), (0 until list.listView!!.adapter.count).map { list.listView!!.adapter.getItem(it) })
        // Child 1 is Camera.
        touch(list.listView!!.getChildAt(1))
        AppLaunch.idle()
        assertFalse(list.isShowing)
        assertEquals("Camera", screen.binding.tvAlbumName.text.toString())
        // Camera holds IMG_1 and IMG_2.
        assertEquals(2, grid.adapter!!.itemCount)

        // Two taps pick both photos; each shows as picked.
        (0..1).forEach { AppLaunch.tap(grid.row(it).imageUnSelect); AppLaunch.idle() }
        (0..1).forEach { assertTrue(grid.row(it).imageSelect.isShown && !grid.row(it).imageUnSelect.isShown) }
        // The count follows the two picks.
        assertEquals("2 selected", screen.binding.tvSelectedCount.text.toString())
        // While photos are picked, the Albums and Select labels are not shown.
        assertTrue(AppLaunch.visibleTexts(screen.requireView()).none { it == "Albums" || it == "Select" })
        // The picked marker, worded Selected, unpicks its photo.
        AppLaunch.tap(grid.row(1).imageSelect)
        AppLaunch.idle()
        assertEquals("1 selected", screen.binding.tvSelectedCount.text.toString())
        // Picks the second photo again, so Next returns two.
        AppLaunch.tap(grid.row(1).imageUnSelect)
        AppLaunch.idle()

        AppLaunch.tap(screen.binding.btnNext)
        assertTrue(album.isFinishing)
        // Relays the album's result code and intent to the add screen as the answer to the album's
        // own intent.
        shadowOf(add).receiveResult(album.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        AppLaunch.idle()
        assertEquals(2, add.binding.rowThree.adapter!!.itemCount)

        AppLaunch.tap(add.binding.doneButton)
        val vm = ViewModelProvider(main)[TaskViewModel::class.java]
        val saved = waitFor({ vm.uncompletedTasks.value?.singleOrNull() }) { it?.taskAttachmentList?.size == 2 }!!
        assertEquals("Holiday", saved.taskTableEntity.taskTitle)
        assertTrue(saved.taskAttachmentList!!.all { it.attachments == Attachments.IMAGE })
        // The Camera photos are entries 0 and 1 of threePhotos, whose files hold bytes 0 and 1.
        assertEquals(setOf(0, 1), saved.taskAttachmentList!!.map { File(it.attachmentPath).readBytes().first().toInt() }.toSet())
    }

    @Test
    fun tappingAnImageOpensTheAlbumSheetWhosePickShowsThatAlbum() {
        val screen = openAlbum(AppLaunch.openAddTask(AppLaunch.main().get()))
        val grid = screen.binding.rvImages
        // In All Photos, row 0 is IMG_1, the newest (DATE_ADDED 100).
        AppLaunch.tap(grid.row(0).imageUnSelect)
        // Tapping an image card opens BottomSheetImageFragment, not a pick.
        AppLaunch.tap(grid.row(2).card)
        AppLaunch.idle()
        val sheet = screen.childFragmentManager.findFragmentByTag("BottomSheetImageFragment") as BottomSheetImageFragment
        val list = sheet.binding.recyclerView
        // Assumes all three sheet rows are bound, since findViewHolderForAdapterPosition returns
        // null for a row that is not.
        val rows = (0 until list.adapter!!.itemCount).map { BottomSheetRecyclerLayoutBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        // The counts are 3, 2 and 1: all photos, then the two Camera photos and the one
        // Screenshots photo.
        assertEquals(listOf("All Photos 3", "Camera 2", "Screenshots 1"), rows.map { "${it.albumName.text} ${it.imageCount.text}" })
        // The radio button marks the album currently shown.
        assertEquals(listOf(true, false, false), rows.map { it.radioButton.isChecked })

        AppLaunch.tap(rows[1].root)
        AppLaunch.idle()
        // Choosing an album removes the sheet.
        assertFalse(sheet.isAdded)
        assertEquals("Camera", screen.binding.tvAlbumName.text.toString())
        assertEquals(2, grid.adapter!!.itemCount)
        // The pick made in All Photos is kept and shows as picked in Camera.
        assertEquals("1 selected", screen.binding.tvSelectedCount.text.toString())
        // In Camera, IMG_1 stays at row 0 and shows as picked, while IMG_2 does not.
        assertTrue(grid.row(0).imageSelect.isShown && grid.row(1).imageUnSelect.isShown)
    }

    /** The album as Add images opens it, settled. */
    private fun albumScreen(): ImageSelectionFragment {
        val add = AppLaunch.openAddTask(AppLaunch.main().get())
        AppLaunch.tap(add.binding.rowOne)
        // Opens the album from the add screen's started intent without waiting for the grid to
        // fill.
        val album = Robolectric.buildActivity(ImageShowActivity::class.java, shadowOf(add).nextStartedActivityForResult.intent).setup().get()
        val screen = album.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single()
        AppLaunch.idle()
        return screen as ImageSelectionFragment
    }

    @Test
    fun withoutMediaAccessTheAlbumSaysSo() {
        // Denied before the album opens, so the screen sees no media access.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertTrue("Allow storage access" in AppLaunch.visibleTexts(albumScreen().requireView()))
    }

    @Test
    fun withNoPhotosTheAlbumSaysSo() {
        // Takes effect because MediaRows reads the list only when queried, after setup.
        photos = emptyList()
        val screen = albumScreen()
        // A non-null albums value means the load has finished, so the empty-state text can be
        // checked.
        waitFor({ screen.viewModel.albums.value }) { it != null }
        assertTrue("No photos" in AppLaunch.visibleTexts(screen.requireView()))
    }

    companion object {
        /**
         * The order matters: each entry's index sets its _ID, its DATE_ADDED and the byte in its
         * file.
         */
        val threePhotos = listOf("Camera" to "IMG_1.jpg", "Camera" to "IMG_2.jpg", "Screenshots" to "Screen_1.png")
        /** The photos MediaRows lists: the three, unless a test takes them away. */
        var photos = threePhotos
    }
}

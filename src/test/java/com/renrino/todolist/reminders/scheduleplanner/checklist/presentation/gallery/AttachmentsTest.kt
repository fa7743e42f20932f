/*
 * Robolectric tests that drive the app's screens through AppLaunch helpers to check image
 * attachments on a task. Picker results are faked in two steps: an input stream is registered on
 * the shadow ContentResolver for each content URI, and a result intent is then delivered to the
 * shadow activity that started the picker. Stored data is read back by polling the activity-scoped
 * TaskViewModel's uncompleted-task LiveData with waitFor, because the database writes land after
 * the tap returns. The edit-sheet tests start from openEditSheetWithImages, which inserts a Work
 * task and its attachment rows directly and then opens that task's sheet from the home list.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Images picked on the add-task screen are stored with the task; the preview deletes one. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest {
    /**
     * A getter rather than a stored value, so each use returns the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Forces a layout 1080 px wide and at most 4000 px tall; without it the RecyclerView has no
     * view holder for position i and the !! throws, and a row past that height would not be bound
     * either.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Runs up to 300 rounds of idling the main looper, reading and checking, with a 10 ms sleep
     * between rounds. It returns the first value that satisfies done; on timeout it returns the
     * last read, and the caller's assertion or !! then reports the failure.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(300) { AppLaunch.idle(); read().let { if (done(it)) return it }; Thread.sleep(10) }
        return read()
    }

    /** Answers the delete dialog on screen: [confirm] taps delete, else cancel. */
    private fun answerDeleteDialog(confirm: Boolean) {
        // Relies on the delete dialog being the most recent dialog shown; the button is looked up
        // inside that dialog's own views.
        AppLaunch.tap(ShadowDialog.getLatestDialog().findViewById<View>(if (confirm) R.id.btn_delete else R.id.btn_cancel)!!)
        AppLaunch.idle()
    }

    /**
     * Scoped to the activity, so every call for the same main returns the same TaskViewModel
     * instance.
     */
    private fun vm(main: Activity) = ViewModelProvider(main as androidx.fragment.app.FragmentActivity)[TaskViewModel::class.java]

    /**
     * Stores a Work task holding [count] images (ids from [firstId] on), then opens it from the
     * home list in the edit sheet and expands the sheet.
     */
    private fun openEditSheetWithImages(main: androidx.fragment.app.FragmentActivity, taskId: Long, title: String, count: Int, firstId: Long): EditTaskFragment {
        // The home screen is taken as the first child of the fragment hosted in fragContainerView.
        val home = main.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!
            .childFragmentManager.fragments.first() as HomeFragment
        // taskList holds category entities, and the Work category is found by name; first throws
        // if no category is named Work.
        val work = home.taskList.map { it as CategoryTableEntity }.first { it.categoryName == "Work" }
        // runBlocking waits for the suspend inserts to finish. Each image file holds a single byte
        // equal to its index, so a later read shows which image a stored path points to.
        runBlocking {
            vm(main).insertTask(TaskTableEntity(taskId = taskId, taskTitle = title, categoryId = work.categoryId))
            (0 until count).forEach { i ->
                val f = File(app.cacheDir, "photo$taskId-$i.jpg").apply { writeBytes(byteArrayOf(i.toByte())) }
                // Ids run consecutively from firstId, e.g. firstId 3101 and count 2 give 3101 and
                // 3102.
                vm(main).insertAttachment(TaskAttachment(attachmentId = firstId + i, taskId = taskId, attachmentName = f.name, attachments = Attachments.IMAGE, attachmentPath = f.path))
            }
        }
        // Expects exactly one task on the home list, so the database must start empty.
        waitFor({ home.homeTaskListAdapter.items.size }) { it == 1 }
        // Tapping the card opens EditTaskFragment as a child of the home fragment; single() fails
        // if none or more than one is present.
        AppLaunch.tap(home.binding.swipeList.row(0).findViewById<View>(R.id.card)!!)
        AppLaunch.idle()
        val edit = home.childFragmentManager.fragments.filterIsInstance<EditTaskFragment>().single()
        AppLaunch.tap(edit.binding.expandButton)
        AppLaunch.idle()
        return edit
    }

    @Test
    fun imagesPickedOnTheAddScreenAreStoredWithTheTask() {
        // The tests in this file start from the main activity that AppLaunch builds.
        val main = AppLaunch.main().get()
        val add = AppLaunch.openAddTask(main)
        add.binding.addTitleEditText.setText("Trip photos")

        // The system picker returns three images, as documents of the media provider.
        val uris = (0..2).map { i ->
            Uri.parse("content://com.android.providers.media.documents/document/image%3A$i").also { uri ->
                shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(byteArrayOf(i.toByte(), 1, 2, 3)) }
            }
        }
        // The first row of the add screen launches the system picker, which is checked to be
        // ACTION_GET_CONTENT.
        AppLaunch.tap(add.binding.rowOne)
        AppLaunch.idle()
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A multi-pick result carries its URIs in ClipData: the first URI builds the clip and the
        // other two are appended, for three items in all.
        val result = Intent().apply {
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        // receiveResult matches the started intent, so the add screen's result callback runs with
        // RESULT_OK.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, result)
        AppLaunch.idle()
        val strip = add.binding.rowThree
        assertEquals(3, strip.adapter!!.itemCount)

        // Removing a picked image asks first: cancel keeps it, delete drops it.
        AppLaunch.tap(strip.row(2).findViewById<View>(R.id.btn_remove_selected_image)!!)
        AppLaunch.idle()
        // Cancel leaves the strip at three items.
        answerDeleteDialog(confirm = false)
        assertEquals(3, strip.adapter!!.itemCount)
        AppLaunch.tap(strip.row(2).findViewById<View>(R.id.btn_remove_selected_image)!!)
        AppLaunch.idle()
        // Confirming removes the third image (index 2), leaving the images whose streams began
        // with bytes 0 and 1.
        answerDeleteDialog(confirm = true)
        assertEquals(2, strip.adapter!!.itemCount)

        AppLaunch.tap(add.binding.doneButton)
        // Waits until the single open task has two attachments; if that never happens, the !!
        // fails on the null result.
        val saved = waitFor({ vm(main).uncompletedTasks.value?.singleOrNull() }) { it?.taskAttachmentList?.size == 2 }!!
        assertEquals("Trip photos", saved.taskTableEntity.taskTitle)
        val stored = saved.taskAttachmentList!!
        assertTrue(stored.all { it.attachments == Attachments.IMAGE && File(it.attachmentPath).isFile })
        // The saved copies begin with 0 and 1, which shows the stored files are the first two
        // picks and not the removed third.
        assertEquals(setOf(0, 1), stored.map { File(it.attachmentPath).readBytes().first().toInt() }.toSet())
        // Done both saves the task and finishes the add screen.
        assertTrue(add.isFinishing)
    }

    @Test
    fun theEditSheetAddsAnImageAndItsPreviewDeletesTheShownOne() {
        val main = AppLaunch.main().get()
        // Seeds task 3001 with images 3101 and 3102.
        val edit = openEditSheetWithImages(main, 3001, "Receipts", 2, 3101L)

        // The edit sheet adds a third image from the system picker, copied into the app's cache.
        val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        // The picked document's stream holds the single byte 7.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(byteArrayOf(7)) }
        AppLaunch.tap(edit.binding.addAttachment)
        // The picker is started on behalf of the sheet's host activity, so both the request and
        // its result go through main.
        val pick = shadowOf(main).nextStartedActivityForResult
        // A single pick comes back as the intent's data, not as ClipData.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        val three = waitFor({ vm(main).uncompletedTasks.value?.single()?.taskAttachmentList }) { it?.size == 3 }!!
        // The new attachment is the one whose id is neither seeded id.
        val copy = File(three.single { it.attachmentId !in listOf(3101L, 3102L) }.attachmentPath)
        assertTrue(copy.path.startsWith(app.cacheDir.path))
        // The copy's contents equal the picked stream, [7].
        assertEquals(listOf<Byte>(7), copy.readBytes().toList())

        // In full screen the sheet shows the images; tapping the second opens the preview on it.
        AppLaunch.tap(edit.binding.expandButton)
        AppLaunch.idle()
        // Position 1 is the second seeded image, attachment 3102.
        AppLaunch.tap(edit.binding.attachmentRecycler.row(1).findViewById<View>(R.id.card_view)!!)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, open.component!!.className)
        // The preview is built from the exact intent the sheet started, so it receives the sheet's
        // extras.
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, open).setup().get()
        AppLaunch.idle()
        // The pager opens on the tapped position, 1.
        assertEquals(1, preview.binding.viewPager.currentItem)

        AppLaunch.tap(preview.binding.deleteButton)
        AppLaunch.idle()
        answerDeleteDialog(confirm = true)
        // Deleting the shown image removes 3102, e.g. {3101, 3102, new} minus 3102 gives {3101,
        // new}.
        val kept = three.map { it.attachmentId }.toSet() - 3102L
        assertEquals(kept, preview.attachments.map { it.attachmentId }.toSet())
        // The deletion also reaches the database, not only the preview's in-memory list.
        val left = waitFor({ vm(main).uncompletedTasks.value?.single()?.taskAttachmentList }) { it?.size == 2 }!!
        assertEquals(kept, left.map { it.attachmentId }.toSet())

        // Leaving returns the list that is left.
        preview.onBackPressedDispatcher.onBackPressed()
        // The preview's result carries the remaining attachments under the TASK_ATTACHMENT_LIST
        // key.
        val returned = shadowOf(preview).resultIntent.getParcelableArrayListExtra("TASK_ATTACHMENT_LIST", TaskAttachment::class.java)!!
        assertEquals(kept, returned.map { it.attachmentId }.toSet())
        assertTrue(preview.isFinishing)
        // The sheet, handed that list (parcelled, a copy), shows only the images left.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("TASK_ATTACHMENT_LIST", ArrayList(returned)))
        assertEquals(2, edit.editImageAdapter.itemCount)
    }

    @Test
    fun theMoreTileCountsTheHiddenImagesAfterARebind() {
        // Six images are seeded, with ids 3201 to 3206.
        val edit = openEditSheetWithImages(AppLaunch.main().get(), 3002, "Album", 6, 3201L)
        val strip = edit.binding.attachmentRecycler
        // Row 3 is the fourth tile, the one that stands for the images not shown.
        fun moreText() = strip.row(3).findViewById<android.widget.TextView>(R.id.count_text)!!.text.toString()
        // Three images show and the fourth tile stands for the three not shown, also once the rows are bound again.
        assertEquals("+3\nMore", moreText())
        // This rebinds the four visible tiles; row() then lays the list out again before the text
        // is read.
        strip.adapter!!.notifyItemRangeChanged(0, 4)
        assertEquals("+3\nMore", moreText())
    }
}

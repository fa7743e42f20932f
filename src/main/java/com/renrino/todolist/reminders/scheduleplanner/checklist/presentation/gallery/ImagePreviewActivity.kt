/*
 * Full-screen preview of a task's attachments. A pager shows one image and a thumbnail strip marks
 * the same position. onCreate loads the list from saved state, otherwise from the launching
 * intent, and reads the start position. onPostCreate hands the list to both injected adapters,
 * syncs the starting page and wires back, delete, thumbnail taps and page changes. Every exit
 * through finishWithAttachments returns the current list as RESULT_OK, so the caller sees any
 * deletions. Both adapters are injected through the context-available listener and must be set
 * before onPostCreate uses them.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import velvavo.ItemBinder
import app.activity.IntentExtras
import app.activity.MultiActionListener
import app.gallery.ImagePageChangeCallback
import app.gallery.PreviewActionHandler
import app.preferences.PreferenceWriter
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.applyEdgeToEdgeInsets
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.deleteDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import app.ui.binding.ActivityImagePreviewBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.activity.InjectableAppCompatActivity

@AndroidEntryPoint
class ImagePreviewActivity : InjectableAppCompatActivity() {

    init {
        // Injects the two adapters once the context is available.
        addOnContextAvailableListener(ImagePreviewActivityInjector(this))
    }

    /**
     * Created lazily on first access, which is setContentView in onCreate.
     */
    val binding by lazy { ActivityImagePreviewBinding.inflate(layoutInflater) }

    @Inject
    lateinit var imageSwipePagerAdapter: ItemBinder

    @Inject
    lateinit var imagePreviewAdapter: ImagePreviewAdapter

    /**
     * The working list: it is given to both adapters and returned in the result.
     */
    var taskAttachmentList = mutableListOf<TaskAttachment>()
    /**
     * -1 means no start position was sent; the pager then keeps its default page.
     */
    var albumPosition = -1
    private val taskViewModel by viewModels<TaskViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge and its insets are applied only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge()
        }
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            applyEdgeToEdgeInsets(this, binding.root)
        }

        // Saved state wins over the intent, so a list shortened by deletes survives recreation. A
        // missing list on any path throws through !!.
        taskAttachmentList =
            if (savedInstanceState != null)
                savedInstanceState.getParcelableArrayList<TaskAttachment>("TASK_ATTACHMENT_LIST")!!
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // API 33 and above read through the typed helper; older versions use the untyped
                // extra with the same key.
                IntentExtras.getTaskAttachments(intent)!!
            else
                intent.getParcelableArrayListExtra<TaskAttachment>("TASK_ATTACHMENT_LIST")!!
        // The start position is always re-read from the intent, even after recreation.
        albumPosition = intent.getIntExtra("ALBUM_POSITION", -1)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        PreferenceWriter.logCount(taskAttachmentList.size, "ImagePreviewActivity::taskAttachmentList> ")
        logMessage("ImagePreviewActivity::position> $albumPosition")
        binding.viewPager.apply {
            adapter = imageSwipePagerAdapter
        }
        binding.thumbnailList.apply {
            adapter = imagePreviewAdapter
        }

        imageSwipePagerAdapter.setItems(taskAttachmentList)
        imagePreviewAdapter.setItems(taskAttachmentList)

        // For albumPosition 2, the pager opens on page 2, thumbnail 2 is marked, and
        // notifyDataSetChanged redraws the strip so the mark shows.
        if (albumPosition != -1) {
            binding.viewPager.setCurrentItem(albumPosition)
            imagePreviewAdapter.selectedPosition = albumPosition
            imagePreviewAdapter.notifyDataSetChanged()
        }

        // The back button and the system back both finish through finishWithAttachments, so
        // neither exit drops the result.
        binding.backButton.setClickAction { finishWithAttachments() }
        onBackPressedDispatcher.addCallback(this) { finishWithAttachments() }

        // Asks first; the confirmed delete takes the shown attachment off the list and both
        // adapters and removes its row.
        binding.deleteButton.setClickAction(PreviewActionHandler(this, 2))

        // A thumbnail tap jumps the pager to that page without the smooth scroll.
        imagePreviewAdapter.listener = { position ->
            binding.viewPager.setCurrentItem(position, false)
        }

        // Page changes go to the callback together with the binding.
        binding.viewPager.registerOnPageChangeCallback(ImagePageChangeCallback(this, binding))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because the Bundle stores that type.
        outState.putParcelableArrayList("TASK_ATTACHMENT_LIST", ArrayList(taskAttachmentList))
    }

    /** The attachments still shown, in pager order. */
    val attachments: MutableList<TaskAttachment>
        get() = taskAttachmentList

    fun selectAdapter(): ImagePreviewAdapter = imagePreviewAdapter

    fun closePreview() = finishWithAttachments()

    fun finishWithResult() = finishWithAttachments()

    /**
     * Suspends in the caller's coroutine until the view model's delete returns.
     */
    suspend fun DeleteImageBlock(attachment: TaskAttachment) = taskViewModel.deleteTaskAttachment(attachment)

    fun showDeleteDialog(title: String, description: String, positiveText: String, onPositiveClick: () -> Unit) =
        deleteDialog(title, description, positiveText, onPositiveClick)

    private fun finishWithAttachments() {
        // The result uses the same key as the input extra.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("TASK_ATTACHMENT_LIST", taskAttachmentList as ArrayList<TaskAttachment>) })
        finish()
    }

    private fun deleteImage(attachment: TaskAttachment) {
        // Runs in lifecycleScope, so the delete is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            taskViewModel.deleteTaskAttachment(attachment)
        }
    }

}

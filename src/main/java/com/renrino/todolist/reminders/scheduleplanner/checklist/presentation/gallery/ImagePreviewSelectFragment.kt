/*
 * Provides a full-screen image picker in which a ViewPager2 swipes through images while a
 * thumbnail strip, a select checkbox, a selection count and a confirm button follow the selection
 * kept in the activity-scoped AlbumViewModel. The starting image and album positions come from the
 * fragment arguments. onViewCreated registers the LiveData observers, the page-change callback and
 * the click and check listeners, and each of these hands off to a handler object built from this
 * fragment and a mode number. updateUi redraws the views that depend on the selection from a list
 * of selected images. On every resume the fragment checks the media-read permission and calls
 * handleDeepLinkNavigation if the permission is not granted.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import velvavo.ImageSwipePagerSelectAdapter
import velvavo.PageChangeDispatcher
import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.gallery.AlbumViewModel
import app.gallery.ImageThumbnailAdapter
import app.gallery.SelectionActionHandler
import app.gallery.SelectionUpdateHandler
import app.main.PermissionHelper
import app.presentation.CheckedChangeListener
import calendarview.handlers.LambdaObserverAdapter
import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.handleDeepLinkNavigation
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentImagePreviewSelectBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImagePreviewSelectFragment : Hilt_ImagePreviewSelectFragment(0) {

    val binding by c_2.viewBinding(this, FragmentImagePreviewSelectBinding::bind)
    /**
     * The view model is shared with the hosting activity, so the selection outlives this
     * fragment's view and other fragments in the same activity can see it.
     */
    val viewModel: AlbumViewModel by activityViewModels()

    /**
     * Pages are indexed by pager position; updateUi stops early while the current pager index is
     * not inside this list.
     */
    val images = ArrayList<Images>()
    /**
     * Android 13 split image access into READ_MEDIA_IMAGES, so the permission checked in onResume
     * depends on the running OS version.
     */
    val readMediaPermission = if (PermissionHelper.isAndroid13OrLater()) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    @JvmField
    var imagePosition = 0
    var albumPosition = 0

    @Inject lateinit var imageSwipePagerSelectAdapter: ImageSwipePagerSelectAdapter
    @Inject lateinit var imagePreviewSelectAdapter: ImageThumbnailAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both positions fall back to 0 when there are no arguments or when a key is absent.
        imagePosition = arguments?.getInt("IMAGE_POSITION", 0) ?: 0
        albumPosition = arguments?.getInt("ALBUM_POSITION", 0) ?: 0
        logMessage("ImagePreviewSelectFragment:: imagePosition: $imagePosition /// albumPosition: $albumPosition")
        with(binding) {
            pager.adapter = imageSwipePagerSelectAdapter
            thumbnailList.adapter = imagePreviewSelectAdapter
            // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed even if the fragment instance lives on.
            viewModel.selectedImagesList.observe(viewLifecycleOwner, LambdaObserverAdapter(SelectionUpdateHandler(this@ImagePreviewSelectFragment, this, 0), 3))
            viewModel.toImagePager.observe(viewLifecycleOwner, LambdaObserverAdapter(SelectionActionHandler(this@ImagePreviewSelectFragment, 0), 3))
            pager.registerOnPageChangeCallback(PageChangeDispatcher(this@ImagePreviewSelectFragment, 2))
            actionArea.setClickAction(SelectionActionHandler(this@ImagePreviewSelectFragment, 1))
            selectCheckBox.setOnCheckedChangeListener(
                CheckedChangeListener(
                SelectionUpdateHandler(this@ImagePreviewSelectFragment, this, 1),
                0))
            imagePreviewSelectAdapter.clickListener = SelectionActionHandler(this@ImagePreviewSelectFragment, 2)
            confirmButton.setClickAction(SelectionActionHandler(this@ImagePreviewSelectFragment, 3))
        }
    }

    fun updateUi(list: List<Images>) {
        with(binding) {
            selectionCount.text = if (list.isNotEmpty()) {getString(R.string.string_counter, list.size.toString())}else ""
            // If the pager's current index falls outside images, for example while images is still
            // empty, the method returns here after setting the count text and before updating the
            // checkbox, counter and button.
            val current = pager.currentItem.takeIf { it < images.size }?.let { images[it] }?: return
            // Images are matched by path, so the checkbox is ticked when any selected image has
            // the same path as the current page.
            selectCheckBox.isChecked = list.any { item -> item.path == current.path }
            // The counter is one-based; for example, imagePosition 4 with 10 images shows "5 /
            // 10".
            counter.text = "${imagePosition+1} / ${images.size}"
            // An empty selection greys out both the text and the background of the confirm button,
            // and any selection switches them to white text on lavender.
            context?.let {confirmButton.setTextColor(getColorOrDefault(if (list.isEmpty()) R.color.lightGray else R.color.white, it))}
            confirmButton.backgroundTintList = context?.let {ColorStateList.valueOf(
                getColorOrDefault(if (list.isEmpty()) R.color.strokeGray else R.color.lavenderPurple, it))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so a permission revoked in system settings while the
        // user was away is noticed on return.
        val hasPermission = context?.let {
            PermissionHelper.hasAllPermissions(it, listOf(readMediaPermission))
        }
        if (!hasPermission!!) handleDeepLinkNavigation(this)
    }
}

private fun getColorOrDefault(colorResId: Int, context: android.content.Context): Int = context.getColorOrDefault(colorResId)

private fun handleDeepLinkNavigation(fragment: androidx.fragment.app.Fragment) = fragment.handleDeepLinkNavigation()

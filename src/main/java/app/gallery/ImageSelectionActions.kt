/*
 * Bundles the callbacks of an ImageSelectionFragment into one function object, choosing the
 * behaviour by an integer action code. The selection is held in two places: the adapter's
 * selectedImages and per-item flags, and the view model's LiveData. Code 0 resets both of them
 * together. Other codes store or show image lists, load albums, open sheets, close the activity,
 * or, for any unlisted code, import the selection.
 */
package app.gallery

import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Albums
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageSelectionFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageShowActivity

/** Callbacks of [ImageSelectionFragment], chosen by [action]. */
class ImageSelectionActions(val action: Int, val fragment: ImageSelectionFragment) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // Each code casts its input without a type check, so passing a value of another type
        // throws ClassCastException.
        when (action) {
            0 -> {
                fragment.imageSelectionAdapter.selectedImages.clear()
                for (item in fragment.imageSelectionAdapter.items) {
                    (item as Images).imageSelected = false
                }
                fragment.imageSelectionAdapter.notifyDataSetChanged()

                // Reuses the current list when it is mutable, or starts a new one, then assigns it
                // back so that observers see the empty selection.
                val selectedImages = fragment.viewModel.selectedImagesLiveData().value as? MutableList<Images> ?: mutableListOf()
                selectedImages.clear()
                fragment.viewModel.selectedImagesLiveData().value = selectedImages

                fragment.updateUi(emptyList<Images>())
            }
            1 -> fragment.showPermissionSheet()
            2 -> {
                val images = input as List<Images>
                fragment.viewModel.selectedImagesLiveData().value = images.toMutableList()
            }
            3 -> {
                val images = input as List<Images>
                logMessage("gallery: ${images.size}")
                fragment.updateUi(images)
            }
            4 -> {
                val list = input as List<Albums>
                logMessage("allImagesWithAlbum: $list")
                fragment.albums.clear()
                fragment.albums.addAll(list)
                makeGone(fragment.binding.emptyView)
                // Once albums arrive, the empty view is hidden and the first album is shown.
                fragment.selectAlbum(0)
            }
            5 -> fragment.activity?.finish()
            6 -> fragment.showImageSheet()
            7 -> fragment.showImageSheet()
            else -> {
                logFirebaseEvent("all_photos_import_btn_click", "all_photos_import_btn_click")
                val selectedImages = fragment.viewModel.selectedImagesLiveData().value
                // A null value passes this check, but the inner null-and-empty check still stops
                // it, so the import only proceeds with at least one selected image.
                if (selectedImages == null || selectedImages.isNotEmpty()) {
                    val images = fragment.viewModel.selectedImagesLiveData().value
                    if (images != null && images.isNotEmpty()) {
                        val selectedCount = fragment.viewModel.selectedImagesLiveData().value?.size!!
                        // For example, 11 selected images show the maximum-10 toast and leave the
                        // screen open, while 10 images finish it.
                        if (selectedCount > 10) {
                            d_2.showToast(fragment, fragment.getString(R.string.maximum_10_images))
                        } else {
                            // The host activity must be an ImageShowActivity, because any other
                            // host fails this cast.
                            val activity = fragment.activity
                            (activity as ImageShowActivity).finishWithImages()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Forwards to the View extension of the same name.
 */
private fun makeGone(view: android.view.View) = view.makeGone()

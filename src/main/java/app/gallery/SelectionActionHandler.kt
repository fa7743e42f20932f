/*
 * Runs preview-select actions by mode, casting each argument to the type its mode expects. Mode 0
 * pushes the selected-images list into the strip adapter and the screen, 1 runs deep-link
 * navigation, 2 removes a selected image by index, and any other mode finishes the activity when
 * the selection holds one to ten images.
 */
package app.gallery

import android.util.Log
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.handleDeepLinkNavigation
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewSelectFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageShowActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class SelectionActionHandler(private val fragment: ImagePreviewSelectFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                it as MutableList<Images>
                Log.d("TAG", "ImagePreviewSelectFragment::selectedImages: " + it.size)
                fragment.imagePreviewSelectAdapter.setItems(it)
                fragment.updateUi(it)
            }

            1 -> {
                it as View
                fragment.handleDeepLinkNavigation()
            }

            2 -> {
                it as Int
                // The list is changed in place and written back through value, and a new list is
                // made first when value is null; an out-of-range index throws.
                fragment.viewModel.selectedImages.value = (fragment.viewModel.selectedImages.value ?: mutableListOf()).let { list ->
                    list.removeAt(it)
                    list
                }
            }

            else -> {
                it as View
                if (fragment.viewModel.selectedImages.value?.isEmpty() != true) {
                    if (fragment.viewModel.selectedImages.value?.isNotEmpty() == true) {
                        // Example: 11 selected images show the limit message and the screen stays;
                        // 10 finish the activity; an empty or null selection does nothing.
                        if (fragment.viewModel.selectedImages.value?.size!! > 10) {
                            com.bumptech.glide.d_2.showToast(fragment, fragment.getString(R.string.you_can_select_up_to_10_images))
                        } else {
                            (fragment.activity as ImageShowActivity).finishWithImages()
                        }
                    }
                }
            }
        }
    }
}

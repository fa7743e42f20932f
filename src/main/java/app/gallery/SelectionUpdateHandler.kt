/*
 * Handles preview-select data by mode. Mode 0 loads the album at albumPosition into the fragment's
 * images and the pager adapter, then moves the pager to imagePosition. Any other mode takes a
 * Boolean and adds or removes the pager's current image in the view model's selected list.
 */
package app.gallery

import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.AlbumWithImages
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewSelectFragment
import app.ui.binding.ImagePreviewSelectBinding

class SelectionUpdateHandler(private val fragment: ImagePreviewSelectFragment, private val binding: ImagePreviewSelectBinding, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                it as List<AlbumWithImages>
                // An albumPosition past the end of the list, for example 3 with three albums,
                // leaves the images and the pager unchanged.
                if (fragment.albumPosition < it.size) {
                    fragment.images.clear()
                    fragment.images.addAll(it[fragment.albumPosition].images)
                    fragment.imageSwipePagerSelectAdapter.setItems(it[fragment.albumPosition].images)
                    binding.pager.currentItem = fragment.imagePosition
                }
            }

            else -> {
                it as Boolean
                val item = fragment.images[binding.pager.currentItem] as Images
                if (it) {
                    val viewModel = fragment.viewModel
                    // A new list is made when value is null, and the changed list is written back
                    // through value.
                    val selected = viewModel.selectedImages.value ?: mutableListOf()
                    selected.add(item)
                    viewModel.selectedImages.value = selected
                } else {
                    val viewModel = fragment.viewModel
                    val selected = viewModel.selectedImages.value ?: mutableListOf()
                    selected.remove(item)
                    viewModel.selectedImages.value = selected
                }
            }
        }
    }

}

/*
 * Loads each image path into an overlay thumbnail, and on a row tap passes only the tapped
 * position to clickListener, if set.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import app.presentation.loadImage
import app.ui.binding.ImageOverlayBinding
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import uibinding.BindingHolder

class ImageThumbnailAdapter(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> BindingHolder,
) : BaseBindingAdapter<Any?, BindingHolder>(inflate) {
    var clickListener: ((position: Int) -> Unit)? = null

    override fun bindItem(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) {
        // Items must be Images and the binding must be an ImageOverlayBinding, or the cast throws
        // ClassCastException; the same holds in onItemClick.
        val data = item as Images
        val bindingBinding = binding as ImageOverlayBinding
        bindingBinding.image.loadImage(data.path, null, null)

    }

    override fun onItemClick(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) {
        val data = item as Images
        val bindingBinding = binding as ImageOverlayBinding
        clickListener?.invoke(position)
    }

}

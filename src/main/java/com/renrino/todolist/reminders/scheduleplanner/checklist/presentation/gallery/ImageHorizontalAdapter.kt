package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import app.ui.binding.ImageShowRecyclerLayoutBinding
import imageloader.loadImage
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

class ImageHorizontalAdapter :
    BaseBindingAdapter<Images, ImageShowRecyclerLayoutBinding>(ImageShowRecyclerLayoutBinding::inflate) {


    /**
     * Receives the item and its position when the remove button is tapped; while null, taps do
     * nothing.
     */
    var onItemClick: ((Images, Int) -> Unit?)? = null


    override fun bindItem(
        item: Images,
        binding: ImageShowRecyclerLayoutBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        item.let { item ->
            binding.apply {
                ivImagePicker.loadImage(item.path, null, null)
                btnRemoveSelectedImage.setClickAction {
                    // Position is the one captured at this bind, not looked up at tap time.
                    onItemClick?.invoke(item, position)
                }
            }
        }
    }
}

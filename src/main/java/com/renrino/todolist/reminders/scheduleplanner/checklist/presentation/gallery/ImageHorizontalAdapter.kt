/*
 * Lists Images in a horizontal row. Each row loads its image from the path into ivImagePicker and
 * wires its remove button to onItemClick, passing the row's item and position. setImages replaces
 * every row through the base adapter's setItems.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import app.ui.binding.ImageShowRecyclerLayoutBinding
import imageloader.loadImage
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import app.ui.binding.BindingHolder

class ImageHorizontalAdapter :
    BaseBindingAdapter<Any?, BindingHolder>(ImageShowRecyclerLayoutBinding::inflate) {


    var onItemClick: ((Images, Int) -> Unit?)? = null


    /** Shows these images, replacing the current rows. */
    fun setImages(images: List<Images>) = setItems(images)

    /**
     * The base adapter is typed over Any?, so this casts both the item and the binding; a
     * non-Images item or another binding type throws ClassCastException.
     */
    override fun bindItem(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) =
        bindItem(item as Images, binding as ImageShowRecyclerLayoutBinding, position, holder)

    fun bindItem(
        item: Images,
        binding: ImageShowRecyclerLayoutBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        item.let { item ->
            binding.apply {
                ivImagePicker.loadImage(item.path, null, null)
                btnRemoveSelectedImage.setClickAction {
                    // Passes the position captured at bind time, and does nothing while
                    // onItemClick is null.
                    onItemClick?.invoke(item, position)
                }
            }
        }
    }
}

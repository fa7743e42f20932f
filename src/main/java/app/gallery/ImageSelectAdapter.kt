/*
 * Binds a grid of selectable images against selectedImages, which is lateinit and must be assigned
 * before any row binds. Each bind resets an image's isImageSelected flag from its membership in
 * that list and styles the card stroke and the two check icons to match. Icon taps go through
 * SelectToggleListener to toggleImage, which flips the flag, updates the list, refreshes that row
 * and reports the list; selectAll changes every item at once without reporting.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import app.listeners.PositionClickListener
import app.presentation.loadImage
import app.ui.binding.ImageSelectItemBinding
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import uibinding.BindingHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class ImageSelectAdapter(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> BindingHolder,
) : BaseBindingAdapter<Any?, BindingHolder>(inflate) {

    lateinit var selectedImages: ArrayList<Images>
    var selectionListener: ((List<Images>) -> Unit)? = null
    var positionHandler: ((Int) -> Unit)? = null

    override fun bindItem(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) {
        val imagePreviewItem = item as Images
        val localBinding = binding as ImageSelectItemBinding
        localBinding.image.loadImage(
            path = imagePreviewItem.path,
            callback = ImageLoadCallback(this, localBinding, imagePreviewItem, 0),
            onFail = ImageLoadCallback(this, localBinding, imagePreviewItem, 1)
        )
        binding.applySelectionStyle(data = imagePreviewItem, unselectedColor = R.color.image_unselected_stroke, unselectedRadius = R.dimen.image_select_corner_radius)
        localBinding.card.setOnClickListener(PositionClickListener(position, 2, this))
        localBinding.imageSelect.setOnClickListener(SelectToggleListener(localBinding, this, imagePreviewItem, position, 0))
        localBinding.imageUnSelect.setOnClickListener(SelectToggleListener(localBinding, this, imagePreviewItem, position, 1))
    }

    fun selectAll(selectAll: Boolean) {
        try {
            // Example: with three images, selectAll(true) appends each image not already in
            // selectedImages, so repeated calls add no duplicates; selectAll(false) clears every
            // flag and removes each image.
            for (i in 0 until items.size) {
                (items[i] as Images).isImageSelected = selectAll
                if ((items[i] as Images).isImageSelected) {
                    if (!selectedImages.contains(items[i] as Images)) {
                        selectedImages.add(items[i] as Images)
                    }
                } else {
                    selectedImages.remove(items[i] as Images)
                }
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            // Any exception ends the loop; items already updated keep their new state, and no
            // notify runs.
            e.printStackTrace()
        }
    }

    fun toggleImage(image: Images, position: Int) {
        image.isImageSelected = !image.isImageSelected
        // The flag that was just flipped decides whether to add or remove; applySelectionStyle
        // keeps that flag in step with list membership on every bind.
        if (image.isImageSelected) {
            selectedImages.add(image)

        } else {
            selectedImages.remove(image)

        }
        notifyItemChanged(position)
        // The same list object is passed on every call, so a receiver that keeps it also sees
        // later changes.
        selectionListener?.invoke(selectedImages)
    }

    fun ImageSelectItemBinding.applySelectionStyle(
        data: Images,
        @ColorRes unselectedColor: Int,
        @DimenRes unselectedRadius: Int,
    ) {
        // List membership decides the style, and the stored flag is overwritten to match. Selected
        // cards get the primary color and a fixed stroke width; the others get the caller's color
        // and a width taken from the given dimension.
        if (selectedImages.contains(data)) {
            data.isImageSelected = true
            card.setStrokeColor(getColorOrDefault(R.color.primaryColor, card.context))
            card.strokeWidth = card.context.resources.getDimension(R.dimen.image_select_stroke_width).toInt()
            imageSelect.makeVisible()
            imageUnSelect.makeGone()
        } else {
            data.isImageSelected = false
            card.setStrokeColor(getColorOrDefault(unselectedColor, card.context))
            card.strokeWidth = card.context.resources.getDimension(unselectedRadius).toInt()
            imageSelect.makeGone()
            imageUnSelect.makeVisible()
        }
    }

}

/**
 * Forwards to the Context extension, taking the resource id before the context.
 */
private fun getColorOrDefault(colorResId: Int, context: android.content.Context): Int = context.getColorOrDefault(colorResId)

/*
 * Binds a selectable list of albums, each row showing its cover, name, image count and a radio
 * button that is checked only for the row at selectedPosition. A row tap stores the new position,
 * then calls positionListener with that position and the whole item list, and then changeListener.
 * Every bind first resets the card stroke to the unselected color, and AlbumLoadCallback receives
 * the cover load's result.
 */
package app.gallery

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.AlbumWithImages
import app.listeners.PositionClickListener
import app.presentation.loadImage
import app.ui.binding.BottomSheetRecyclerLayoutBinding
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import uibinding.BindingHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class AlbumSelectAdapter(inflate: (LayoutInflater, ViewGroup, Boolean) -> BindingHolder) : BaseBindingAdapter<Any?, BindingHolder>(inflate) {
    /**
     * Starts at 0, so the first row is checked until a tap moves the selection.
     */
    var selectedPosition: Int = 0
    var changeListener: (() -> Unit)? = null
    var positionListener: ((position: Int, data: MutableList<Any?>) -> Unit)? = null

    override fun bindItem(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) {
        val album = item as AlbumWithImages
        val bindingLayout = binding as BottomSheetRecyclerLayoutBinding
        // Rows are recycled, so the stroke is reset on every bind; otherwise a reused view could
        // keep the stroke set for another row.
        applyStrokeColor(bindingLayout.cardView, R.color.image_unselected_stroke)
        bindingLayout.albumCover.loadImage(album.albumCover,
                callback = AlbumLoadCallback(this, bindingLayout, 0),
                onFail = AlbumLoadCallback(this, bindingLayout, 1))
        bindingLayout.albumName.text = album.albumName ?: "All Photos"
        bindingLayout.imageCount.text = album.images.size.toString()
        bindingLayout.radioButton.isChecked = selectedPosition == position
        bindingLayout.radioButton.setOnClickListener(PositionClickListener(position, 1, this))
    }

    override fun onItemClick(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) {
        val album = item as AlbumWithImages
        val bindingLayout = binding as BottomSheetRecyclerLayoutBinding
        // Only the field changes here; bindItem recomputes the radio buttons, so the new choice
        // shows once the rows are rebound.
        selectedPosition = position
        positionListener?.invoke(position, items)
        changeListener?.invoke()
    }

    companion object {
        @JvmStatic
        fun applyStrokeColor(view: MaterialCardView, colorRes: Int) {
            val context = view.context
            view.setStrokeColor(ColorStateList.valueOf(getColorOrDefault(colorRes, context)))
        }
    }
}

/**
 * Forwards to the Context extension, taking the resource id first as the companion's call does.
 */
private fun getColorOrDefault(colorResId: Int, context: android.content.Context): Int = context.getColorOrDefault(colorResId)

/*
 * Shows each task attachment as an image card in a list, loading the picture from the attachment's
 * path and drawing a thicker, highlighted border around the card whose position equals
 * selectedPosition. The generic bindItem required by the base adapter casts the item and the
 * binding and forwards them to the typed overload, so every item must be a TaskAttachment. Each
 * card's click is wired to a PositionChangeHandler that holds this adapter and the position the
 * card was bound at.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.content.Context
import app.activity.MultiActionListener
import app.gallery.PositionChangeHandler
import app.presentation.ImageLoader
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ImagePreviewRecyclerLayoutBinding
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import app.ui.binding.BindingHolder

class ImagePreviewAdapter(val context: Context): BaseBindingAdapter<Any?, BindingHolder>(ImagePreviewRecyclerLayoutBinding::inflate) {

    var listener: ((Int) -> Unit)? = null
    /**
     * The value -1 matches no position, so until it is set every card gets the plain border; a
     * change only shows on cards that are bound after it.
     */
    var selectedPosition = -1

    /**
     * These casts throw ClassCastException if an item is not a TaskAttachment or the binding is of
     * another type.
     */
    override fun bindItem(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) =
        bindItem(item as TaskAttachment, binding as ImagePreviewRecyclerLayoutBinding, position, holder)

    fun bindItem(item: TaskAttachment, binding: ImagePreviewRecyclerLayoutBinding, position: Int, holder: BindingViewHolder) {
        with(binding) {
            ImageLoader.loadImage(image, item.attachmentPath, null , null)
            // Example: with selectedPosition 3, only the card bound at position 3 gets the
            // lavender 2dp stroke, and all other positions get the ghost-white 1dp stroke.
            if (selectedPosition == position) {
                card.strokeColor = getColorOrDefault(R.color.lavenderPurple, context)
                // getDimension returns pixels as a float, and toInt truncates it because
                // strokeWidth takes whole pixels.
                card.strokeWidth = context.resources.getDimension(R.dimen.dimen_2_dp).toInt()
            } else {
                card.strokeColor = getColorOrDefault(R.color.ghostWhite, context)
                card.strokeWidth = context.resources.getDimension(R.dimen.dimen_1_dp).toInt()
            }
            // A new handler is made on every bind so that it carries the position this recycled
            // view shows now, not the position from an earlier binding.
            card.setClickAction(
                PositionChangeHandler(
                    adapter = this@ImagePreviewAdapter,
                    position = position
                )
            )
        }
    }
}

private fun getColorOrDefault(colorResId: Int, context: android.content.Context): Int = context.getColorOrDefault(colorResId)

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.view.View
import viewholder.GalleryItemHolder

// Reports a click together with the holder's adapter position
internal class FirstImagesViewHolderBindClick(
    private val viewHolder: ImageViewHolder,
    private val holder: GalleryItemHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The position is read at click time, and clicks are dropped while onItemClick is null.
        viewHolder.onItemClick?.invoke(holder.absoluteAdapterPosition)
    }
}

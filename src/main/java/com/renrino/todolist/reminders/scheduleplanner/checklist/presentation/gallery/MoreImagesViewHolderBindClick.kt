/*
 * Forwards a click to the holder's onMoreClick callback; nothing happens while it is null.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.view.View

internal class MoreImagesViewHolderBindClick(
    private val viewHolder: ImageViewHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        viewHolder.onMoreClick?.invoke()
    }
}

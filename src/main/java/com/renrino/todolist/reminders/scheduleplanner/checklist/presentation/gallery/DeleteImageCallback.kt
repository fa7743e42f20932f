/*
 * Removes the image the pager currently shows from an ImagePreviewActivity and runs
 * DeleteImageBlock for it on the activity's lifecycle scope. Once no attachments are left, it
 * finishes the activity with its result.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DeleteImageCallback(private val activity: ImagePreviewActivity) : () -> Unit {
        override fun invoke() {
            val from = activity.binding.viewPager.currentItem
            var attachmentToRemove = activity.attachments[activity.binding.viewPager.currentItem]
            activity.attachments.removeAt(from)
            // The same index leaves the list and both adapters, so all three stay aligned.
            activity.imageSwipePagerAdapter.removeItem(from)
            activity.selectAdapter().removeItem(from)
            activity.lifecycleScope.launch {
                activity.DeleteImageBlock(attachmentToRemove)
            }
            if (activity.attachments.isEmpty()) {
                activity.finishWithResult()
            }
        }
    }

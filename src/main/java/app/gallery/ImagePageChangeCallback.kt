package app.gallery

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ActivityImagePreviewBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewActivity

/**
 * Keeps the thumbnail strip of the attachment preview on the page shown: the thumbnail of the new
 * page is highlighted and scrolled into view.
 */
class ImagePageChangeCallback(
    private val activity: ImagePreviewActivity,
    private val binding: ActivityImagePreviewBinding
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val adapter = activity.imagePreviewAdapter
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        binding.thumbnailList.scrollToPosition(position)
    }
}

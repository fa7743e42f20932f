package velvavo

import androidx.viewpager2.widget.ViewPager2
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewSelectFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.WidgetInfoBottomFragment

/**
 * Page changes of a screen's pager. Kind 0 moves the widget guide's dots; any other kind makes
 * the swiped image the current one in the image preview and refreshes its selection state.
 */
class PageChangeDispatcher(private val owner: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        when (kind) {
            0 -> (owner as WidgetInfoBottomFragment).updateIndicators(position)
            else -> {
                val fragment = owner as ImagePreviewSelectFragment
                fragment.imagePosition = position
                fragment.updateUi(fragment.viewModel.selectedImages.value ?: emptyList())
            }
        }
    }
}

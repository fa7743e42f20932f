/*
 * Row click action for the horizontal image strip: it ignores the clicked view and passes its
 * captured image and position to the adapter's onItemClick, if set.
 */
package app.gallery

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageHorizontalAdapter

class ImageClickHandler(
    private val adapter: ImageHorizontalAdapter,
    private val model: Images,
    private val position: Int,

    ) : (View) -> Unit {

    override fun invoke(it: View) {
        adapter.onItemClick?.invoke(model, position)
    }

}

/*
 * One callable serves two position events, and which public constructor built it decides the
 * event. Built with a preview adapter, it marks the captured position selected, reports it to the
 * adapter's listener and redraws every row. Built with the selection fragment, it opens the
 * preview-select screen for the captured album.
 */
package app.gallery

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateToWithArgs
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageSelectionFragment
import androidx.core.os.bundleOf
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class PositionChangeHandler private constructor(
    private val mode: Int,
    private val position: Int,
    private val target: Any,
) : (Any) -> Unit {

    constructor(position: Int, fragment: ImageSelectionFragment) : this(1, position, fragment)

    constructor(adapter: ImagePreviewAdapter, position: Int) : this(0, position, adapter)

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val adapter = target as ImagePreviewAdapter
                p1 as View
                adapter.selectedPosition = position
                adapter.listener?.invoke(position)
                adapter.notifyDataSetChanged()
            }

            else -> {
                val fragment = target as ImageSelectionFragment
                // The argument must be an Int image index; for example, position 2 invoked with 5
                // navigates with ALBUM_POSITION 2 and IMAGE_POSITION 5.
                val imagePosition = p1 as Int
                fragment.navigateToWithArgs(
                    R.id.imagePreviewSelectFragment,
                    bundleOf(Pair("ALBUM_POSITION", position), Pair("IMAGE_POSITION", imagePosition))
                )
            }
        }
    }
}

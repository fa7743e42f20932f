/*
 * Handles taps on a row's two check icons: it swaps their visibility at once, then calls
 * toggleImage, whose row refresh restyles both icons from selectedImages.
 */
package app.gallery

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import app.ui.binding.ImageSelectItemBinding

class SelectToggleListener(
    private val binding: ImageSelectItemBinding,
    private val adapter: ImageSelectAdapter,
    private val image: Images,
    private val position: Int,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (mode) {
            // Mode 0 is a tap on the selected icon, which is shown for selected images, so the
            // unselected icon appears; mode 1 does the reverse.
            0 -> {
                binding.imageSelect.makeGone()
                binding.imageUnSelect.makeVisible()
                adapter.toggleImage(image, position)
            }
            else -> {
                binding.imageUnSelect.makeGone()
                binding.imageSelect.makeVisible()
                adapter.toggleImage(image, position)
            }
        }

    }
}

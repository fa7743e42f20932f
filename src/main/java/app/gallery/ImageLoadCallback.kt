package app.gallery

import android.view.View
import app.ui.binding.ImageSelectItemBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images

/**
 * Grid image load result: kind 0 shows the loaded image, any other kind hides the empty one.
 */
class ImageLoadCallback(
    private val adapter: ImageSelectAdapter,
    private val binding: ImageSelectItemBinding,
    private val image: Images,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        binding.image.visibility = if (kind == 0) View.VISIBLE else View.INVISIBLE
    }
}

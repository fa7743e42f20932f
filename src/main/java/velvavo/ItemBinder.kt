/*
 * Binds one row for a RecyclerView adapter, and the kind given at construction sets both the item
 * type and the binding class. Kind 0 shows widget setup steps, kind 1 a subtask with its check
 * state, kind 2 a task attachment image and any other kind an Images entry. The inflate function
 * passed in must produce the binding class the kind casts to, or binding throws
 * ClassCastException.
 */
package velvavo

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import app.presentation.ImageLoader
import app.ui.binding.ImageBinding
import app.ui.binding.ShareSubTaskLayoutBinding
import app.ui.binding.WidgetStepItemBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

class ItemBinder(
    inflate: Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>,
    private val kind: Int,
) : BaseBindingAdapter<Any?, ViewBinding>(inflate) {

    override fun bindItem(item: Any?, binding: ViewBinding, position: Int, holder: BindingViewHolder) {
        when (kind) {
            0 -> {
                // This branch reads the adapter's own items list at position instead of the item
                // argument.
                val widgetInfo = (items[position] as WidgetInfo)
                var itemBinding = binding as WidgetStepItemBinding
                itemBinding.stepImage.setImageResource(widgetInfo.bgImg)
                itemBinding.stepOneText.setText(widgetInfo.stepTextOne)
                // The second step text is parsed as HTML with flags 0, the legacy mode, so markup
                // in the string shows styled.
                itemBinding.stepTwoText.setText(Html.fromHtml(widgetInfo.stepTextTwo, 0))
            }
            1 -> {
                val subTask = item as SubTask
                var itemBinding = binding as ShareSubTaskLayoutBinding
                val checkbox: AppCompatImageView = itemBinding.checkIcon
                // Both cases set a drawable, so a reused holder never keeps the previous row's
                // check state.
                if (subTask.isSubTaskDone) {
                    checkbox.setImageResource(R.drawable.ic_checkmark_select)
                } else {
                    checkbox.setImageResource(R.drawable.ic_checkmark_new)
                }
                itemBinding.subTaskText.setText(subTask.subTaskName)
            }
            2 -> {
                val attachment = item as TaskAttachment
                var itemBinding = binding as ImageBinding
                // Kind 2 and the else branch differ only in the item type and in which path field
                // goes to ImageLoader.
                ImageLoader.loadImageUrl(itemBinding.image, attachment.attachmentPath)
            }
            else -> {
                val image = item as Images
                var itemBinding = binding as ImageBinding
                ImageLoader.loadImageUrl(itemBinding.image, image.path)
            }
        }
    }

}

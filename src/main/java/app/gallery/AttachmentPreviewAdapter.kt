package app.gallery

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import app.editor.listeners.EditTaskCallback
import app.presentation.EditTaskBindingFactory
import app.presentation.loadImage
import app.ui.binding.AdContainerBinding
import app.ui.binding.AttachmentItemBinding

/**
 * Shows at most four attachments. The first three are plain images, and the fourth is a "+N More"
 * tile.
 */
class AttachmentPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<TaskAttachment>()
    private val maxVisible = 4
    /**
     * Counts image rows bound since the last setItems, each row once however often it is rebound.
     * The More tile subtracts it from the total to get how many are hidden.
     */
    private var boundCount = 0

    fun setItems(list: List<TaskAttachment>) {
        // Reset before the new list is loaded, so the hidden count does not carry over from an
        // earlier list.
        boundCount = 0
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when {
        // Positions 0 to 2 are images and position 3 is the More tile. Fewer than four items never
        // reach position 3, so no tile is shown.
        position <= 2 -> VIEW_TYPE_IMAGE
        else -> VIEW_TYPE_MORE
    }

    override fun getItemCount(): Int {
        return if (items.size > maxVisible) maxVisible else items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_IMAGE) {
            AttachmentViewHolder(AttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            MoreImagesViewHolder(AdContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AttachmentViewHolder) {
            boundCount = maxOf(boundCount, position + 1)
            val item = items[position]
            val binding = holder.binding
            binding.imageView.loadImage(item.attachmentPath, null, null)
            binding.cardView.setClickAction {
                // Reads the holder's position at click time, not the position it had when bound.
                holder.adapter.onItemSelected?.invoke(holder.bindingAdapterPosition)
                holder.adapter.itemClickListener?.invoke(holder.bindingAdapterPosition)
            }
        } else if (holder is MoreImagesViewHolder) {
            val item = items[position]
            val binding = holder.binding
            val adapter = holder.adapter
            binding.imageView.loadImage(item.attachmentPath, null, null)
            Log.d("TAG", "MoreImagesViewHolder: count: " + adapter.boundCount)
            // Example: with 7 attachments and 3 image rows bound this shows "+4\nMore".
            binding.countText.text = "+" + (adapter.items.size - adapter.boundCount) + "\nMore"
            binding.cardView.setClickAction {
                adapter.moreClickListener?.invoke()
            }
        }

    }

    var itemClickListener: ((Int) -> Unit)? = null
    /** Set by the edit sheet; runs on a tap before itemClickListener. */
    var onItemSelected: ((Int) -> Unit)? = null
    /** Set by the edit sheet for an attachment that was removed. */
    var onAttachmentRemoved: (() -> Unit)? = null
    /** The click handlers under the names the row click actions use. */
    val onItemClick: ((Int) -> Unit)?
        get() = itemClickListener
    val onMoreClick: (() -> Any?)?
        get() = moreClickListener

    /** Shows the task's attachments again after the list was replaced. */
    fun updateTaskImages(list: List<TaskAttachment>) = setItems(list)
    var moreClickListener: EditTaskBindingFactory? = null

    inner class AttachmentViewHolder(val binding: AttachmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: AttachmentPreviewAdapter = this@AttachmentPreviewAdapter
    }

    inner class MoreImagesViewHolder(val binding: AdContainerBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: AttachmentPreviewAdapter = this@AttachmentPreviewAdapter
    }

    companion object {
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_MORE = 1
    }
}

package taskui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BindingHolder
import androidx.viewbinding.ViewBinding

/**
 * A list of items of type T, each row bound through its own VB binding: bindItem fills a row, and
 * onBindItem runs when a row is tapped.
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var hasSelection = false
    val items = ArrayList<T>()

    /** The adapter's own list, under the name the screens read it by. */
    fun getItemList(): ArrayList<T> = items

    /**
     * A tap on a row hands its item and binding to onBindItem.
     */
    @Suppress("UNCHECKED_CAST")
    open fun onItemClick(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) {
        onBindItem(item as T, binding as VB, position, holder)
    }

    /**
     * Items are copied into this adapter's own list. A null list clears it. The whole list is
     * refreshed.
     */
    fun setItems(data: List<T>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * A position outside the list throws. A full refresh rebinds every row, so listeners get
     * current positions.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    final override fun getItemCount() = items.size

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = inflater(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    abstract fun bindItem(item: T, binding: VB, position: Int, holder: BindingViewHolder)

    /**
     * Called when a row is tapped; a row does nothing unless the subclass says so.
     */
    open fun onBindItem(item: T, binding: VB, position: Int, holder: BindingViewHolder) {
    }

    /**
     * Both listeners are rebuilt on every bind, capturing this item and position.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        val item = items[position]
        bindItem(item, viewHolder.binding as VB, position, viewHolder)

        viewHolder.itemView.setOnClickListener(
            SubTaskClickListener(this, item, viewHolder, position)
        )
        viewHolder.itemView.setOnLongClickListener(
            ItemLongClickListener(this, item, viewHolder, position)
        )
    }

}

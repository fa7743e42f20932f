package taskui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BindingHolder

abstract class BaseBindingAdapter(
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> BindingHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var hasSelection = false
    val items = ArrayList<Any?>()

    open fun onItemClick(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder) {
    }

    /**
     * Items are copied into this adapter's own list. A null list clears it. The whole list is
     * refreshed.
     */
    fun setItems(data: List<Any?>?) {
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

    abstract fun onBindItem(item: Any?, binding: BindingHolder, position: Int, holder: BindingViewHolder)

    /**
     * Both listeners are rebuilt on every bind, capturing this item and position.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        val item = items[position]
        onBindItem(item, viewHolder.binding, position, viewHolder)

        viewHolder.itemView.setOnClickListener(
            SubTaskClickListener(this, item, viewHolder, position)
        )
        viewHolder.itemView.setOnLongClickListener(
            ItemLongClickListener(this, item, viewHolder, position)
        )
    }

}

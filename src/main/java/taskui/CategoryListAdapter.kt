/*
 * Shows category rows from a list kept by an AsyncListDiffer. onBindViewHolder casts the adapter
 * to AddTaskCategoryListAdapter, each holder to CategoryViewHolder and each item to
 * CategoryTableEntity, so only that subclass with that binding can use it. The row named "All"
 * shows a check icon and a localized label. Other rows show a circle tinted by their color. The
 * row at the subclass's selectedPosition gets a heavier typeface and a background chosen by its
 * place in the list. A tap passes the row's current position and model to ListItemClickListener.
 */
package taskui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ListItemClickListener
import app.ui.binding.AddTaskCategoryRecyclerListBinding
import app.ui.binding.BindingHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeInvisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setTypefaceFromResource
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Used in onCreateViewHolder, which creates the same holder for every viewType.
 */
abstract class CategoryListAdapter(
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> BindingHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Lists are diffed on a background thread; items count as the same when they are equal.
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    })

    // Passing the current list again does nothing, and null empties the adapter.
    @Suppress("UNCHECKED_CAST")
    fun updateList(newList: List<*>?) {
        differ.submitList(newList as List<Any>?)
    }

    /**
     * currentList changes only when a submitted diff is applied, so the count can trail just after
     * updateList.
     */
    final override fun getItemCount() = differ.currentList.size

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        val uiState = differ.currentList[position]
        val binding = viewHolder.binding as AddTaskCategoryRecyclerListBinding
        // This cast requires the adapter to be an AddTaskCategoryListAdapter.
        val adapter = this as AddTaskCategoryListAdapter
        val model = uiState as CategoryTableEntity

        binding.apply {
            // The stored name must equal "All" exactly. The text shown comes from R.string.all.
            val isAll = model.categoryName == "All"
            val context = adapter.context

            // Category name / "All" row
            if (isAll) {
                tvCategoryName.text = context.getString(
                    R.string.all
                )
                checkIcon.makeVisible()
                colorCirclePre.makeInvisible()
            } else {
                checkIcon.makeGone()
                colorCirclePre.makeVisible()

                try {
                    // Try as resource ID first
                    colorCirclePre.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(colorCirclePre.context, model.categoryColor)
                        )
                } catch (e: Exception) {
                    // Fallback: treat as direct ARGB int
                    e.printStackTrace()
                    // Reached when getColor cannot resolve categoryColor as a color resource. The
                    // int is then used as the color itself.
                    colorCirclePre.imageTintList =
                        ColorStateList.valueOf(model.categoryColor)
                }
                tvCategoryName.text = model.categoryName
            }
            tvCategoryName.isSelected = true

            // Background for selection
            if (adapter.selectedPosition == position) {
                // Selected item
                tvCategoryName.setTypefaceFromResource(700)

                // Example with five rows: selected position 0 uses bg_first_shape, 4 uses
                // bg_last_shape, and 2 uses colorCategoryFill. In a one-row list, position 0 is
                // tested first, so the first shape wins.
                val isLast = position == adapter.itemCount - 1
                when {
                    position == 0 -> root.setBackgroundResource(R.drawable.bg_first_shape)
                    isLast -> root.setBackgroundResource(R.drawable.bg_last_shape)
                    else -> root.setBackgroundColor(
                        context.getColorOrDefault(R.color.colorCategoryFill)
                    )
                }
            } else {
                // Normal item
                tvCategoryName.setTypefaceFromResource(500)
                // Every unselected row uses bg_mid_shape, whatever its position.
                root.setBackgroundResource(R.drawable.bg_mid_shape)
            }

            // Item click
            root.setOnClickListener { v ->
                val currentPosition = viewHolder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    val currentModel = differ.currentList[currentPosition] as CategoryTableEntity
                    ListItemClickListener(adapter, currentPosition, currentModel).onClick(v)
                }
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = bindingInflater(inflater, parent, false)
        return CategoryViewHolder(binding)
    }
}

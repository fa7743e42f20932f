package taskui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.Q_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c_2
import androidx.recyclerview.widget.d_2
import androidx.recyclerview.widget.f_2
import androidx.recyclerview.widget.h_2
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
 * onBindViewHolder casts this adapter to AddTaskCategoryListAdapter, so only that subclass can
 * bind rows.
 */
abstract class CategoryListAdapter(
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> BindingHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ: h_2

    init {
        val listListener = Q_2(this)
        val updateCallback = c_2(this)
        // Shared background executor for list diffing, created once
        synchronized(d_2.a) {
            // Checked under the lock, so adapters built at the same time create only one
            // two-thread pool.
            if (d_2.b == null) {
                d_2.b = Executors.newFixedThreadPool(2)
            }
        }
        val config = c_2(d_2.b)
        differ = h_2(updateCallback, config)
        differ.d.add(listListener)
    }

    fun updateList(newList: List<*>?) {
        val updateCallback = differ.a
        val generation = ++differ.g
        val oldList = differ.e
        // Compared by reference. Changing the current list in place and passing it again does
        // nothing.
        if (newList === oldList) {
            return
        }
        // Both being null is caught above, so oldList is non-null here. A null list empties the
        // adapter at once without diffing.
        if (newList == null) {
            val size = oldList.size
            differ.e = null
            differ.f = Collections.EMPTY_LIST
            updateCallback.c(0, size)
            differ.a()
            return
        }
        // The first non-null list is published directly, without a background diff.
        if (oldList == null) {
            differ.e = newList
            // The shown list is a read-only view over the caller's list, not a copy.
            differ.f = Collections.unmodifiableList(newList)
            updateCallback.b(0, newList.size)
            differ.a()
            return
        }
        (differ.b.a as Executor).execute(f_2(differ, oldList, newList, generation))
    }

    final override fun getItemCount() = differ.f.size

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        val uiState = differ.f[position]
        val binding = viewHolder.binding as AddTaskCategoryRecyclerListBinding
        val adapter = this as AddTaskCategoryListAdapter
        val model = uiState as CategoryTableEntity

        binding.apply {
            // "All" is matched on the exact stored name and shown with the localized string. Its
            // color circle is invisible, not gone, so it still takes up space.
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

                // For example, a category color that is not a color resource id makes getColor
                // throw, and the value is then used as the color.
                try {
                    // Try as resource ID first
                    colorCirclePre.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(colorCirclePre.context, model.categoryColor)
                        )
                } catch (e: Exception) {
                    // Fallback: treat as direct ARGB int
                    e.printStackTrace()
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

                // With a single item, position 0 is also the last, so the first-shape background
                // wins.
                val isLast = position == adapter.itemCount - 1
                when {
                    position == 0 -> root.setBackgroundResource(R.drawable.bg_first_shape)
                    isLast -> root.setBackgroundResource(R.drawable.bg_last_shape)
                    else -> root.setBackgroundColor(
                        R.color.colorCategoryFill.getColorOrDefault(context)
                    )
                }
            } else {
                // Normal item
                tvCategoryName.setTypefaceFromResource(500)
                root.setBackgroundResource(R.drawable.bg_mid_shape)
            }

            // Item click
            root.setOnClickListener(
                ListItemClickListener(adapter, position, model)
            )
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = bindingInflater(inflater, parent, false)
        return CategoryViewHolder(binding)
    }
}

/*
 * Shows completed tasks as a RecyclerView list that mixes date header rows with task cards.
 * Callers fill the public items list and notify the adapter themselves, as CompleteTaskFragment
 * does after each completedTask update. onCreateViewHolder builds a holder for each view type, and
 * onBindViewHolder fills it from the matching TaskItem. Restore, card and delete taps on a task
 * card go to the three nullable listener fields. Those fields are read only when a tap happens, so
 * listeners assigned after binding still take effect.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callbacks.runContextCallbacks
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorSafe
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.TaskItem
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import app.ui.binding.CompleteTaskItemBinding
import app.ui.binding.RippleItemBinding
import dagger.hilt.android.qualifiers.ApplicationContext
import formatting.setTaskDateTime
import javax.inject.Inject
import app.completetask.callbacks.CompleteTaskViewHolder
import app.activity.TaskActionRunner
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat

/**
 * Suppresses the lint warning on notifyDataSetChanged, which the callers of this adapter use to
 * refresh it.
 */
@SuppressLint("NotifyDataSetChanged")
class CompleteTaskAdapter @Inject constructor(@ApplicationContext val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * clickListener is the adapter-level callback for click events.
     */
    var clickListener: ((TaskFullData) -> Unit)? = null

    /**
     * checkListener is the adapter-level callback for check box events.
     */
    var checkListener: ((TaskFullData) -> Unit)? = null

    /**
     * deleteListener is the adapter-level callback for the row's delete icon.
     */
    var deleteListener: ((TaskFullData) -> Unit)? = null

    /**
     * Rows in display order. Writers must notify the adapter after every change, or the positions
     * used in binding go stale.
     */
    val items = ArrayList<TaskItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Type 0 means a header and type 1 means a task. onCreateViewHolder and onBindViewHolder rely
     * on these same codes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TaskItem.Header -> 0
            is TaskItem.Task -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // This cast is safe only because onCreateViewHolder builds a HeaderViewHolder for
                // type 0.
                val headerHolder = holder as HeaderViewHolder
                val date = (items[position] as TaskItem.Header).date
                headerHolder.binding.dateText.text = date
            }

            1 -> {
                val taskHolder = holder as CompleteTaskViewHolder
                val taskData = (items[position] as TaskItem.Task).taskFullData
                val adapter = taskHolder.adapter
                val context = adapter.context
                // The lambda sets use24Hour to true only when the reported TimeFormat is
                // TWENTY_FOUR_HOUR. Any other format sets it to false.
                runContextCallbacks(context, null, TaskActionRunner(6, taskHolder, adapter)) { taskHolder.use24Hour = it == TimeFormat.TWENTY_FOUR_HOUR }
                val binding = taskHolder.binding
                // The corner radius is set again on every bind.
                binding.taskCard.radius = context.resources.getDimension(R.dimen.card_corner_radius)

                var taskTitle = taskData.taskTableEntity.taskTitle
                // A blank title shows the untitled_task string in its place.
                if (taskTitle.isEmpty()) {
                    taskTitle = binding.taskTitle.context.getString(R.string.untitled_task)
                }
                binding.taskTitle.text = taskTitle
                // Completed tasks are shown struck through
                binding.taskTitle.paintFlags = binding.taskTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                // An empty description hides the view, but its text is still assigned.
                binding.taskDescription.visibility =
                    if (taskData.taskTableEntity.taskDescription.isEmpty()) View.GONE else View.VISIBLE
                binding.taskDescription.text = taskData.taskTableEntity.taskDescription

                // A taskDateTime of 0 means no date. For example, 0L skips setTaskDateTime and
                // hides the time, the reminder icon and the reminder label together.
                val hasDateTime = taskData.taskTableEntity.taskDateTime != 0L
                if (hasDateTime) {
                    setTaskDateTime(taskData.taskTableEntity, binding.taskTime, taskHolder.dateFormat)
                }
                binding.taskTime.visibility = if (hasDateTime) View.VISIBLE else View.GONE
                binding.reminderIcon.visibility = if (hasDateTime) View.VISIBLE else View.GONE
                binding.reminderLabel.visibility = if (hasDateTime) View.VISIBLE else View.GONE

                // The default category is shown with a localized label
                if (taskData.categoryInfo?.categoryName == "All") {
                    // The stored name "All" is swapped for the localized R.string.all. A null
                    // categoryInfo leaves the label text null.
                    binding.categoryName.text = context.getString(R.string.all)
                } else {
                    binding.categoryName.text = taskData.categoryInfo?.categoryName
                }
                // When categoryInfo is null, the color falls back to R.color.category_default.
                binding.categoryName.setTextColor(
                    context.getColorSafe(taskData.categoryInfo?.categoryColor ?: R.color.category_default)
                )

                // Restore reports through checkListener and delete through deleteListener.
                binding.restoreTask.setOnClickListener { adapter.checkListener?.invoke(taskData) }
                // A listener that is still null makes the tap do nothing.
                binding.taskCard.setOnClickListener { adapter.clickListener?.invoke(taskData) }
                binding.deleteTask.setOnClickListener { adapter.deleteListener?.invoke(taskData) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ripple_item, parent, false)
                // Header rows use the ripple_item layout.
                HeaderViewHolder(RippleItemBinding.bind(view))
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.complete_task_item, parent, false)
                val itemBinding = CompleteTaskItemBinding.bind(view)
                // The swipe listener is added when the holder is created, not on each bind, so a
                // recycled row never collects duplicate listeners.
                itemBinding.root.swipeListeners.add(app.completetask.callbacks.SwipeMenuListener(this, itemBinding))
                CompleteTaskViewHolder(this, itemBinding)
            }
        }
    }
}

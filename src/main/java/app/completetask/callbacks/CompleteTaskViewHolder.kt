package app.completetask.callbacks

import android.text.format.DateFormat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CompleteTaskItemBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskAdapter

/**
 * A completed-task row. It keeps its adapter for the context and listeners.
 */
class CompleteTaskViewHolder(
    val adapter: CompleteTaskAdapter,
    val binding: CompleteTaskItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /** Whether the row is picked in selection mode. */
    var isSelected: Boolean = false

    /** The time is shown on the 24-hour clock; starts from the system setting. */
    var use24Hour: Boolean = DateFormat.is24HourFormat(adapter.context)

    /** The clock the row's time is formatted with: true for 24-hour. */
    val dateFormat: Boolean
        get() = use24Hour
}

package helpers

import app.listeners.TaskTimeCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat

/**
 * The due-date sheet's result on the add-task screen: a chosen date and repeat go to onSelected,
 * closing the sheet runs onDismissed. The id only tells the call sites apart.
 */
class DateSelectAction(
    val id: Int,
    private val onSelected: (DateTimeSelect, TaskRepeat) -> Unit,
    private val onDismissed: () -> Unit
) : TaskTimeCallback {
    override fun onDismiss() {
        onDismissed()
    }

    override fun onTaskTimeSelected(dateTimeSelect: DateTimeSelect, taskRepeat: TaskRepeat) {
        onSelected(dateTimeSelect, taskRepeat)
    }
}

/*
 * Receives a task and its list position and, by kind, either deletes the task or updates its
 * pinned state through the fragment's taskViewModel.
 */
package calendarview.handlers

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment

// kind 0 deletes the task at the given position, any other kind toggles its pin
class CalendarTaskActionFunction(val fragment: CalendarFullViewFragment, val kind: Int) : Function2<TaskFullData, Int, Unit> {
    override fun invoke(taskFullData: TaskFullData, position: Int) {
        when (kind) {
            0 -> {
                try {
                    // The alarm is cancelled for the adapter item at position, while the deletion
                    // uses taskFullData, so both must name the same task. An out-of-range position
                    // throws here and is caught, so the task is left untouched.
                    fragment.taskViewModel.cancelAlarm(fragment.homeTaskListAdapter.items[position])
                    fragment.taskViewModel.updateHomeTask(
                        taskFullData.taskTableEntity, paramDeleted = true
                    )
                    fragment.showDeleteConfirmation(taskFullData)
                    fragment.activity?.let { activity ->
                        com.bumptech.glide.d_2.updateWidgets(activity, "${fragment} _onDeleteClick")
                    }
                    fragment.requestNotificationPermission()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            else -> {
                // There is no try here, so an exception from updateHomeTask reaches the caller.
                // The entity's current isTaskPinned is passed as paramIsPinned together with
                // changePinnedStates = true.
                fragment.taskViewModel.updateHomeTask(
                    taskFullData.taskTableEntity,
                    changePinnedStates = true,
                    paramIsPinned = taskFullData.taskTableEntity.isTaskPinned
                )
            }
        }
    }
}

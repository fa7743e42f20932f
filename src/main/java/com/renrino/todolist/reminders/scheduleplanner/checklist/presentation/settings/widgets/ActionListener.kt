/*
 * Takes a chosen date/time and repeat setting as a plain function value, stores both on the widget
 * task activity and asks it to redraw its date view. The title's activated flag is cleared in a
 * coroutine on the activity's lifecycle scope.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import androidx.lifecycle.lifecycleScope
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import kotlinx.coroutines.launch

class ActionListener(
    val activity: AddTaskFromWidgetActivity
) : (DateTimeSelect, TaskRepeat) -> Unit {

    override fun invoke(dateTimeSelect: DateTimeSelect, repeatSelectDays: TaskRepeat) {

        val isCheckView = false
        val binding = activity.binding

        activity.lifecycleScope.launch {
            binding.taskTitle.isActivated = isCheckView
        }

        activity.dateTimeSelect = dateTimeSelect
        activity.taskRepeat = repeatSelectDays
        activity.updateDateView()
    }
}

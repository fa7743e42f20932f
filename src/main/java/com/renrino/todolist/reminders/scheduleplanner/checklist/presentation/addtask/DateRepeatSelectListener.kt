/*
 * Applies a picked date-time and repeat rule to AddTaskActivity. It launches
 * InitAddTaskTitleCoroutine with false on the activity's lifecycleScope, stores both values on the
 * activity, then redraws the date-time views.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import androidx.lifecycle.lifecycleScope
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import kotlinx.coroutines.launch

class DateRepeatSelectListener(private val activity: AddTaskActivity) : Function2<DateTimeSelect, TaskRepeat, Unit> {
    override fun invoke(p1: DateTimeSelect, p2: TaskRepeat) {
        val binding = activity.binding
        activity.lifecycleScope.launch { activity.InitAddTaskTitleCoroutine(false, binding = binding, activity = activity) }
        // The launched coroutine is not awaited before these fields change.
        activity.selectedDateTime = p1
        activity.taskRepeat = p2
        activity.updateDateTimeUi()
    }
}

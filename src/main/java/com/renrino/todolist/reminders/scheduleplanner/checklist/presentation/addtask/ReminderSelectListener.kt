/*
 * Applies a chosen reminder to AddTaskActivity in the same way as the date listener: it launches
 * InitAddTaskTitleCoroutine with false, stores the reminder, then refreshes the reminder text.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import androidx.lifecycle.lifecycleScope
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import kotlinx.coroutines.launch

class ReminderSelectListener(private val activity: AddTaskActivity) : Function1<TaskReminder, Unit> {
    override fun invoke(p1: TaskReminder) {
        val binding = activity.binding
        activity.lifecycleScope.launch { activity.InitAddTaskTitleCoroutine(false, binding = binding, activity = activity) }
        activity.taskReminder = p1
        activity.updateReminderText()
    }
}

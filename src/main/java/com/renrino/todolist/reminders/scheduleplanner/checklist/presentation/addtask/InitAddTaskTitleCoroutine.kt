package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ActivityAddTaskBinding
import kotlinx.coroutines.delay

/**
 * After a picker sheet on the add-task screen closes, waits 400 ms for the layout to settle, then
 * puts the focus back on the title (when asked to) and opens the keyboard.
 */
suspend fun AddTaskActivity.InitAddTaskTitleCoroutine(
    isFocusRequired: Boolean,
    binding: ActivityAddTaskBinding,
    activity: AddTaskActivity
) {
    delay(400)
    if (isFocusRequired) {
        binding.addTitleEditText.requestFocus()
    }
    showKeyboard(activity, binding.addTitleEditText)
}

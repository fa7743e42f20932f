package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag

// Forwards the given tag to the wrapped callback
internal class TagChipClass1(
    private val callback: (TaskTag) -> Unit,
) : (TaskTag) -> Unit {
    /**
     * Every tag reaches the callback, repeats included; nothing is filtered here.
     */
    override fun invoke(tag: TaskTag) = callback(tag)
}

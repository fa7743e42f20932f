/*
 * Gathers three subtask helpers for the edit-task screen into one object. Each one forwards its
 * arguments unchanged to the top-level function in this package.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment

/**
 * The edit sheet's subtask list operations of SubTaskView.kt, under the name their callers use.
 */
object SubTaskListHelper {
    fun saveSubTask(fragment: EditTaskFragment, subTask: SubTask) = subTaskDbOperation(fragment, subTask)

    /**
     * The fully qualified name is needed: unqualified, the call would resolve to this member of
     * the same name and call itself endlessly.
     */
    fun clearEditFocus(fragment: EditTaskFragment, holder: RecyclerView.ViewHolder) =
        com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.clearEditFocus(fragment, holder)

    fun adjustListHeight(fragment: EditTaskFragment, size: Int) =
        com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.adjustListHeight(fragment, size)
}

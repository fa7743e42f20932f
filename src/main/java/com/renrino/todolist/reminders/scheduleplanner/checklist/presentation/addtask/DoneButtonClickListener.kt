/*
 * Runs when the add-task screen's done button is clicked: it fills in the task held by
 * AddTaskActivity, marks that a first task was made, and starts the save. If no date was chosen,
 * the entity takes the picker's current date. Title, note and creation time are then copied in.
 * The subtask list is snapshotted from the adapter into subTasksToSave. addTaskToDbBlock is
 * launched last, after the entity and the subtask list have been filled.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import android.app.Application
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import extensions.appPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Has no state of its own; it reads and writes the activity's fields directly.
 */
class DoneButtonClickListener(private val activity: AddTaskActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        logFirebaseEvent(
            "crt_task_done_btn_click",
            "crt_task_done_btn_click"
        )
        val taskItemViewData = activity.taskTableEntity
        val binding = activity.binding
        // The picker's date is used only when no date was selected, the task has no time (0L), and
        // the selection was not confirmed; isConfirmed is read while holding the selectedDateTime
        // object's lock.
        if (!activity.selectedDateTime.isDateSelected && taskItemViewData.taskDateTime == 0L &&
            !synchronized(activity.selectedDateTime) {
                activity.selectedDateTime.isConfirmed
            }) {
            logMessage("dateTimeSelectAdd is zero")
            taskItemViewData.dateSelect = true
            taskItemViewData.taskDateTime = activity.selectedDateTime.date.time
        } else {
            logMessage("dateTimeSelectAdd is zero else")
        }
        taskItemViewData.apply {
            taskTitle = binding.addTitleEditText.text?.toString().toString()
            taskDescription = binding.noteInput.text?.toString().toString()
            // Stamped with the click time, so each click overwrites it.
            createdAt = System.currentTimeMillis()
        }
        val application = activity.settingsViewModel.getApplication<Application>()
        // Typed preference write; the stored value is a Boolean
        val firstTask: Any = true
        val editor = appPreferences(application).edit()
        // With type fixed to Boolean::class, the first branch is the one taken, storing true under
        // first_task.
        val type = Boolean::class
        when {
            type == Boolean::class -> editor.putBoolean("first_task", firstTask as Boolean)
            type == Float::class -> editor.putFloat("first_task", firstTask as Float)
            type == Int::class -> editor.putInt("first_task", firstTask as Int)
            type == Long::class -> editor.putLong("first_task", firstTask as Long)
            type == String::class -> editor.putString("first_task", firstTask as String)
            firstTask is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                editor.putStringSet("first_task", firstTask as Set<String>)
            }
            else -> editor.putString("first_task", com.google.gson.Gson().toJson(firstTask))
        }
        // commit writes before it returns, so the flag is stored before the save starts.
        editor.commit()
        // Clearing first replaces the list, so a second click does not add the same subtasks
        // twice.
        activity.subTasksToSave.apply {
            clear()
            addAll(activity.subTaskAdapter.currentList)
        }
        // Runs on the main thread; the launched coroutine's scope is handed to addTaskToDbBlock.
        CoroutineScope(Dispatchers.Main).launch {
            activity.addTaskToDbBlock(this)
        }
    }
}

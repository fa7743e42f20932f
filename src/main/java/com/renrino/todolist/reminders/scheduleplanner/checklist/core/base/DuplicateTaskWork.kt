/*
 * Copies a task's child records onto the task that getSingleTask returns for the model's task id,
 * then schedules that task's alarm and calls back with false. Repeat, reminder, subtasks, tags and
 * attachments from the model each get a new id from IdGenerator and the fetched task's id before
 * insertion through the view model. The model's objects are changed in place, not copied.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.base

import app.helpers.AppHelpers
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import ids.IdGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taskui.HostActivity

suspend fun duplicateTaskWork(viewModel: TaskViewModel, model: TaskFullData,activity: HostActivity,callback:(Boolean)->Unit) {
    try {
        delay(200L)
        // If this lookup returns null, nothing is inserted or scheduled, but the callback still
        // runs after the later delay.
        val oldTask = viewModel.getSingleTask(model.taskTableEntity.taskId)
        logMessage("duplicate->Task1:::-> $oldTask")
        oldTask?.let {
            model.taskRepeat?.apply {
                repeatId = IdGenerator.generateId()
                viewModel.addTaskRepeat(this, oldTask.taskId)
            }
            model.taskReminder?.apply {
                taskId = oldTask.taskId
                reminderId = IdGenerator.generateId()
                viewModel.insertTaskReminder(this)
            }
            val taskPos = viewModel.getLastPositionSubTask()
            var index = 0
            logMessage("duplicate::subtaskList->: ${model.subTaskList?.size}")
            model.subTaskList?.forEach {
                logMessage("duplicate:subtaskindex: $index")
                it.taskId = oldTask.taskId
                it.subTaskId = IdGenerator.generateId()
                // Moves subtask positions past the last stored position; e.g. last position 7
                // turns positions 0, 1, 2 into 7, 8, 9.
                it.subTaskPos = it.subTaskPos + taskPos
                viewModel.insertSingleSubTask(it)
                index++
            }
            index = 0
            logMessage("duplicate:tagsList: ${model.tagList?.size}")
            model.tagList?.forEach {
                logMessage("duplicate:tagindex: $index")
                it.taskId = oldTask.taskId
                it.tagId = IdGenerator.generateId()
                viewModel.insertSingleTag(it)
                index++
            }

            // This scope is launched and never awaited, so attachment inserts may still be running
            // when the callback fires.
            CoroutineScope(Dispatchers.IO).launch {
                model.taskAttachmentList?.forEach {
                    it.taskId = oldTask.taskId
                    it.attachmentId = IdGenerator.generateId()
                    viewModel.insertAttachment(it)
                }
            }

            // The request id is the task id narrowed to Int; with no reminder, 0 is passed as the
            // reminder request id.
            AppHelpers.scheduleTaskAlarm(
                context = activity,
                taskInfo = oldTask,
                reminder = model.taskReminder,
                requestId = oldTask.taskId.toInt(),
                reminderRequestId = model.taskReminder?.reminderId?.toInt()?:0,
            )

        }
        delay(500L)
        callback(false)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

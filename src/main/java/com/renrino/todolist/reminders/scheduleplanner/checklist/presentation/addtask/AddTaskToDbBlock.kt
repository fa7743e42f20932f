/*
 * Saves the task built on AddTaskActivity and finishes the add flow. addTaskToDbBlock first
 * inserts taskTableEntity to get the stored id, then starts a background job that inserts subtasks
 * and image attachments. Meanwhile it goes on with repeat, reminder, alarms, notification, widgets
 * and the rating flag. The NotificationConstants flags it sets are the same ones setupViews resets
 * when a new screen opens, and it ends by calling showInterstitialAd.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import android.app.Application
import android.webkit.MimeTypeMap
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.finishAddTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import app.presentation.NotificationConstants
import app.compat.UiCompatUtils
import app.util.ActivityHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Must run in a coroutine, and the scope is passed on to updateWidgets. The id returned by
 * insertTask, not taskTableEntity.taskId, links the attachments, repeat and reminder to the task.
 */
suspend fun AddTaskActivity.addTaskToDbBlock(scope: CoroutineScope) {
    val sp = settingsViewModelDelegate
    val insertedTaskId = getTaskViewModel().insertTask(taskTableEntity)

    // Screens opened with noBookmarkFromView, or from a category, leave the flags as they are.
    // Otherwise a bookmarked task clears isScheduled, and an unbookmarked one sets it and records
    // its id in lastShownTime.
    if (!noBookmarkFromView && !isFromCategory) {
        if (taskTableEntity.isBookmarked) {
            logMessage("ok")
            NotificationConstants.isScheduled = false
        } else {
            logMessage("getting it true")
            NotificationConstants.isScheduled = true
            NotificationConstants.lastShownTime = insertedTaskId
        }
    }

    // Sub tasks and attachments are stored in the background
    CoroutineScope(Dispatchers.IO).launch {
        if (subTasksToSave.isNotEmpty()) {
            subTasksToSave.forEach { subTask ->
                getTaskViewModel().insertSingleSubTaskNew(subTask)
            }
        }

        if (imagesToSave.isNotEmpty()) {

            imagesToSave.forEach { images ->
                val imageFile = File(images.path)
                logMessage("imageId: ${images.id}")
                // The same taskAttachment is refilled for each image with the new task id, a
                // generated id plus 2, and the file name.
                val attachment = taskAttachment.apply {
                    taskId = insertedTaskId
                    attachmentId = ids.IdGenerator.generateId() + 2
                    attachmentName = imageFile.name
                    val extension = MimeTypeMap.getFileExtensionFromUrl(imageFile.absolutePath)
                    val mimeType = if (extension != null) MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension) else null
                    logMessage("mimeType: $mimeType")

                    // Only a MIME type starting with "image" sets IMAGE: photo.jpg gives the
                    // extension jpg and then image/jpeg. Any other type leaves attachments at
                    // whatever value the object already held.
                    if (mimeType != null && mimeType.startsWith("image")) {
                        attachments = Attachments.IMAGE
                    }
                }

                val copiedImagePath = com.bumptech.glide.c_2.copyImageFile(this@addTaskToDbBlock, imageFile.absolutePath)
                // If the copy fails, no row is inserted for this image.
                if (copiedImagePath != null) {
                    logMessage("copyImageToCacheFolder->Image copied to cache folder: $copiedImagePath")
                    attachment.attachmentPath = copiedImagePath
                } else {
                    logMessage("copyImageToCacheFolder->Failed to copy image to cache folder")
                    // Only this image is skipped; the remaining images are still handled.
                    return@forEach
                }
                getTaskViewModel().insertAttachment(attachment)
            }

        }
    }
    // A repeat row is always added, even for the default TaskRepeat.
    taskRepeat.let { getTaskViewModel().addTaskRepeat(it, insertedTaskId) }

    // The reminder row is stored only when a reminder was added, and only after it takes the new
    // task id.
    if (taskReminder.isReminderAdded) {
        taskReminder.taskId = insertedTaskId
        getTaskViewModel().insertTaskReminder(taskReminder)
    }
    // Alarms are scheduled whether or not a reminder was added.
    k1.v_2.scheduleNewTaskAlarms(
        this,
        taskTableEntity,
        taskReminder,
        taskTableEntity.taskId.toInt(),
        taskReminder.reminderId.toInt()
    )
    ActivityHelper.refreshAfterInsert(this)
    finishAddTask()
    // isPending is set once the task is stored; setupViews clears it again on the next screen.
    NotificationConstants.isPending = true
    val widgetVal = sp.isNotificationUpdate()
    showAddTaskNotification(widgetVal, addTaskNotificationRepository)
    com.bumptech.glide.d_2.updateWidgets(this, scope)

    // Remember that a task was added, for the rating prompt
    if (sp.isCongratsShown()) {
        // commit writes the flag synchronously, before the interstitial is requested.
        val editor = UiCompatUtils.getPreferences(sp.getApplication<Application>()).edit()
        editor.putBoolean("TASK_ADDED_RATE", true)
        editor.commit()
    }
    showInterstitialAd()
}

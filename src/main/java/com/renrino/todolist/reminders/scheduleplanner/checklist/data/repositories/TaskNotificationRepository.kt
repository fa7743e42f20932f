package com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories

import J3.u0_2
import androidx.core.app.TaskStackBuilder
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.SystemRingtones
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.receivers.TaskButtonTriggerReceiver
import com.google.gson.Gson

class TaskNotificationRepository(val appContext: Context) {

    val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    var packageName: String= ""

    init {
        packageName = appContext.packageName
    }

    fun createTaskActionIntent(actionName: String, taskId: TaskTableEntity): PendingIntent {

        // Different actions for the same task stay distinct PendingIntents, because intent
        // matching includes the action.
        val buttonIntent = Intent(appContext, TaskButtonTriggerReceiver::class.java).apply {
            action = actionName // Custom action
            putExtra("task_info", taskId)
        }

        // Request code is the task id cut to Int, so each task gets its own PendingIntent. Ids
        // that differ by a multiple of 2^32 collide. FLAG_UPDATE_CURRENT makes a repeat call
        // replace the stored task extra.
        return PendingIntent.getBroadcast(
            appContext,
            taskId.taskId.toInt(),
            buttonIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun createEditTaskIntent(taskID: Long): PendingIntent {
        val editIntent = Intent(appContext, MainActivity::class.java)
        editIntent.putExtra("currentTask", taskID)
        editIntent.putExtra("EDIT_MODE", true)

        val stackBuilder = TaskStackBuilder.create(appContext)
        stackBuilder.addNextIntentWithParentStack(editIntent)
        // Request code is the task id cut to Int, as the button intents use, so each task's
        // content intent keeps its own task id.
        return stackBuilder.getPendingIntent(taskID.toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    /**
     * Opens the task from its notification: the edit sheet of MainActivity.
     */
    fun contentPendingIntent(taskId: Long): PendingIntent = createEditTaskIntent(taskId)

    /**
     * The sound of task notifications: the ringtone chosen in the settings.
     */
    fun notificationSoundUri(): Uri? = getRingtoneUri()

    fun createNotificationChannel(id: String, name: String) {
        // Channels exist only from API 26; below that this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val soundUri = getRingtoneUri()
            val audioAttrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = id                // optional
                enableLights(true)
                lightColor = android.graphics.Color.RED
                enableVibration(true)
                // Once a channel id is registered, the system keeps its sound, so a later ringtone
                // choice needs a new channel id. A null URI gives a silent channel.
                setSound(soundUri, audioAttrs)          // Custom sound for notification channel
            }

            notificationManager.createNotificationChannel(channel) // Register the channel with the system
        }
    }

    fun getRingtoneUri(): Uri? {
        val uriString = u0_2.x(appContext).getString("SYS_RINGTONE", null)
        val ringtones = Gson().fromJson(uriString, SystemRingtones::class.java) as SystemRingtones?

        // Nothing picked yet plays the app's own default sound, the first entry of the picker.
        val rm: Uri? = if(ringtones == null || ringtones.title == "To Do List Default") {
            Uri.parse("android.resource://${appContext.packageName}/${R.raw.general}")
        } else {
            // Null when the saved entry has no URI; the search below then
            // finds nothing.
            val inbuilt = ringtones?.uri?.let { Uri.parse(it) }

            // Look the saved ringtone up among the ringtones known to the device
            val ringtoneManager = RingtoneManager(appContext)
            ringtoneManager.setType(RingtoneManager.TYPE_ALL)
            ringtoneManager.cursor?.use { cursor ->
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val ringtoneUri = ringtoneManager.getRingtoneUri(cursor.position)
                    if (ringtoneUri == inbuilt) {
                        // Leaves only the use block, so the cursor is still closed.
                        return@use ringtoneUri
                    }
                    cursor.moveToNext()
                }
                null
            }

        }

        logMessage("rm: $rm")

        return rm
    }





    companion object {
        /**
         * Five picks from 36 symbols give 36^5 = 60,466,176 values, with repeats possible.
         */
        fun randomAlphanumeric(): String =
            (('A'..'Z') + ('0'..'9')).let { chars ->
                (1..5).map { chars.random() }.joinToString("")
            }


    }
}

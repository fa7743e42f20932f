package com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories

import android.content.Context
import android.media.RingtoneManager
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.SystemRingtones
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.repositories.SystemRingtoneRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sounds a reminder can play: the app's own default first, then every ringtone, notification
 * and alarm sound of the device (the same set TaskNotificationRepository searches a saved choice
 * in).
 */
class SystemRingtonesRepoImpl(private val context: Context) : SystemRingtoneRepository {

    override suspend fun getSystemRingtones(): Any = withContext(Dispatchers.IO) {
        val ringtones = mutableListOf(
            SystemRingtones(
                "To Do List Default",
                "android.resource://${context.packageName}/${R.raw.general}"
            )
        )
        val ringtoneManager = RingtoneManager(context)
        ringtoneManager.setType(RingtoneManager.TYPE_ALL)
        ringtoneManager.cursor?.use { cursor ->
            while (cursor.moveToNext()) {
                val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX) ?: continue
                val uri = ringtoneManager.getRingtoneUri(cursor.position) ?: continue
                ringtones.add(SystemRingtones(title, uri.toString()))
            }
        }
        ringtones
    }
}

/*
 * Handles alarm broadcasts for a task: it reads the task and a reminder flag from the intent,
 * loads the task's full data through the injected use cases, and posts a notification. A broadcast
 * flagged as a reminder whose reminder type is a notification gets a tagged reminder notification
 * and nothing else. Any other broadcast for an unfinished task posts the task notification, if
 * notifications are enabled, and then reschedules a repeating task for its next active weekday.
 * onReceive must run before handleTask, because it sets the repository and flag fields that
 * handleTask reads.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.WeekDays
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.TaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.AppHelpers
import prefs.PreferenceUtils
import app.util.ActivityHelper
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class AlarmReceiver : Hilt_AlarmReceiver() {
    @Inject
    lateinit var taskUsesCases: TaskUsesCases

    /**
     * Set from the "task_info" extra on every broadcast, so it only ever holds the task of the
     * latest broadcast.
     */
    private var currentTask: TaskTableEntity? = null
    /**
     * Read by handleTask to choose the reminder branch, so it must be set in onReceive before
     * handleTask is called.
     */
    private var reminderAdded: Boolean = false
    /**
     * Created fresh in onReceive for each broadcast; handleTask uses it for channels, views,
     * pending intents and posting, and would throw if called before onReceive had set it.
     */
    private lateinit var notificationWrapper: TaskNotificationRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injects taskUsesCases on the first broadcast.
        super.onReceive(context, intent)
        // Any exception from reading extras, loading the task or building notifications is logged
        // and swallowed here, so a failed broadcast posts nothing instead of crashing the
        // receiver.
        try {
            logMessage("AlarmReceiver")
            val applicationContext = context?.applicationContext

            // A null context makes the !! throw, and that exception lands in the catch below, so
            // nothing further runs.
            notificationWrapper = context?.let { TaskNotificationRepository(it) }!!
            currentTask = intent?.let {
                // On API 33 and above the typed overload is used; older versions use the untyped
                // call plus a safe cast, which gives null for a missing or wrongly typed extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("task_info", TaskTableEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>("task_info") as? TaskTableEntity
                }
            }
            // False when the intent is null or the extra is absent, so a plain task alarm takes
            // the task-notification path.
            reminderAdded = intent != null && intent.getBooleanExtra("REMINDER_ADDED", false)

            logMessage("AlarmReceiver: $currentTask")
            logMessage("AlarmReceiver->isReminderAdded: $reminderAdded")
            // Without a task extra no lookup happens and handleTask receives null, which makes it
            // return at once.
            val taskFullData = currentTask?.let { taskUsesCases.getSingleUnCompleteTask(it.taskId) }
            logMessage("AlarmReceiver->taskFullData: $taskFullData")
            handleTask(taskFullData, applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("AlarmReceiver:: ${e.message} stack: ${e.stackTrace}")
        }
    }

    /**
     * The default is false, so notifications stay off until this preference has been stored as
     * true.
     */
    private fun Context.isNotificationAllowed(): Boolean =
        PreferenceUtils.getPreferences(this).getBoolean("NOTIFICATION_UPDATE", false)

    fun handleTask(data: TaskFullData?, context: Context?) {
        data ?: return
        // A reminder broadcast whose reminder type is not NOTIFICATION skips this branch and goes
        // on to the task notification and repeat logic.
        if (reminderAdded && data.taskReminder?.reminderType == ReminderType.NOTIFICATION) {
            // REMINDER NOTIFICATION LOGIC
            val timeDate = ActivityHelper.formatDateTime(dateTime = data.taskTableEntity.taskDateTime)
            val contentText = "Your task ${data.taskTableEntity.taskTitle} will be trigger at $timeDate"
            val contentTitle = "Reminder for task ${data.taskTableEntity.taskTitle}"
            // Finished tasks get no reminder, and with notifications disabled the branch still
            // returns here, so a reminder broadcast never reaches the repeat logic.
            if (data.taskTableEntity.taskDone) return
            if (context == null) return
            if (!context.isNotificationAllowed()) return
            // From here on the repository's appContext is used; the passed context only served the
            // preference check.
            val context = notificationWrapper.appContext

            // The reminder notification is keyed by its own tag and the reminder id, falling back
            // to 0, so it cannot replace the untagged task notification keyed by task id.
            val notificationId = data.taskReminder?.reminderId?.toInt()?:0
            val taskDetails: TaskTableEntity = data.taskTableEntity
            val randomAlphanumeric = TaskNotificationRepository.randomAlphanumeric()
            // The channel ID and name get a freshly generated suffix on every call, so each
            // reminder is posted on a newly made channel ID instead of a shared one.
            val NOTIFICATION_CHANNEL_ID = "Will remind you about your upcoming task$randomAlphanumeric"
            val NOTIFICATION_CHANNEL_NAME = "Reminder Notification$randomAlphanumeric"
            // Create a notification channel
            notificationWrapper.createNotificationChannel(
                NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME
            )
            val packageName = notificationWrapper.packageName
            // The small view shows only the title, and the big reminder layout adds the
            // description line set below.
            val smallNotificationRemoteViews = RemoteViews(packageName, R.layout.small_notification)
            val bigNotificationRemoteViews = RemoteViews(packageName, R.layout.big_notification_reminder)

            smallNotificationRemoteViews.setTextViewText(R.id.tvTaskTitle, contentTitle.ifEmpty { context.getString(R.string.str_no_title) })
            bigNotificationRemoteViews.setTextViewText(R.id.tvTaskTitle, contentTitle.ifEmpty { context.getString(R.string.str_no_title) })
            bigNotificationRemoteViews.setTextViewText(R.id.tvTaskDescription, contentText.ifEmpty { contentTitle.ifEmpty { context.getString(R.string.str_no_title) }  })

            val actionLabel = context.getString(R.string.title_button_delete)
            // The dismiss intent goes to TaskButtonTriggerReceiver with the localized delete label
            // as its action and the task attached.
            val intent = Intent(context, TaskButtonTriggerReceiver::class.java).apply {
                action = actionLabel
                putExtra("task_info", taskDetails)
            }
            // The request code is the task id; FLAG_CANCEL_CURRENT drops any existing matching
            // PendingIntent so the new task extra is the one delivered.
            val deletePendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    taskDetails.taskId.toInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
            val taskId = taskDetails.taskId
            val soundUri = notificationWrapper.notificationSoundUri()
            // Tapping opens the task through contentPendingIntent and auto-cancels the
            // notification; dismissing it fires the delete intent built above.
            val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(smallNotificationRemoteViews)
                .setContentIntent(notificationWrapper.contentPendingIntent(taskId))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setSound(soundUri)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDeleteIntent(deletePendingIntent)
                .setCustomBigContentView(bigNotificationRemoteViews)
                .build()
            notificationWrapper.notificationManager?.notify("reminder", notificationId, notification)
            return
        }
        // A finished task gets neither the task notification nor the repeat rescheduling.
        if (data.taskTableEntity.taskDone) return
        // When notifications are off only the posting is skipped; the repeat rescheduling below
        // still runs.
        if (context != null && context.isNotificationAllowed()) {
            val context = notificationWrapper.appContext
            // The untagged notification keyed by the task id means a later alarm for the same task
            // replaces this one.
            val notificationId = data.taskTableEntity.taskId.toInt()
            val contentTitle = data.taskTableEntity.taskTitle
            val contentText = data.taskTableEntity.taskDescription
            val taskDetails = data.taskTableEntity

            val randomAlphanumeric = TaskNotificationRepository.randomAlphanumeric()
            val NOTIFICATION_CHANNEL_ID = "Will show notification for your specific task$randomAlphanumeric"
            val NOTIFICATION_CHANNEL_NAME = "Task Notification$randomAlphanumeric"
            // Create a notification channel
            notificationWrapper.createNotificationChannel(
                NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME
            )
            val packageName = notificationWrapper.packageName

            val smallNotificationRemoteViews = RemoteViews(packageName, R.layout.small_notification)
            val bigNotificationRemoteViews = RemoteViews(packageName, R.layout.big_notification)

            smallNotificationRemoteViews.setTextViewText(R.id.tvTaskTitle, contentTitle.ifEmpty { context.getString(R.string.str_no_title) })
            // The big view's title slot shows the description, falling back to the title and then
            // to the no-title string.
            bigNotificationRemoteViews.setTextViewText(R.id.tvTaskTitle, contentText.ifEmpty { contentTitle.ifEmpty { context.getString(R.string.str_no_title) } })

            val actionDoneLabel = context.getString(R.string.done)
            // Each of the three buttons gets its own PendingIntent, built by the repository from
            // the localized label and the task.
            val donePendingIntent = notificationWrapper.createTaskActionIntent(actionDoneLabel, taskDetails)
            bigNotificationRemoteViews.setOnClickPendingIntent(R.id.done, donePendingIntent)

            val actionFinishLabel = context.getString(R.string.finish)
            val finishPendingIntent = notificationWrapper.createTaskActionIntent(actionFinishLabel, taskDetails)
            bigNotificationRemoteViews.setOnClickPendingIntent(R.id.viewFinish, finishPendingIntent)

            val actionDeleteLabel = context.getString(R.string.delete)
            val deletePendingIntent = notificationWrapper.createTaskActionIntent(actionDeleteLabel, taskDetails)
            bigNotificationRemoteViews.setOnClickPendingIntent(R.id.delete, deletePendingIntent)

            val closeLabel = context.getString(R.string.title_button_delete)
            val intent = Intent(context, TaskButtonTriggerReceiver::class.java).apply {
                action = closeLabel
                putExtra("task_info", taskDetails)
            }
            val closePendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    taskDetails.taskId.toInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )

            // The snooze label is filled in whenever getSnoozeOption passes the current option to
            // this callback.
            AppHelpers.getSnoozeOption(context) { snoozeLabel ->
                bigNotificationRemoteViews.setTextViewText(R.id.tvSnooze, snoozeText(context, snoozeLabel))
            }
            val taskId = taskDetails.taskId
            val soundUri = notificationWrapper.notificationSoundUri()
            val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(smallNotificationRemoteViews)
                .setDeleteIntent(closePendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setContentIntent(notificationWrapper.contentPendingIntent(taskId))
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(soundUri)
                .setCustomBigContentView(bigNotificationRemoteViews)
                .build()
            notificationWrapper.notificationManager?.notify(notificationId, notification)
        }

        //region Repetitive notification logic
        if (data.taskRepeat?.isRepeating == true) {
            // Pairs each weekday with its flag from taskRepeat; a null flag counts as inactive
            // because only true matches below.
            val daysOfWeek = listOf(
                WeekDays.MONDAY to data.taskRepeat?.monday,
                WeekDays.TUESDAY to data.taskRepeat?.tuesday,
                WeekDays.WEDNESDAY to data.taskRepeat?.wednesday,
                WeekDays.THURSDAY to data.taskRepeat?.thursday,
                WeekDays.FRIDAY to data.taskRepeat?.friday,
                WeekDays.SATURDAY to data.taskRepeat?.saturday,
                WeekDays.SUNDAY to data.taskRepeat?.sunday
            )

            // The day is read from the device's current calendar; unmatched values give null, and
            // therefore no next day.
            val currentDay =
                when (Calendar.getInstance()[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> WeekDays.MONDAY
                    Calendar.TUESDAY -> WeekDays.TUESDAY
                    Calendar.WEDNESDAY -> WeekDays.WEDNESDAY
                    Calendar.THURSDAY -> WeekDays.THURSDAY
                    Calendar.FRIDAY -> WeekDays.FRIDAY
                    Calendar.SATURDAY -> WeekDays.SATURDAY
                    Calendar.SUNDAY -> WeekDays.SUNDAY
                    else -> null
                }
            logMessage("AlarmReceiver->currentDay: $currentDay")
            // Today is rotated to the end of the list, so any other active day is chosen before
            // today. If only today is active, the result is today itself. No day gives -1 and
            // therefore no next day.
            val currentDayIndex = daysOfWeek.indexOfFirst { it.first == currentDay }
            val nextActiveDay =
                if (currentDayIndex != -1) {
                    // Create a list starting from the next day
                    val remainingDays = daysOfWeek.subList(currentDayIndex + 1, daysOfWeek.size)
                    val startToCurrent = daysOfWeek.subList(0, currentDayIndex + 1)
                    val reorderedDays = remainingDays + startToCurrent

                    // Find the first active day in the reordered list
                    reorderedDays.firstOrNull { it.second == true }?.first
                } else {
                    null
                }
            logMessage("AlarmReceiver->nextActiveDay: $nextActiveDay")
            // Null when no weekday is active, which leads to no alarm being scheduled below.
            val newTime =
                nextActiveDay?.let {
                    val targetDay = it.value
                    val hours = data.taskTableEntity.hours
                    val minutes = data.taskTableEntity.minutes
                    val currentDateInMillis = System.currentTimeMillis()
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = currentDateInMillis
                    // The new time keeps today's date with the task's hour and minute and zeroed
                    // seconds, and is then moved to the target weekday.
                    cal.set(Calendar.HOUR_OF_DAY, hours)
                    cal.set(Calendar.MINUTE, minutes)
                    cal.set(Calendar.SECOND, 0)
                    cal.set(Calendar.MILLISECOND, 0)
                    val day = cal.get(Calendar.DAY_OF_WEEK)
                    // targetDay is compared directly with Calendar.DAY_OF_WEEK numbers, and the
                    // gap wraps forward within one week. For example, day 6 and target 3 adds 7 -
                    // (6 - 3) = 4 days, day 3 and target 6 adds 3 days, and equal days (only today
                    // chosen) add 7, the same weekday next week.
                    cal.add(Calendar.DAY_OF_YEAR, if (day >= targetDay) (7 - (day - targetDay)) else (targetDay - day))
                    logMessage("AlarmReceiver->cal: $cal")
                    logMessage("AlarmReceiver->date: ${Date(cal.timeInMillis)}")

                    cal.timeInMillis
                }
            logMessage("AlarmReceiver->newTime: $newTime")
            // A null time is logged as a duration of 0.
            logMessage("AlarmReceiver->convert: ${ActivityHelper.formatDuration(newTime ?: 0L)}")
            if (context != null) {
                val taskDetails = data.taskTableEntity
                val reminderDetails = data.taskReminder

                val requestIdMain = data.taskTableEntity.taskId.toInt()
                val reminderRequestId = data.taskReminder?.reminderId?.toInt() ?: 0
                // With no next day this is 0, which fails the future-time check below, so nothing
                // is scheduled.
                val scheduledTime = newTime ?: 0L
                logMessage("AlarmReceiver->requestIdMain: $requestIdMain")
                logMessage("AlarmReceiver->reminderRequestId: $reminderRequestId")
                // Tasks without a selected date or with a zero date-time are never rescheduled.
                if (taskDetails.taskDateTime == 0L || taskDetails.isDateSelect.not()) return
                // Holds the current time; both the task alarm and the reminder alarm must fall
                // after it.
                val oneHourBefore = System.currentTimeMillis()
                if (scheduledTime > oneHourBefore) {
                    logMessage("alarm Repeating will set")
                    // The old alarm under the task's request id is cancelled before the new one is
                    // set under the same id; the final false separates it from the reminder alarm
                    // scheduled with true.
                    AppHelpers.cancelAlarm(requestIdMain, context)
                    AppHelpers.scheduleAlarm(context, requestIdMain, taskDetails, scheduledTime, false)
                    reminderDetails?.let {
                        if (it.isReminderAdded) {
                            // reminderDateTime is subtracted as an offset in milliseconds before
                            // the task time; for example, a task time of 10:00 and an offset of
                            // 900000 give 09:45.
                            val scheduledTimeReminder = scheduledTime - reminderDetails.reminderDateTime
                            // A reminder time that is already past is skipped, while the task
                            // alarm above stays scheduled.
                            if (scheduledTimeReminder < oneHourBefore) {
                                logMessage("no reminder Repeating is set on low time")
                            } else {
                                logMessage("reminder Repeating is set")
                                // The reminder alarm uses the reminder id as its request code,
                                // with 0 when there is no id, so cancelling and rescheduling only
                                // touch that slot.
                                AppHelpers.cancelAlarm(reminderRequestId, context)
                                AppHelpers.scheduleAlarm(context, reminderRequestId, taskDetails, scheduledTimeReminder, true)
                            }
                        }
                    }
                } else {
                    logMessage("alarm Repeating will not set")
                }
            }
        }
        //endregion
    }

    /**
     * The snooze text of the big notification: "Snooze for 10 min", the custom length in minutes,
     * or "No snooze".
     */
    private fun snoozeText(context: Context, snooze: Snooze): String {
        // NO_SNOOZE returns its own string at once; every other option yields a minute count for
        // the shared format below.
        val minutes = when (snooze) {
            Snooze.NO_SNOOZE -> return context.getString(R.string.no_snooze)
            Snooze.FIVE_MINUTE -> 5L
            Snooze.TEN_MINUTE -> 10L
            Snooze.FIFTEEN_MINUTE -> 15L
            Snooze.TWENTY_MINUTE -> 20L
            // The stored custom time is in milliseconds and toMinutes truncates, so 90000 ms shows
            // as 1 minute.
            Snooze.CUSTOM_SNOOZE -> TimeUnit.MILLISECONDS.toMinutes(AppHelpers.getSnoozeTime(context))
        }
        // The minute count is first formatted into the snooze string, and that text is then
        // wrapped in the duration string.
        return context.getString(R.string.snooze_duration, context.getString(R.string.snooze, minutes.toString()))
    }

}

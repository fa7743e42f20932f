/*
 * Collects app-wide helpers: finding the Application from a context, snooze preferences, duration
 * splitting, exact alarms for tasks, reminders, the daily task notice and the inactive-user check,
 * and a two-line "read more" truncation for text views. Each alarm function builds a broadcast
 * PendingIntent keyed by a request code and sets it with setAlarmClock, and on API 31 and above
 * only when exact alarms are allowed. The cancel functions rebuild the same intent and request
 * code with FLAG_NO_CREATE, so they find only an alarm that was set before. applyReadMore measures
 * text with StaticLayout and passes the result through buildReadMoreText, which adds a clickable
 * span. The AppHelpers object forwards to these functions as static methods for Java callers.
 */
package app.helpers

import androidx.core.view.doOnNextLayout
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.database.SQLException
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.itextpdf.xmp.XMPError
import com.itextpdf.xmp.XMPException
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.receivers.AlarmReceiver
import com.renrino.todolist.reminders.scheduleplanner.checklist.receivers.DailyTaskNotificationReceiver
import com.renrino.todolist.reminders.scheduleplanner.checklist.receivers.InActiveUserReceiver
import app.compat.UiCompatUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.printLog
import json.JsonConverter
import spans.ReadMoreSpan
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import org.w3c.dom.Attr
import org.w3c.dom.Node

@Volatile
var useDrawableCompat = true
/**
 * Walks the wrapper chain through baseContext until it reaches an Application. If a base context
 * is null or is not a ContextWrapper, the loop ends and the call throws IllegalStateException.
 */
fun Context.findApplication(): Application {
    var context: Context? = this

    // Check if the current context is already an instance of Application
    if (context is Application) {
        return context
    }

    // Traverse the base contexts until an Application instance is found
    while (context is ContextWrapper) {
        // Move to the base context
        context = (context as ContextWrapper).baseContext
        if (context is Application) {
            return context // Return the Application instance
        }
    }

    // If no Application instance is found, throw an exception
    throw IllegalStateException("Could not find an Application in the given context: $this")
}
/**
 * Falls back to 10 * 60 * 1000 = 600000 ms, which is ten minutes, when the key has never been
 * stored.
 */
fun getSnoozeTime(context: Context):Long{
    val prefs = UiCompatUtils.getPreferences(context)
    return prefs.getLong("CUSTOM_SNOOZE_TIME", 10 * 60 * 1000L)
}

/**
 * commit() writes synchronously and blocks the calling thread until the write is done. It stores
 * under "SNOOZE_TIME", which is not the key getSnoozeTime reads.
 */
fun saveSnoozeTime(wrapper: ContextWrapper, snoozeTime: Long) {
    val editor = UiCompatUtils.getPreferences(wrapper).edit()
    editor.putLong("SNOOZE_TIME", snoozeTime)
    editor.commit()
}

/**
 * Splits millis into whole hours and the minutes left over, and drops seconds. Example: 5400000 ms
 * gives 90 minutes, which is 1 hour and 30 minutes, so onHourMinute(1, 30) runs. 1800000 ms gives
 * 0 hours, so onHour(30) receives the minutes.
 */
fun formatDuration(onHour:(Long)->Unit,onHourMinute:(Long,Long)->Unit, millis: Long) {
    val seconds = millis / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    val remainingMinutes = minutes % 60
    println("$millis milliseconds is equal to $hours hours and $remainingMinutes minutes")
    if(hours==0L){
        onHour(remainingMinutes)

    }else{
        onHourMinute(hours,remainingMinutes)
    }
}


/**
 * Calls onSuccess exactly once and synchronously. It passes the Snooze decoded from the JSON
 * stored under "SNOOZE_BY", or TEN_MINUTE when nothing decodes.
 */
fun getSnoozeOption(context: Context, onSuccess:(Snooze)->Unit){
    val pref = UiCompatUtils.getPreferences(context)
    val data = JsonConverter().fromJson(Snooze::class.java, pref.getString("SNOOZE_BY", null)) as Snooze?
    if(data == null){
        return onSuccess(Snooze.TEN_MINUTE)
    }
   return onSuccess(data)
}

fun buildReadMoreText(
    textView: TextView,
    headerTitle: String?,
    originalText: Spanned,
    readMoreText: String?,
    expandVal: Boolean,
    checkValue: (Boolean, Boolean) -> Unit
): Spannable {
    // Only the characters of originalText are kept, because toString() drops the spans that
    // Html.fromHtml produced.
    val finalText = SpannableStringBuilder(originalText.toString())
    readMoreText?.let {
        finalText.append(" $it")
        val context = textView.context
        // The span covers just the appended label, not the leading space, and its flags of 0 are
        // the defaults. When readMoreText is null the text is returned with no span.
        val readMoreSpan = ReadMoreSpan(expandVal, checkValue, textView, headerTitle, context)
        finalText.setSpan(
            readMoreSpan,
            finalText.length - it.length,
            finalText.length,
            0
        )
    }
    return finalText
}


/**
 * Searches only the children, each through its own findViewById, and returns the first match in
 * child order. The receiver's own id is never checked, and a view that is not a ViewGroup always
 * gives null.
 */
fun View.findViewByIdRecursive(id: Int): View? {
    if (this is ViewGroup) {
        val thisGroup = this as ViewGroup
        val count = thisGroup.childCount

        for (i in 0..<count) {
            val view = thisGroup.getChildAt(i)
            val v = view.findViewById<View>(id)
            if (v != null) {
                return v
            }
        }
    }

    return null
}
/**
 * A taskDateTime of 0 or an unselected date cancels the task alarm under requestId and returns. A
 * task time in the past changes nothing.
 */
fun scheduleTaskAlarm(
    context: Context,
    taskInfo: TaskTableEntity,
    reminder: TaskReminder?,
    requestId: Int,
    reminderRequestId: Int
) {
    if (taskInfo.taskDateTime == 0L) {
        cancelAlarm(requestId, context)
        return
    }
    if (!taskInfo.isDateSelect) {
        cancelAlarm(requestId, context)
        return
    }
    val current = System.currentTimeMillis()
    if (taskInfo.taskDateTime > current) {
        "alarm will set".printLog()
        // getBroadcast without FLAG_UPDATE_CURRENT would hand back an existing PendingIntent with
        // its old task_info extra. Cancelling first removes that PendingIntent, so the new extras
        // are used.
        cancelAlarm(requestId, context)
        scheduleAlarm(
            context,
            requestId,
            taskInfo,
            taskInfo.taskDateTime,
            false
        )
        // The reminder alarm is cleared whenever the task alarm is rescheduled, so a removed or
        // expired reminder does not fire later.
        cancelAlarm(reminderRequestId, context)
        reminder?.let {
            if (it.isReminderAdded.not())
                return@let
            // reminderDateTime is an offset before the task. Example: a task at 10:00 with a
            // 15-minute offset gives 9:45, and the reminder is skipped if 9:45 has already passed.
            val dateTimeWithReminder = taskInfo.taskDateTime - it.reminderDateTime
            if(dateTimeWithReminder<current){
                "no reminder is set on low time".printLog()
                return@let
            }
            "reminder is set".printLog()
            cancelAlarm(reminderRequestId, context)
            scheduleAlarm(
                context,
                reminderRequestId,
                taskInfo,
                dateTimeWithReminder,
                true
            )
        }
    } else {
        "alarm will not set".printLog()
    }
}
/**
 * AlarmReceiver receives the task as "task_info" and gets REMINDER_ADDED to tell a reminder from
 * the task alarm. reqId separates alarms, because extras do not take part in PendingIntent
 * matching.
 */
fun scheduleAlarm(
    context: Context,
    reqId: Int,
    modelClass: TaskTableEntity,
    triggerTime: Long,
    isReminderAdded: Boolean = false
) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Create the PendingIntent using the unique request code
    val alarmIntent = Intent(context, AlarmReceiver::class.java).apply {
        putExtra("task_info", modelClass)
        putExtra("REMINDER_ADDED", isReminderAdded)
    }
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        reqId, // Use reqId to allow canceling specific alarms
        alarmIntent,
        PendingIntent.FLAG_IMMUTABLE
    )
    // This activity intent is the "show" intent of AlarmClockInfo, opened when the user taps the
    // system's upcoming-alarm indicator. Using reqId again does not clash, since activity and
    // broadcast PendingIntents are kept apart.
    val home = Intent(context, MainActivity::class.java)
    val homeIntent =
        PendingIntent.getActivity(context, reqId, home, PendingIntent.FLAG_IMMUTABLE)
    val alarmOptions = AlarmManager.AlarmClockInfo(triggerTime, homeIntent)

    val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val currentapiVersion =  Build.VERSION.SDK_INT

     // The exact-alarm check runs on API 31 and above, and older levels call setAlarmClock
     // directly. Without the permission no alarm is set, only a log line is written.
     val status:Boolean =if(currentapiVersion >=31){
         alarmService.canScheduleExactAlarms()
     }else{
         true
     }
    if(status){
        "alarm permission is granted".printLog()
        alarmManager.setAlarmClock(alarmOptions, pendingIntent)
    }else{
        "alarm permission is not granted".printLog()
    }

}

/**
 * The Intent carries no extras, yet it still matches the one built by scheduleAlarm with the same
 * reqId, because matching ignores extras. FLAG_NO_CREATE returns null when no such alarm exists.
 */
fun cancelAlarm(reqId: Int, context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    val alarmIntent = Intent(context, AlarmReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        reqId,
        alarmIntent,
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    )

    if(pendingIntent!=null && alarmManager!=null){
        "alarm is cancel from requestId: $reqId".printLog()
        alarmManager.cancel(pendingIntent)
        // Cancelling the PendingIntent too means a later getBroadcast with this code builds a
        // fresh one carrying new extras.
        pendingIntent.cancel()
    }else{
        "alarm is not cancel because there is no alarm".printLog()
    }
}

/**
 * Targets 05:58:00.000 local time today, or tomorrow if that time is past. Example: called at
 * 07:00, 05:58 has passed, so DAY_OF_YEAR moves one day ahead. The same PendingIntent code, 33002,
 * is reused on every call.
 */
fun scheduleDailyTaskAlarm(context: Context) {
    val calendar = Calendar.getInstance()
    val currentTime = calendar.timeInMillis
    calendar.apply {
        set(Calendar.HOUR_OF_DAY, 5)  // 5:58 AM
        set(Calendar.MINUTE, 58)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // If the time has already passed today, schedule for tomorrow
    if (currentTime > calendar.timeInMillis) {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }

    "setDailyTaskReceiveAlarm: ${Date(calendar.timeInMillis)}".printLog()

    val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val requestId = 33002 // Unique ID for this alarm
    val alarmIntent =
        Intent(context, DailyTaskNotificationReceiver::class.java)

    val pendingIntent = PendingIntent.getBroadcast(
        context,
        requestId,
        alarmIntent,
        PendingIntent.FLAG_IMMUTABLE
    )
    val home = Intent(context, MainActivity::class.java)
    val homeIntent =
        PendingIntent.getActivity(context, requestId, home, PendingIntent.FLAG_IMMUTABLE)
    val alarmOptions = AlarmManager.AlarmClockInfo(calendar.timeInMillis, homeIntent)

    val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val currentapiVersion =  Build.VERSION.SDK_INT

    val status:Boolean =if(currentapiVersion >=31){
        alarmService.canScheduleExactAlarms()
    }else{
        true
    }
    if(status){
        "alarm permission is granted".printLog()
        alarmManager.setAlarmClock(alarmOptions, pendingIntent)
    }else{
        "alarm permission is not granted".printLog()
    }
}

/**
 * 9300 must stay equal to the request code in scheduleInactiveCheck, or this call will not find
 * that alarm.
 */
fun cancelInactiveAlarm(context: Context){
    val reqId = 9300
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    val alarmIntent = Intent(context, InActiveUserReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        reqId,
        alarmIntent,
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    )

    if(pendingIntent!=null && alarmManager!=null){
        "scheduleInactiveCheck: alarm is cancel from requestId: $reqId".printLog()
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }else{
        "scheduleInactiveCheck: alarm is not cancel because there is no alarm".printLog()
    }
}

/**
 * Sets a 10:00 local alarm for InActiveUserReceiver, moving it to tomorrow if 10:00 has passed.
 * For example, a call at 11:30 lands at 10:00 the next day.
 */
fun scheduleInactiveCheck(context: Context) {
    val calendar = Calendar.getInstance()
    val currentTime = calendar.timeInMillis
    calendar.apply {
        set(Calendar.HOUR_OF_DAY, 10)  // 10 AM
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // If the time has already passed today, schedule for tomorrow
    if (currentTime > calendar.timeInMillis) {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }

    "scheduleInactiveCheck: ${Date(calendar.timeInMillis)}".printLog()

    // cancel previous known alarm first

    cancelInactiveAlarm(context)


    val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val requestId = 9300 // Unique ID for this alarm
    val alarmIntent =
        Intent(context, InActiveUserReceiver::class.java)

    val pendingIntent = PendingIntent.getBroadcast(
        context,
        requestId,
        alarmIntent,
        PendingIntent.FLAG_IMMUTABLE
    )
    val home = Intent(context, MainActivity::class.java)
    val homeIntent =
        PendingIntent.getActivity(context, requestId, home, PendingIntent.FLAG_IMMUTABLE)
    val alarmOptions = AlarmManager.AlarmClockInfo(calendar.timeInMillis, homeIntent)

    val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val currentapiVersion =  Build.VERSION.SDK_INT

    val status:Boolean =if(currentapiVersion >=31){
        alarmService.canScheduleExactAlarms()
    }else{
        true
    }
    if(status){
        "alarm permission is granted".printLog()
        alarmManager.setAlarmClock(alarmOptions, pendingIntent)
    }else{
        "alarm permission is not granted".printLog()
    }
}
/**
 * Fits headerTitle into two lines with a trailing "... " and label when it is longer. checkValue
 * gets (true, false) when the text was cut, (false, false) when it is long but cannot expand, and
 * (false, true) when it fits. headerTitle must not be null, because !! throws.
 */
fun applyReadMore(
    textView: TextView,
    headerTitle: String?,
    isCanExpand: Boolean,
    checkValue: (Boolean, Boolean) -> Unit
) {
    val viewWidth = textView.width

    // Wait until the view has been measured
    if (viewWidth <= 0) {
        // Until the view is laid out its width is 0, so the call waits for the view's next layout
        // (re-posting at once would spin the main thread ahead of the layout pass).
        textView.doOnNextLayout {
            applyReadMore(textView, headerTitle, isCanExpand, checkValue)
        }
        return
    }

    textView.movementMethod = LinkMovementMethod.getInstance()
    // Normalising CRLF keeps StaticLayout line breaks and the string offsets used below in step.
    var text = headerTitle!!.replace("\r\n", "\n")
    // The layout width is the view width minus horizontal padding, matching the area the TextView
    // draws in.
    val staticLayout = StaticLayout(
        text,
        textView.paint,
        viewWidth - textView.paddingLeft - textView.paddingRight,
        Layout.Alignment.ALIGN_NORMAL,
        textView.lineSpacingMultiplier,
        textView.lineSpacingExtra,
        textView.includeFontPadding
    )
    if (staticLayout.lineCount > 2 && text.isNotEmpty()) {
        // getLineEnd(1) is the offset just past the second line. Starting the cut half a label
        // length earlier leaves room for the label. Example: a second line ending at 80 with a
        // 9-character label gives a cut of 80 - 4 = 76.
        val endIndex = staticLayout.getLineEnd(1)
        val readMoreTextFromArray = if (isCanExpand) textView.resources.getString(R.string.read_more_text) else ""
        var previousLineEndLimit = endIndex - readMoreTextFromArray.length / 2
        // The text is too short to cut, so it is shown whole with no label.
        if (previousLineEndLimit <= 0) {
            val htmlText = Html.fromHtml(TextUtils.htmlEncode(text).replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT)
            textView.text =
                buildReadMoreText(textView, headerTitle, htmlText, null, isCanExpand, checkValue)
            return
        }

        // The label is empty here, so buildReadMoreText only appends a space and an empty span,
        // and the full text is shown.
        if (!isCanExpand) {
            val htmlText = Html.fromHtml(TextUtils.htmlEncode(text).replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT)
            textView.text = buildReadMoreText(
                textView,
                headerTitle,
                htmlText,
                readMoreTextFromArray,
                isCanExpand,
                checkValue
            )
            checkValue(false, false)
            return
        }
        val secondLine = text.substring(
            staticLayout.getLineStart(1),
            staticLayout.getLineEnd(1)
        )

        // A newline inside the second line would force a third line early. getLineWidth(0) divided
        // by ellipsizedWidth is the share of the width the first line fills, so dividing its
        // character count by that share estimates a full line. Example: 30 characters filling 0.6
        // of the width gives 50 non-breaking spaces.
        if (secondLine.contains("\n")) {
            // Replace line breaks in the second line with non-breaking spaces
            val firstLineCharCapacity =
                staticLayout.getLineWidth(0) / staticLayout.ellipsizedWidth
            val spaces = (staticLayout.getLineEnd(0) / firstLineCharCapacity).roundToInt()
            val spaceReplaceText = "\u00a0".repeat(spaces)
            // Each newline replaced by n spaces moves later offsets by n - 1, so the cut is
            // shifted to stay at the same place in the text.
            previousLineEndLimit += spaceReplaceText.length - 1
            text = text.take(staticLayout.getLineStart(1)) + text.substring(
                staticLayout.getLineStart(1),
                staticLayout.getLineEnd(1)
            )
                .replace("\n", spaceReplaceText) + text.substring(
                staticLayout.getLineEnd(
                    1
                )
            )
        }

        // If this first guess fits in two lines, the search grows the cut. Otherwise it shrinks
        // it. The early decrement offsets the loop's first increment, so the first tested cut is
        // the guess itself.
        val readMoreCandidate =
            text.take(previousLineEndLimit) + "... " + readMoreTextFromArray
        val isRemoveExtraSpace: Int
        if (
            StaticLayout(
                readMoreCandidate,
                textView.paint,
                viewWidth - textView.paddingLeft - textView.paddingRight,
                Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier,
                textView.lineSpacingExtra,
                textView.includeFontPadding
            ).getLineEnd(1) >= readMoreCandidate.length
        ) {
            previousLineEndLimit--
            isRemoveExtraSpace = 1
        } else {
            isRemoveExtraSpace = -1
        }

        // Move the cut point until the text just fits into two lines
        do {
            // The loop tests the prefix with " ... " and the label appended, as it is shown. It
            // stops when shrinking makes it fit in two lines or growing makes it spill, and after
            // growing the final cut backs off by one.
            previousLineEndLimit += isRemoveExtraSpace
            val candidate = text.take(previousLineEndLimit) + " ... " + readMoreTextFromArray
            val staticLayoutTest = StaticLayout(
                candidate,
                textView.paint,
                viewWidth - textView.paddingLeft - textView.paddingRight,
                Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier,
                textView.lineSpacingExtra,
                textView.includeFontPadding
            )
        } while (isRemoveExtraSpace < 0 && staticLayoutTest.getLineEnd(1) < candidate.length ||
            isRemoveExtraSpace > 0 && staticLayoutTest.getLineEnd(1) >= candidate.length)
        // When the cut grew, the last tested cut spilled, so one character is dropped to keep the
        // last one that fit. isCanExpand is always true at this point, so "..." is always added.
        val a = TextUtils.htmlEncode(text.take(
            if (isRemoveExtraSpace > 0) previousLineEndLimit - 1 else previousLineEndLimit
        )).replace("\n", "<br/>") + " " + if (isCanExpand) "..." else ""
        // The text is HTML-encoded before the newlines become <br/>, so any markup in the title
        // shows literally and is not parsed.
        val htmlText = Html.fromHtml(a, Html.FROM_HTML_MODE_COMPACT)
        textView.text = buildReadMoreText(
            textView,
            headerTitle,
            htmlText,
            readMoreTextFromArray,
            isCanExpand,
            checkValue
        )
        checkValue(true, false)
        return
    }
    // Two lines or fewer, so the whole text is shown with no label.
    val originalText = Html.fromHtml(TextUtils.htmlEncode(text).replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT)
    textView.text = buildReadMoreText(textView, headerTitle,originalText, null, isCanExpand, checkValue)
    checkValue(false, true)
}

/**
 * The helpers the app calls as AppHelpers.x(...), from Kotlin and Java alike.
 */
object AppHelpers {
    @JvmStatic
    fun findApplication(context: Context): Application = context.findApplication()

    @JvmStatic
    fun findViewByIdRecursive(view: View, id: Int): View? = view.findViewByIdRecursive(id)

    @JvmStatic
    fun getPreferences(context: Context) = UiCompatUtils.getPreferences(context)

    /**
     * The fully qualified name is needed because a plain getSnoozeTime call would resolve to this
     * member and call itself forever.
     */
    @JvmStatic
    fun getSnoozeTime(context: Context): Long = app.helpers.getSnoozeTime(context)

    @JvmStatic
    fun setSnoozeTime(wrapper: ContextWrapper, snoozeTime: Long) = saveSnoozeTime(wrapper, snoozeTime)

    @JvmStatic
    fun getSnoozeOption(context: Context, onSuccess: (Snooze) -> Unit) =
        app.helpers.getSnoozeOption(context, onSuccess)

    @JvmStatic
    fun formatDuration(onHour: (Long) -> Unit, onHourMinute: (Long, Long) -> Unit, millis: Long) =
        app.helpers.formatDuration(onHour, onHourMinute, millis)

    @JvmStatic
    fun applyReadMore(textView: TextView, headerTitle: String?, isCanExpand: Boolean, checkValue: (Boolean, Boolean) -> Unit) =
        app.helpers.applyReadMore(textView, headerTitle, isCanExpand, checkValue)

    @JvmStatic
    fun scheduleTaskAlarm(context: Context, taskInfo: TaskTableEntity, reminder: TaskReminder?, requestId: Int, reminderRequestId: Int) =
        app.helpers.scheduleTaskAlarm(context, taskInfo, reminder, requestId, reminderRequestId)

    @JvmStatic
    fun scheduleAlarm(context: Context, reqId: Int, modelClass: TaskTableEntity, triggerTime: Long, isReminderAdded: Boolean = false) =
        app.helpers.scheduleAlarm(context, reqId, modelClass, triggerTime, isReminderAdded)

    @JvmStatic
    fun cancelAlarm(reqId: Int, context: Context) = app.helpers.cancelAlarm(reqId, context)

    @JvmStatic
    fun scheduleDailyTaskAlarm(context: Context) = app.helpers.scheduleDailyTaskAlarm(context)

    @JvmStatic
    fun cancelInactiveAlarm(context: Context) = app.helpers.cancelInactiveAlarm(context)

    @JvmStatic
    fun scheduleInactiveCheck(context: Context) = app.helpers.scheduleInactiveCheck(context)
}

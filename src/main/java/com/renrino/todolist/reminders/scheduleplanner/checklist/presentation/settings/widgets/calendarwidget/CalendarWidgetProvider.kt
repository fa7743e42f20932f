/*
 * Drives a home-screen month calendar widget whose shown month and year are kept in shared
 * preferences under "currentMonth" and "currentYear", falling back to today when a key is missing.
 * Button taps come back as broadcasts to onReceive, which rewrites those keys and calls
 * updateAllWidgets. That method redraws each widget through updateWidget and asks the grid, backed
 * by CalendarWidgetService, to reload. Taps on grid cells arrive as "ITEMS_CLICKED" with a DayTask
 * list and open MainActivity. onDeleted resets the stored month to today, and onUpdate also hooks
 * up a WidgetBroadcaster.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget

import app.activity.IntentExtras
import app.compat.UiCompatUtils
import receivers.WidgetBroadcaster
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.presentation.TextCallback
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarWidgetProvider : AppWidgetProvider(), TextCallback {
    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK is needed because this is started from a broadcast context that
         * has no activity task. A null list is passed on as a null extra.
         */
        fun openMainActivity(context: Context, openCalendarView: Boolean, list: ArrayList<DayTask>?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("OPEN_CALENDAR_VIEW", openCalendarView)
            intent.putExtra("WIDGET_CALENDAR", true)
            intent.putParcelableArrayListExtra("WIDGET_TASK_VIEW", list)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun updateAllWidgets(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, CalendarWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

            for (appWidgetId in appWidgetIds) {
                // A new CalendarRemoteViewsFactory is built and refreshed for every widget id
                // before that widget is redrawn.
                CalendarRemoteViewsFactory(context).refreshData()
                updateWidget(context, appWidgetManager, appWidgetId)
            }
        }

        /**
         * dir is a month offset; onReceive passes -1 or 1.
         */
        fun shiftMonth(dir: Int, context: Context) {
            val btnCurrentMonth = Calendar.getInstance().get(Calendar.MONTH)
            var currentMonth = UiCompatUtils.getPreferences(context).getInt("currentMonth", btnCurrentMonth)

            val btnCurrentYear = Calendar.getInstance().get(Calendar.YEAR)
            var currentYear = UiCompatUtils.getPreferences(context).getInt("currentYear", btnCurrentYear)

            // Wrap the month into 0..11 and carry the overflow into the year
            val newMonth = currentMonth + dir
            // Worked example: December is 11, so dir 1 gives newMonth 12, overflow 1, month 0 and
            // the year goes up by one. From January (0) with dir -1, newMonth is -1, the integer
            // division gives 0 and Kotlin's % keeps the sign, so the month is -1 and the branch
            // below turns it into 11 of the previous year.
            val monthOverflow = newMonth / 12
            currentMonth = newMonth % 12
            currentYear += monthOverflow
            if (currentMonth < 0) {
                currentMonth += 12
                currentYear -= 1
            }
            // commit writes synchronously, so both keys are stored before updateAllWidgets reads
            // them back.
            val monthEditor = UiCompatUtils.getPreferences(context).edit()
            monthEditor.putInt("currentMonth", currentMonth)
            monthEditor.commit()
            val yearEditor = UiCompatUtils.getPreferences(context).edit()
            yearEditor.putInt("currentYear", currentYear)
            yearEditor.commit()

            updateAllWidgets(context)
        }

        /**
         * Rebuilds the whole RemoteViews for one widget from the stored month, then pushes it and
         * reloads the grid.
         */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(
                context.packageName,
                R.layout.layout_widget_calendar
            )

            val btnCurrentMonth = Calendar.getInstance().get(Calendar.MONTH)
            val currentMonth = UiCompatUtils.getPreferences(context).getInt("currentMonth", btnCurrentMonth)
            val btnCurrentYear = Calendar.getInstance().get(Calendar.YEAR)
            val currentYear = UiCompatUtils.getPreferences(context).getInt("currentYear", btnCurrentYear)

            // Year and month are replaced and the day is pinned to the first, so the month never
            // rolls over; the other fields keep today's values.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, currentYear)
            calendar.set(Calendar.MONTH, currentMonth)
            // Locale.ENGLISH keeps the header as an English short month name and four-digit year
            // whatever the device language is.
            val monthFormat = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)

            views.setTextViewText(R.id.currentMonth, monthFormat.format(calendar.time))

            views.setRemoteAdapter(
                R.id.calendarView,
                Intent(context, CalendarWidgetService::class.java)
            )

            // The action strings given to these buttons must stay in step with the cases matched
            // in onReceive, or the tap will do nothing.
            views.setOnClickPendingIntent(
                R.id.previousMonth,
                d_2.widgetBroadcast(context, CalendarWidgetProvider::class.java, 33, "PREV_MONTH_CLICKED")
            )

            views.setOnClickPendingIntent(
                R.id.nextMonth,
                d_2.widgetBroadcast(context, CalendarWidgetProvider::class.java, 11, "NEXT_MONTH_CLICKED")
            )

            views.setOnClickPendingIntent(
                R.id.btnToday,
                d_2.widgetBroadcast(context, CalendarWidgetProvider::class.java, 7838, "TODAY_CLICKED")
            )

            views.setOnClickPendingIntent(
                R.id.btnRefresh,
                d_2.widgetBroadcast(context, CalendarWidgetProvider::class.java, 9802, "REFRESH_CLICKED")
            )

            views.setOnClickPendingIntent(R.id.ivAdd, d_2.quickAddIntent(context))
            views.setOnClickPendingIntent(R.id.imgLogo, d_2.quickAddIntent(context))
            views.setOnClickPendingIntent(R.id.imgSettings, d_2.openAppIntent(context))

            // From Android 12 a PendingIntent must state its mutability, and a list template has
            // to be mutable so each cell's fill-in intent can add its extras. Older versions take
            // 0.
            val itemFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            val snoozeIntent = Intent(context, CalendarWidgetProvider::class.java).setAction("ITEMS_CLICKED")
            // Cell clicks merge this template with the fill-in intent set for the cell, which is
            // where the "WIDGET_TASK_POS" and "WIDGET_TASK_VIEW" extras read in onReceive come
            // from.
            views.setPendingIntentTemplate(R.id.calendarView, PendingIntent.getBroadcast(context, 8922, snoozeIntent, itemFlag))

            appWidgetManager.updateAppWidget(appWidgetId, views)
            // The same adapter intent does not reload the grid, so it is told its data changed.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.calendarView)
        }

        /**
         * Handed to the WidgetBroadcaster constructor in onUpdate.
         */
        private const val WIDGET_META_DIRS_COUNT = 2
    }

    /**
     * Assigned only in onUpdate; no other callback reads it.
     */
    lateinit var receiver: WidgetBroadcaster

    /**
     * The TextCallback hook has no body, so text delivered here is dropped.
     */
    override fun onText(text: String) {
    }

    /**
     * Resetting both keys to today means a widget added later opens on the current month rather
     * than the last one browsed. With a null context nothing is written.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if(context != null) {
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
            val editor = UiCompatUtils.getPreferences(context).edit()
            editor.putInt("currentMonth", currentMonth)
            editor.commit()
        }
        if(context != null) {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val editor = UiCompatUtils.getPreferences(context).edit()
            editor.putInt("currentYear", currentYear)
            editor.commit()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class routes the standard widget broadcasts to onUpdate and onDeleted; the
        // custom actions fall through to the when below.
        super.onReceive(context, intent)
        val action = intent.action

        when (action) {
            "PREV_MONTH_CLICKED" -> {
               shiftMonth(-1, context)
            }
            "NEXT_MONTH_CLICKED" -> {
               shiftMonth(1, context)
            }
            "TODAY_CLICKED" -> {
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
                val monthEditor = UiCompatUtils.getPreferences(context).edit()
                monthEditor.putInt("currentMonth", currentMonth)
                monthEditor.commit()

                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                val yearEditor = UiCompatUtils.getPreferences(context).edit()
                yearEditor.putInt("currentYear", currentYear)
                yearEditor.commit()
                updateAllWidgets(context)
            }
            "REFRESH_CLICKED" -> {
                // Reading with today as the default and writing back stores today's month and year
                // only when a key is missing; otherwise the values are unchanged, and the redraw
                // does the real refresh.
                val btnCurrentMonth = Calendar.getInstance().get(Calendar.MONTH)
                val currentMonth = UiCompatUtils.getPreferences(context).getInt("currentMonth", btnCurrentMonth)
                val btnCurrentYear = Calendar.getInstance().get(Calendar.YEAR)
                val currentYear = UiCompatUtils.getPreferences(context).getInt("currentYear", btnCurrentYear)
                val monthEditor = UiCompatUtils.getPreferences(context).edit()
                monthEditor.putInt("currentMonth", currentMonth)
                monthEditor.commit()
                val yearEditor = UiCompatUtils.getPreferences(context).edit()
                yearEditor.putInt("currentYear", currentYear)
                yearEditor.commit()

                updateAllWidgets(context)
            }
            "ITEMS_CLICKED" -> {
                logMessage("onReceive: ITEMS_CLICKED")
                // The position is only logged; it is -1 when the extra is absent.
                val pos = intent.getIntExtra("WIDGET_TASK_POS", -1)
                logMessage("onReceive: pos: $pos}")

                var dayTaskList: ArrayList<DayTask>? = null

                // From Android 13 the list is read through IntentExtras; older versions use the
                // untyped getter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    dayTaskList = IntentExtras.getWidgetTaskViews(intent) as ArrayList<DayTask>?
                } else {
                    dayTaskList = intent.getParcelableArrayListExtra<DayTask>("WIDGET_TASK_VIEW")
                }

                logMessage("onReceive: dayTask: $dayTaskList")
                logMessage("onReceive: dayTaskList : ${dayTaskList?.size.toString()}")

                // More than one task opens MainActivity with the calendar view flag set, exactly
                // one task opens it without it, and a null or empty list opens nothing.
                if (dayTaskList != null) {
                    if (dayTaskList.size > 1) {
                        logMessage("onReceive: dayTask list has more than one item")
                        openMainActivity(context, true, dayTaskList)
                    } else if (dayTaskList.isNotEmpty()) {
                        logMessage("onReceive: dayTask list has less items")
                        openMainActivity(context, false, dayTaskList)
                    }
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // A new WidgetBroadcaster is built on every update with this provider as its callback,
        // even when it is not registered below.
        receiver = WidgetBroadcaster(this, WIDGET_META_DIRS_COUNT)

        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
        // Register the receiver only once per process
        if (!d_2.widgetReceiverRegistered) {
            d_2.widgetReceiverRegistered = true
            receiver.register(context, "CalendarWidgetProvider")
        }
    }



}

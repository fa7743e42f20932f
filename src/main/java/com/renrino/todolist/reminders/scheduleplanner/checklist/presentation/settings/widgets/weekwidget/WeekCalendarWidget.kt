/*
 * A home-screen widget that shows one week: a header with the first and last dates, a row of days
 * filled by WeeklyCalendarWidgetService, and buttons to move a week back or forward, jump to
 * today, refresh, or open the app. The chosen week is not kept in the widget. It lives in
 * preferences under "weekOfYear", "year" and "month". Each button sends a broadcast back to
 * onReceive, which rewrites those keys and then calls updateWidget for every widget id of this
 * provider. updateWidget reads the keys, rebuilds the RemoteViews and asks the manager to reload
 * the day row. Taps on day cells arrive as "ITEMS_CLICKED" with a task list and open MainActivity.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.RemoteViews
import androidx.core.content.edit
import broadcast.WidgetBroadcaster
import app.presentation.TextCallback
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import app.activity.IntentExtras
import model.CalendarDay
import prefs.getPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Also acts as the TextCallback handed to WidgetBroadcaster in onUpdate.
 */
class WeekCalendarWidget : AppWidgetProvider(), TextCallback {
    /**
     * Formats dates like "5 Mar". The English locale keeps month names the same on every device.
     */
    val dateFormat = SimpleDateFormat("d MMM", Locale.ENGLISH)
    /**
     * Gives names like "Mon". Only the first letter reaches each CalendarDay.
     */
    private val weekdayFormat = SimpleDateFormat("EEE", Locale.ENGLISH)

    /**
     * Holds the week last resolved by updateWidget or shiftWeek in this instance. shiftWeek
     * reloads it from preferences before using it, so the stored keys, not this field, carry the
     * week between broadcasts.
     */
    var calendar = Calendar.getInstance()

    /**
     * Set only in onUpdate. Reading it on an instance where onUpdate has not run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiver: WidgetBroadcaster


    /**
     * Renders every id passed in, then registers the broadcaster once, guarded by the flag on d_2.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val callback: TextCallback = this

        receiver = WidgetBroadcaster(callback, 2)
        for (widgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId)
        }
        // The flag stops later onUpdate calls from registering again while it stays true.
        if (!d_2.widgetReceiverRegistered) {
            d_2.widgetReceiverRegistered = true
            WidgetBroadcaster.register(context, "WeekCalendarWidget")
        }
    }

    /**
     * Reads the stored week and year, falling back to the current ones when a key is missing. It
     * then builds the seven days and the header range, wires every click target, and pushes the
     * views to one widget id.
     */
    fun updateWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val defaultInt = calendar.get(Calendar.WEEK_OF_YEAR)
        val weekOfYear = (context.getPreferences().getInt("weekOfYear", defaultInt))
        val defaultYear = calendar.get(Calendar.YEAR)
        val year = (context.getPreferences().getInt("year", defaultYear))
        // This local shadows the field. It is copied into the field at the next assignment, so the
        // field follows the week shown.
        val calendar = (Calendar.getInstance())
        logMessage("MyCalendarWidget  inside update 1: ${this.calendar.time}")

        // Calendar resolves fields lazily, so today's DAY_OF_WEEK is kept and only the week and
        // year change when time is next read.
        calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear)
        calendar.set(Calendar.YEAR, year)
        this.calendar = calendar
        logMessage("MyCalendarWidget  inside update 2: ${calendar.time}")
        val currentCalendarTime = this.calendar.time
        val updatedCalendarTime = currentCalendarTime
        val currentMonth = dateFormat.format(updatedCalendarTime)
        val views = RemoteViews(context.packageName, R.layout.widget_weekly_calendar)

        // Reads the same keys a second time into a separate calendar2. The day loop can then move
        // calendar2 without changing this.calendar.
        val defaultInt2 = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
        val weekOfYear2 = (context.getPreferences().getInt("weekOfYear", defaultInt2))
        val defaultYear2 = Calendar.getInstance().get(Calendar.YEAR)
        val year2 = (context.getPreferences().getInt("year", defaultYear2))

        val calendar2 = (Calendar.getInstance())
        calendar2.set(Calendar.WEEK_OF_YEAR, weekOfYear2)
        calendar2.set(Calendar.YEAR, year2)

        // Depends on the locale: SUNDAY (1) in the US, MONDAY (2) in many other locales.
        val firstDayOfWeek = calendar2.firstDayOfWeek
        val days = mutableListOf<CalendarDay>()

        for (i in 0..6) {
            // Relies on lenient Calendar. With Monday first, i = 6 gives 8, which resolves to the
            // Sunday after that week's Saturday. Reading time after each set fixes that day before
            // the next step.
            calendar2.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i)
            days.add(
                CalendarDay(
                    weekdayFormat.format(calendar2.time).substring(0, 1),
                    calendar2.get(Calendar.DAY_OF_MONTH).toString(),
                    calendar2.get(Calendar.YEAR),
                    calendar2.get(Calendar.MONTH)
                )
            )
        }

        // Rebuilds a Date from the stored day, month and year of day 0 (first) or day 6 (last). It
        // starts from the current instant, so the time of day is today's. dayNumber is a string
        // and is parsed back with toInt.
        fun employDate(firstOrLast: Boolean): Date {
            val dayDate = days[if (firstOrLast) 0 else 6].dayNumber.toInt()
            val monthDate = days[if (firstOrLast) 0 else 6].month
            val yearDate = days[if (firstOrLast) 0 else 6].year

            val calendarEmploy = (Calendar.getInstance())
            calendarEmploy.set(Calendar.DAY_OF_MONTH, dayDate)
            calendarEmploy.set(Calendar.MONTH, monthDate)
            calendarEmploy.set(Calendar.YEAR, yearDate)

            return calendarEmploy.time
        }

        // For example, a week of 3 Mar to 9 Mar gives the header "3 Mar-9 Mar".
        val firstDate = employDate(true)
        val lastDate = employDate(false)
        views.setTextViewText(
            R.id.tvToHideWeek_widgetWeekCalendar,
            dateFormat.format(firstDate) + "-" + dateFormat.format(lastDate)
        )

        // setup button intents
        val prevButtonIntent = Intent(context, WeekCalendarWidget::class.java).apply {
            // Despite the name, this action moves one week, through shiftWeek.
            action = "PREV_MONTH_CLICKED"
        }
        // Previous and next share request code 0 with FLAG_UPDATE_CURRENT. Their actions differ,
        // so they stay two separate PendingIntents instead of overwriting each other.
        views.setOnClickPendingIntent(
            R.id.btnPrevious_widgetWeekCalendar,
            PendingIntent.getBroadcast(
                context,
                0,
                prevButtonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        val nextButtonIntent = Intent(context, WeekCalendarWidget::class.java).apply {
            action = "NEXT_MONTH_CLICKED"
        }
        views.setOnClickPendingIntent(
            R.id.btnNext_widgetWeekCalendar,
            PendingIntent.getBroadcast(
                context,
                0,
                nextButtonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )


        // intent goto sign
        views.setOnClickPendingIntent(
            R.id.btnGoTo_widgetWeekCalendar,
            d_2.openAppIntent(context)
        )

        // intent today button
        views.setOnClickPendingIntent(
            R.id.tvToHideTodayWeekCalendar,
            d_2.widgetBroadcast(
                context, WeekCalendarWidget::class.java, 2143, "TODAY_CLICKED"
            )
        )

        // intent refresh button
        views.setOnClickPendingIntent(
            R.id.btnRefresh_widgetWeekCalendar,
            d_2.widgetBroadcast(
                context, WeekCalendarWidget::class.java, 1311, "REFRESH_CLICKED"
            )
        )

        // intent for settings sign
        views.setOnClickPendingIntent(
            R.id.btnSettings_widgetWeekCalendar,
            d_2.quickAddIntent(context)
        )

        // intent add event button
        views.setOnClickPendingIntent(
            R.id.btnAddEvent_widgetWeekCalendar,
            d_2.quickAddIntent(context)
        )

        // intent calendar day clicks
        val pendingFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                // From Android 12 the template must be mutable so that each item's fill-in intent
                // can add its extras, such as WIDGET_TASK_POS and WIDGET_TASK_VIEW.
                PendingIntent.FLAG_MUTABLE
            else 0

        val clickIntent = Intent(context, WeekCalendarWidget::class.java).apply {
            action = "ITEMS_CLICKED"
        }
        // Every cell in the day row fires this broadcast, merged with that cell's fill-in extras.
        views.setPendingIntentTemplate(
            R.id.all_events_calender_row,
            PendingIntent.getBroadcast(context, 2210, clickIntent, pendingFlags)
        )

        // The service supplies the cell views for the day row.
        val serviceIntent = Intent(context, WeeklyCalendarWidgetService::class.java)
        views.setRemoteAdapter(R.id.all_events_calender_row, serviceIntent)


        // Update the widget
        manager.updateAppWidget(widgetId, views)
        // Without this call the collection would keep the previous week's cells even after the
        // header changes.
        manager.notifyAppWidgetViewDataChanged(widgetId, R.id.all_events_calender_row)


    }

    /**
     * super dispatches the standard widget actions, such as onUpdate and onDeleted. The custom
     * actions below are matched by string, and any other action is ignored here.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {

            "TODAY_CLICKED" -> {
                // Stores the current week. The year is stored as weekYear, so on 30 Dec falling in
                // week 1, the week pairs with the following year.
                val weekOfYear = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
                // commit blocks until the value is written, before refreshAll reads it back.
                context.getPreferences().edit(commit = true) {
                    putInt("weekOfYear", weekOfYear)
                }

                val year = Calendar.getInstance().weekYear
                context.getPreferences().edit(commit = true) {
                    putInt("year", year)
                }

                val month = Calendar.getInstance().get(Calendar.MONTH)
                context.getPreferences().edit(commit = true) {
                    putInt("month", month)

                }
                refreshAll(context)
            }

            "PREV_MONTH_CLICKED" -> shiftWeek(context, false)

            "NEXT_MONTH_CLICKED" -> shiftWeek(context, true)

            "REFRESH_CLICKED" ->
            {
                // Writes back the stored values, or today's when a key is missing. From then on,
                // missing keys are fixed to the current week.
                val defaultMonth = Calendar.getInstance().get(Calendar.MONTH)
                val month = (context.getPreferences().getInt("month", defaultMonth))

                val defaultYear = Calendar.getInstance().get(Calendar.YEAR)
                val year = (context.getPreferences().getInt("year", defaultYear))
                val defaultWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
                val weekOfYear = (context.getPreferences().getInt("weekOfYear", defaultWeek))
                context.getPreferences().edit(commit = true) {
                    putInt("month", month)
                }
                context.getPreferences().edit(commit = true) {
                    putInt("year", year)
                }
                context.getPreferences().edit(commit = true) {
                    putInt("weekOfYear", weekOfYear)
                }

                    refreshAll(context)



            }
            "ITEMS_CLICKED" -> {

                logMessage("onReceive: ITEMS_CLICKED")
                // The position defaults to -1 when absent and is only logged.
                val pos = intent.getIntExtra("WIDGET_TASK_POS", -1)
                logMessage("onReceive: pos: $pos}")

                // From Android 13 the list is read through IntentExtras. Older versions use the
                // deprecated untyped getter.
                val dayTask = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentExtras.getWidgetTaskViews(intent) as ArrayList<Parcelable>?
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<Parcelable>("WIDGET_TASK_VIEW")
                }
                logMessage("onReceive: dayTask: $dayTask")
                logMessage("onReceive: dayTaskList : ${dayTask?.size.toString()}")
                // More than one task opens MainActivity with OPEN_CALENDAR_VIEW true, and exactly
                // one with false. A null or empty list opens nothing.
                dayTask?.let {
                    if (it.size > 1) {
                        logMessage("onReceive: dayTask list has more than one item")
                        openMainActivity(context, true, it)
                    } else if (it.isNotEmpty()) {
                        logMessage("onReceive: dayTask list has less items")
                        openMainActivity(context, false, it)
                    }
                }

            }
        }
        }


    /**
     * For each id of this provider, calls notifyWidgets on a new factory and then re-renders that
     * id. With no placed widgets it does nothing.
     */
    fun refreshAll(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val widgetIds = manager.getAppWidgetIds(
            ComponentName(
                context,
                WeekCalendarWidget::class.java
            )
        )

        for (id in widgetIds) {
            WeeklyCalendarRemoteViewsFactory(context).notifyWidgets()
            updateWidget(context, manager, id)

        }
    }

    /**
     * Loads the stored week into the field, moves it by one week, and saves week, weekYear and
     * month. It then re-renders every widget id, without the factory notify that refreshAll adds.
     */
    fun shiftWeek(
        context: Context,
        shiftForward: Boolean
    ) {

        logMessage("MyCalendarWidget Updated calendar 1: ${calendar.time}")

        val defaultInt2 = calendar.get(Calendar.WEEK_OF_YEAR)
        val week1 = (context.getPreferences().getInt("weekOfYear", defaultInt2))
        val defaultYear2 = calendar.get(Calendar.YEAR)
        val year1 = (context.getPreferences().getInt("year", defaultYear2))

        calendar.set(Calendar.WEEK_OF_YEAR, week1)
        calendar.set(Calendar.YEAR, year1)

        logMessage("MyCalendarWidget Updated calendar 2: ${calendar.time}")
        // Adding to WEEK_OF_YEAR moves seven days and carries into the year. For example, one week
        // back from week 1 of 2024 gives the last week of 2023.
        if (shiftForward) calendar.add(Calendar.WEEK_OF_YEAR, 1)
        else calendar.add(Calendar.WEEK_OF_YEAR, -1)
        val week = calendar.get(Calendar.WEEK_OF_YEAR)
        context.getPreferences().edit(commit = true) {
            putInt("weekOfYear", week)
        }
        // weekYear keeps a week 1 that starts in late December paired with the year it belongs to.
        val year = calendar.weekYear
        context.getPreferences().edit(commit = true) {
            putInt("year", year)
        }
        // The month is taken from the day the shifted calendar lands on. REFRESH_CLICKED reads it
        // back.
        val month = calendar.get(Calendar.MONTH)
        context.getPreferences().edit(commit = true) {
            putInt("month", month)
        }
        logMessage("MyCalendarWidget Updated calendar 3: ${calendar.time}")
        val manager = AppWidgetManager.getInstance(context)
        val widgetIds = manager.getAppWidgetIds(
            ComponentName(
                context,
                WeekCalendarWidget::class.java
            )
        )

        for (id in widgetIds) {
            updateWidget(context, manager, id)
        }
    }

    /**
     * The keys are shared by every instance of this widget. Removing one widget resets the week
     * the others show at their next update. The Android signature allows a null context, hence the
     * let calls.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // reset the stored week, year and month to the current date
        context?.let {
            val week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
            it.getPreferences().edit(commit = true) { putInt("weekOfYear", week) }
        }

        context?.let {
            // Here the year comes from YEAR rather than weekYear as in TODAY_CLICKED.
            val year = Calendar.getInstance().get(Calendar.YEAR)
            it.getPreferences().edit(commit = true) { putInt("year", year) }
        }

        context?.let {
            val month = Calendar.getInstance().get(Calendar.MONTH)
            it.getPreferences().edit(commit = true) { putInt("month", month) }
        }
    }

    override fun onText(text: String) {
    }

    companion object {

        /**
         * Callable from Java as a static method. It passes the task list and whether there are
         * several tasks to MainActivity.
         */
        @JvmStatic
        fun openMainActivity(
            context: Context,
            thereIsMoreItems: Boolean,
            it: ArrayList<Parcelable>
        ) {
            val intent = Intent(
                context,
                @Suppress("KotlinRedundantDiagnosticSuppress")
                MainActivity::class.java
            )
            intent.putExtra("OPEN_CALENDAR_VIEW", thereIsMoreItems)
            intent.putExtra("WIDGET_CALENDAR", true)
            intent.putParcelableArrayListExtra("WIDGET_TASK_VIEW", it)
            // A receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

}

/*
 * Supplies the seven day cells shown by a week-view home screen widget's collection. loadWeekDays
 * builds the cells from the week of year and year stored in preferences. getViewAt renders one
 * cell, highlights the current day and shows a task marker when any held task falls on that cell's
 * date. onCreate subscribes on the main thread to the uncompleted-task source through a service
 * lifecycle owner. Each emission replaces the task list, rebuilds the week and asks every placed
 * widget to refresh, and onDestroy detaches the subscription.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget

import velvavo.WidgetEntryPoint
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import app.compat.UiCompatUtils
import app.presentation.ServiceLifecycleOwner
import app.util.CallbackObserver
import app.calendar.CalendarDay
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WeeklyCalendarRemoteViewsFactory(private val context: Context) :
    RemoteViewsService.RemoteViewsFactory {

    /**
     * getViewAt reads this to decide each cell's task marker; each observer emission or setTasks
     * call replaces it as a whole.
     */
    private var tasks: List<TaskFullData> = emptyList()
    /**
     * Set only once the coroutine in onCreate has registered the observer; onDestroy invokes it to
     * detach.
     */
    private var removeTaskObserver: (() -> Unit)? = null

    /** Replaces the tasks the next getViewAt calls read; ActionDispatcher passes the loaded list here. */
    fun setTasks(newTasks: List<TaskFullData>) {
        tasks = newTasks
    }

    /**
     * Entry point resolved from the application, giving this factory access to the task use cases.
     */
    private val taskSource =
        EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)

    /**
     * The same owner instance is used both to observe and to remove observers, so the removal
     * matches the registration.
     */
    val lazyOwner = lazy { ServiceLifecycleOwner() }
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(
        ComponentName(
            context,
            WeekCalendarWidget::class.java
        )
    )



    override fun onCreate() {
        // The observer is registered and removed on the main thread, so both coroutines use the
        // Main dispatcher.
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            val source = taskSource.createTaskUsesCases().getUnCompleteTask()
            source.observe(
                lazyOwner.value, CallbackObserver<List<TaskFullData>> { list ->
                    tasks = list
                    // Each emission rebuilds the week cells before notifying, so a changed stored
                    // week is picked up as well.
                    notifyWidgets()
                }
            )
            removeTaskObserver = { source.removeObservers(lazyOwner.value) }
        }
        // Runs at once rather than in the coroutine, so the cells exist before the first task
        // emission arrives.
        loadWeekDays()
    }

    override fun onDestroy() {
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            removeTaskObserver?.invoke()
            removeTaskObserver = null
        }
        // With the cells cleared, getCount returns 0.
        dayCells.clear()
    }

    override fun onDataSetChanged() {
        // Runs after notifyAppWidgetViewDataChanged and recomputes the cells from the current
        // preferences.
        loadWeekDays()
    }

    private val dayCells = ArrayList<CalendarDay>()
    /**
     * "d" gives the day of month without padding, such as "5", which getViewAt parses back with
     * toInt.
     */
    private val dayNumberFormat = SimpleDateFormat("d", Locale.ENGLISH)
    private val weekdayFormat = SimpleDateFormat("EEE", Locale.ENGLISH)

    /**
     * This is 7 after loadWeekDays.
     */
    override fun getCount(): Int = dayCells.size

    override fun getViewAt(position: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_calendar_item_weekly_widget)
        // position runs from 0 to 6 in the order loadWeekDays added the days, starting from the
        // calendar's first weekday.
        val data = dayCells[position]

        logMessage("weekly: data: $data")

        views.setTextViewText(R.id.dayTextView, data.dayNumber)
        views.setTextViewText(R.id.todayTextView, data.weekdayLabel)

        // A fresh Calendar on each call makes the highlight follow the date at render time.
        val today = Calendar.getInstance()
        // A cell counts as today only if its day number, month and year match the current ones.
        val isToday = (today.get(Calendar.DAY_OF_MONTH) == data.dayNumber.toInt()
                && today.get(Calendar.MONTH) == data.month
                && today.get(Calendar.YEAR) == data.year)

        // Update colors
        views.setTextColor(
            R.id.dayTextView,
            ContextCompat.getColor(context, if (isToday) R.color.white else R.color.text_primary)
        )
        views.setTextColor(
            R.id.todayTextView,
            ContextCompat.getColor(context, if (isToday) R.color.white else R.color.gray_border_light)
        )

        // Update background drawable dynamically
        views.setInt(
            R.id.weeklyCalanParent,
            "setBackgroundResource",
            if (isToday) R.drawable.ic_active_weekly else R.drawable.ic_de_active_weekly
        )

        // Tasks are bucketed by the cell's day, month and year (a week can run into the next
        // month), using the device's default time zone.
        val tasksForDay = tasks.filter {
            // Calendar.MONTH is zero-based, matching the month stored in each cell, so both sides
            // compare in the same form.
            Calendar.getInstance().apply { timeInMillis = it.taskTableEntity.taskDateTime }.get(
                Calendar.DAY_OF_MONTH
            ) == data.dayNumber.toInt()
                    && Calendar.getInstance()
                .apply { timeInMillis = it.taskTableEntity.taskDateTime }
                .get(Calendar.MONTH) == data.month
                    && Calendar.getInstance()
                .apply { timeInMillis = it.taskTableEntity.taskDateTime }
                .get(Calendar.YEAR) == data.year
        }

        logMessage("weekly:: tasksForDay:: ${tasksForDay.size}")
        // The marker layout is shown only when at least one task falls on this cell's date.
        if (tasksForDay.isNotEmpty()) {

            views.setViewVisibility(R.id.layoutLandTasks, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.layoutLandTasks, View.GONE)
        }

        // Set up fill-in intent for click
        val fillInIntent = Intent(context, WeekCalendarWidget::class.java)

        // When the cell is tapped, these extras are merged into the collection's pending intent
        // template, carrying the cell position and that day's tasks.
        fillInIntent.putExtra("WIDGET_TASK_POS", position)
        fillInIntent.putParcelableArrayListExtra("WIDGET_TASK_VIEW", ArrayList(tasksForDay))
        views.setOnClickFillInIntent(R.id.weeklyCalanParent, fillInIntent)

        return views
    }


    /**
     * Returning null lets the host use its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null
    override fun getViewTypeCount(): Int = 1
    /**
     * The id is the position, which is stable because there are always the same seven positions.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun hasStableIds(): Boolean = true

    fun loadWeekDays() {
        dayCells.clear()
        val calendar = Calendar.getInstance()
        val weekOfYear =
            UiCompatUtils.getPreferences(context).getInt("weekOfYear", calendar.get(Calendar.WEEK_OF_YEAR))
        val year = getCurrentYear()

        // WEEK_OF_YEAR and YEAR are set first, and the DAY_OF_WEEK set in the loop then picks a
        // day within that week.
        calendar.set(Calendar.WEEK_OF_YEAR, weekOfYear)
        calendar.set(Calendar.YEAR, year)

        val startDayOfWeek = calendar.firstDayOfWeek
        for (i in 0..6) {
            calendar.set(Calendar.DAY_OF_WEEK, startDayOfWeek + i)
            val weekdayName =
                weekdayFormat.format(calendar.time)[0].toString() // Get 1-letter weekday
            val dayNumber = dayNumberFormat.format(calendar.time)
            // Year and month are read from each resolved date, so a week that crosses a month or
            // year boundary stores each cell's own month and year.
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            dayCells.add(
                CalendarDay(
                    weekdayLabel = weekdayName,
                    dayNumber = dayNumber,
                    year,
                    month
                )
            )
        }
    }

    fun getCurrentMonth(): Int {
        // Falls back to the current zero-based month when no "month" preference is stored.
        return UiCompatUtils.getPreferences(context).getInt("month", Calendar.getInstance().get(Calendar.MONTH))
    }

    fun getCurrentYear(): Int {
        // Falls back to the current year; loadWeekDays pairs this value with the stored week of
        // year.
        return UiCompatUtils.getPreferences(context).getInt("year", Calendar.getInstance().get(Calendar.YEAR))
    }

    /**
     * Rebuilds the cells, then tells every placed instance that the widget_card_view collection
     * changed, which leads to onDataSetChanged and fresh getViewAt calls.
     */
    fun notifyWidgets() {
        loadWeekDays()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(context, WeekCalendarWidget::class.java))
        for (appWidgetId in widgetIds) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_card_view)
        }
    }

}

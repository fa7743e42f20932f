/*
 * Supplies the cells of a home-screen calendar grid widget. initCalendarData turns a stored month
 * and year into day labels, padded at the start with blank cells. getViewAt renders each label,
 * highlights today and shows a marker when any loaded task falls on that day. Tasks arrive from an
 * observer started in onCreate or through setTasks, and are read only when the host asks for
 * views. refreshWidgets rebuilds the days and tells each of the provider's widgets to reload
 * gridView.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget

import velvavo.WidgetEntryPoint
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import dagger.hilt.android.EntryPointAccessors
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.getPreferences
import app.presentation.ServiceLifecycleOwner

class CalendarRemoteViewsFactory(
    private val context: Context,
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Holds one label per grid cell. Leading cells are empty strings, and the rest are day numbers
     * as text.
     */
    private val days = mutableListOf<String>()
    private var tasks = emptyList<TaskFullData>()
    /**
     * Holds a zero-based Calendar.MONTH value taken from preferences, so January is 0.
     */
    private var currentMonth = 0
    private var currentYear = 0

    private val widgetEntryPoint: WidgetEntryPoint =
        EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)

    /**
     * Gives the use-case observer a lifecycle to attach to, since this factory is not an activity
     * or fragment.
     */
    private val lifecycleOwner: ServiceLifecycleOwner by lazy {
        ServiceLifecycleOwner()
    }

    private val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)

    /** Replaces the tasks the next getViewAt calls read; ActionDispatcher passes the loaded list here. */
    fun setTasks(newTasks: List<TaskFullData>) {
        tasks = newTasks
    }

    fun getAppWidgetManager(): AppWidgetManager = appWidgetManager


    val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
        ComponentName(context, CalendarWidgetProvider::class.java)
    )


    override fun onCreate() {
        logMessage("onCreate: CalendarRemoteViewsFactory")

        // The observer replaces tasks on every emission. onCreate does not wait for the first one,
        // so early getViewAt calls can see an empty list.
        CoroutineScope(Dispatchers.Main).launch {
            widgetEntryPoint.createTaskUsesCases().getUnCompleteTask()
                .observe(lifecycleOwner) { tasksList ->
                    tasks = tasksList as List<TaskFullData>
                }
        }

        initCalendarData()
    }

    /**
     * Only the day grid is rebuilt here. Tasks keep whatever the observer or setTasks last stored.
     */
    override fun onDataSetChanged() {
        initCalendarData()
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int {
        return days.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(
            context.packageName,
            R.layout.calendar_item
        )


        // Positions past the end of days get an empty item layout with no text or click intent.
        if (position < days.size) {
            val dayTask = days[position]
            logMessage("monthly:: dayTask: $dayTask")

            rv.setTextViewText(R.id.txtDay, dayTask)

            val currentDay = Calendar.getInstance().get(Calendar.DATE)
            val m = Calendar.getInstance().get(Calendar.MONTH)
            val y = Calendar.getInstance().get(Calendar.YEAR)
            // Padding cells hold "", so they never match today. The month and year must also match
            // the stored ones, so a day is highlighted only while the current month is shown.
            if (dayTask == currentDay.toString() && currentMonth == m && y == currentYear){
                rv.setInt(
                    R.id.layMain,
                    "setBackgroundResource",
                    R.drawable.bg_round_white
                )

                rv.setTextColor(R.id.txtDay, ContextCompat.getColor(context, R.color.black))
            } else {
                rv.setInt(
                    R.id.layMain,
                    "setBackgroundResource",
                    R.drawable.bg_round_transparent
                )
                rv.setTextColor(R.id.txtDay, ContextCompat.getColor(context, R.color.white))
            }


            // For a padding cell, dayTask.toInt() throws on "". The outer catch then hides the
            // marker and yields an empty list for the click intent.
            val tasksForDay: MutableList<TaskFullData> = try {



                val tasks = tasks.filter {
                    val calendar = Calendar.getInstance().apply { timeInMillis = it.taskTableEntity.taskDateTime }
                    calendar.get(Calendar.DAY_OF_MONTH) == dayTask.toInt() &&
                            calendar.get(Calendar.MONTH) == currentMonth &&
                            calendar.get(Calendar.YEAR) == currentYear
                }.toMutableList()


                try {
                    logMessage("monthly:: tasksForDay:: ${tasks.size}")

                    if (tasks.isNotEmpty()) {
                        rv.setViewVisibility(R.id.tvTaskView, View.VISIBLE)


                    } else {
                        rv.setViewVisibility(R.id.tvTaskView, View.GONE)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    rv.setViewVisibility(R.id.tvTaskView, View.GONE)

                }
                tasks

            } catch (e: Exception) {
                e.printStackTrace()
                rv.setViewVisibility(R.id.tvTaskView, View.GONE)

                mutableListOf()
            }

            // Each cell's click carries its grid position and that day's tasks. The
            // putParcelableArrayListExtra call requires TaskFullData to be Parcelable.
            val fillInIntent = Intent(context, CalendarWidgetProvider::class.java).apply {
                putExtra("WIDGET_TASK_POS", position)
                val tempList = ArrayList(tasksForDay)
                putParcelableArrayListExtra("WIDGET_TASK_VIEW",tempList)
            }
            rv.setOnClickFillInIntent(R.id.layMain, fillInIntent)


        }

        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * The grid position is the id, which stays stable because the cell count only changes when the
     * month changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }



    /**
     * Reads the shown month and year from preferences, defaulting to now, and lays out a
     * Sunday-first grid of padding plus days.
     */
    private fun initCalendarData() {
        days.clear()

        logMessage("initCalendarData:CalendarRemoteViewsFactory ")


        val calendar = Calendar.getInstance()
        currentMonth = getPreferences(context).getInt("currentMonth", calendar.get(Calendar.MONTH))
        currentYear = getPreferences(context).getInt("currentYear", calendar.get(Calendar.YEAR))


        logMessage("initCalendarData: currentMonth: $currentMonth ")
        logMessage("initCalendarData: currentYear: $currentYear ")

        // The day is pinned to 1 before the year and month are set, so that moving from, say, the
        // 31st into a 30-day month cannot roll over into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, currentYear)
        calendar.set(Calendar.MONTH, currentMonth)

        logMessage("initCalendarData: calendar:: ${calendar.get(Calendar.MONTH)}")
        logMessage("initCalendarData: calendar:: ${calendar.get(Calendar.YEAR)}")




        calendar.set(Calendar.DAY_OF_MONTH, 1)

        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 6) % 7 gives 0 for Sunday. A
        // month starting on Wednesday (4) gives (4 + 6) % 7 = 3 blank cells.
        val offset = (calendar.get(Calendar.DAY_OF_WEEK) + 6) % 7
        // Counts cells, not days. With offset 3 and a 30-day month this is 33.
        val daysInMonth = offset + calendar.getActualMaximum(Calendar.DAY_OF_MONTH)


        // With offset 3, cells 1 to 3 are blank and cell 4 is labelled "1".
        for (i in 1..daysInMonth) {
            if (i > offset) {
                days.add((i - offset).toString())
            } else {
                days.add("")
            }
        }
    }

    /**
     * The provider's name for refreshWidgets.
     */
    fun refreshData() = refreshWidgets()

    /**
     * Rebuilds days in this factory, then notifies every widget id of the provider. The host then
     * calls onDataSetChanged on the factory bound to each widget.
     */
    fun refreshWidgets() {
        initCalendarData()

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, CalendarWidgetProvider::class.java)
        )
        for (appWidgetId in appWidgetIds) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gridView)
        }
    }

}

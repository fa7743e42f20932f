package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget

import velvavo.WidgetEntryPoint

import androidx.core.content.ContextCompat

import app.presentation.ServiceLifecycleOwner

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.lifecycle.Observer

import dagger.hilt.android.EntryPointAccessors
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

class WidgetViewsFactory(private val mContext: Context) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Resolved from the application's Hilt component when the factory is built; initData reaches
     * the task use cases only through this.
     */
    private val entryPoint = EntryPointAccessors.fromApplication(mContext, WidgetEntryPoint::class.java) as WidgetEntryPoint
    private var tasks: List<TaskFullData> = emptyList()
    private val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(mContext)

    /** Replaces the tasks the next getViewAt calls read; ActionDispatcher passes the loaded list here. */
    fun setTasks(newTasks: List<TaskFullData>) {
        tasks = newTasks
    }

    fun getAppWidgetManager(): AppWidgetManager = appWidgetManager
    /**
     * Read once at construction, so Dispatch broadcasts this snapshot; the provider's onReceive
     * looks the ids up again anyway.
     */
    val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
        ComponentName(mContext, TodoListWidget::class.java)
    )

    // Lifecycle owner for observing the task list outside of an activity
    private val lifecycleOwner = lazy { ServiceLifecycleOwner() }

    override fun onCreate() {
        initData()
    }

    override fun onDataSetChanged() {}

    override fun onDestroy() {}

    override fun getCount(): Int = tasks.size

    override fun getViewAt(position: Int): RemoteViews? {
        // A position past the list is not rejected; the else path returns the bare item layout
        // with no text and no click.
        if (position == -1) return null
        val views = RemoteViews(mContext.packageName, R.layout.list_widget_item)
        if (position < tasks.size) {
            val item = tasks[position].taskTableEntity

            val title: String = item.taskTitle.let { it.ifEmpty { "No Title" } }
            views.setTextViewText(R.id.task_name, title)
            val desc = item.taskDescription.let {
                it.ifEmpty {
                    "No Description"
                }
            }
            views.setTextViewText(R.id.task_desc, desc)

            // Category setup
            val color = tasks[position].categoryInfo?.categoryColor ?: R.color.md_theme_surface
            views.setImageViewResource(R.id.icon_note_short, R.drawable.ic_widget_note)
            // A category color is not a resource id, so it is used as it is
            val realColor: Int = try {
                // getColor throws for a value that is not a color resource id, and the catch then
                // uses the value itself as the color.
                ContextCompat.getColor(mContext, color)
            } catch (e: Exception) {
                color
            }
            views.setInt(R.id.icon_note_short, "setColorFilter", realColor)
            views.setEmptyView(R.id.tv_isEmpty, R.string.no_task_found)

            logMessage("todoWidget--- position: $position")

            // Merged into the provider's ALL_TASK_WIDGET template, so onReceive reads back these
            // three extras.
            val intent = Intent()
            intent.putExtra("WIDGET_TASK_POS", position)
            intent.putExtra("WIDGET_TASK_VIEW", item)
            intent.putExtra("WIDGET_TODO_LIST", true)
            views.setOnClickFillInIntent(R.id.task_layout_parent, intent)
        }
        return views
    }

    override fun getLoadingView(): RemoteViews? = null
    override fun getViewTypeCount(): Int = 1
    /**
     * Derived from position plus a fixed offset, e.g. position 3 gives 1052691, so an id follows
     * the row, not the task.
     */
    override fun getItemId(position: Int): Long = (position + 1052688).toLong()
    override fun hasStableIds(): Boolean = true


    private fun initData() {
        // The Main dispatcher is used because LiveData.observe must run on the main thread.
        val mScope = CoroutineScope(Main)
        mScope.launch {
            entryPoint.createTaskUsesCases().getUnCompleteTask().observe(
                lifecycleOwner.value, Dispatch()
            )
        }
    }

    private inner class Dispatch : Observer<List<TaskFullData>> {
        /**
         * Stores the list before broadcasting, so the getViewAt calls that follow the refresh see
         * the new tasks.
         */
        override fun onChanged(value: List<TaskFullData>) {
            value.let { list ->
                tasks = list
                appWidgetIds.let { appWidgetIds ->
                    val intent = Intent(
                        mContext, TodoListWidget::class.java
                    ).also {
                        it.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                    }
                    mContext.sendBroadcast(intent)
                }
            }
        }
    }

}

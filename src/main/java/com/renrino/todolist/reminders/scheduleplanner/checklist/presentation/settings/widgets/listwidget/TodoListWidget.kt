/*
 * Runs the task-list home-screen widget and relaunches MainActivity when a list row is tapped.
 * Every broadcast this provider receives ends in onUpdate for all its widget ids. onUpdate binds
 * the list to ListViewWidgetService and points the add-task views at a deep link into
 * addEditTaskFragment. It also sets a click template that broadcasts ALL_TASK_WIDGET back to this
 * provider. WidgetViewsFactory fills that template per row with the position, the task and a list
 * flag, and onReceive copies these extras into the MainActivity intent.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.RemoteViews

import androidx.navigation.NavDeepLinkBuilder

import receivers.WidgetBroadcaster

import app.presentation.TextCallback

import extensions.getWidgetTaskView

import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity

class TodoListWidget : AppWidgetProvider(),TextCallback {

    /**
     * Reassigned on every onUpdate; only an instance created while the widgetReceiverRegistered
     * flag is unset ever gets registered.
     */
    private lateinit var receiver: WidgetBroadcaster
    /**
     * Built on first use and then reused for every widget id, so each onUpdate call sets its
     * bindings on the same RemoteViews again.
     */
    private var remoteViews: RemoteViews? = null

    override fun onText(text: String) {
    }


    override fun onEnabled(context: Context?) {
        logMessage("TodoListWidget>>enable")
    }

    /**
     * Whatever the action, this ends with a full onUpdate, so the factory's
     * ACTION_APPWIDGET_UPDATE broadcast after new data also lands here and refreshes the list.
     */
    override fun onReceive(context: Context, intent: Intent) {
        logMessage("onReceive: ")

        // This action arrives when a row is tapped: the template set in onUpdate is merged with
        // that row's fill-in intent.
        if (intent.action == "ALL_TASK_WIDGET") {

            val mIntent = Intent(context, MainActivity::class.java)
            // Needed because the activity is started from a receiver, not an activity.
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mIntent.putExtra(
                "WIDGET_TASK_POS",
                intent.getIntExtra("WIDGET_TASK_POS", -1)
            )

            // On API 33 and up this reads through getWidgetTaskView. Below that, the safe cast
            // yields null if the extra is missing or is not a TaskTableEntity.
            mIntent.putExtra(
                "WIDGET_TASK_VIEW",
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getWidgetTaskView
                } else {
                    @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("WIDGET_TASK_VIEW") as? TaskTableEntity
                }
            )
            mIntent.putExtra(
                "WIDGET_TODO_LIST",
                intent.getBooleanExtra(
                    "WIDGET_TODO_LIST",
                    false
                )
            )
            context.startActivity(mIntent)

        }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context.packageName,
                TodoListWidget::class.java.name
            )
        )
        // An empty id array skips the loop, but the receiver registration at the end still runs.
        onUpdate(context, appWidgetManager, ids)
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        receiver = WidgetBroadcaster(this, 2)
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            logMessage("updateAppWidget(context, appWidgetManager, appWidgetId)")


            var pendingIntent: PendingIntent
            // Created once per provider instance; later ids and later calls reuse this object.
            if (remoteViews == null) {
                remoteViews = RemoteViews(context.packageName, R.layout.todo_list_widget)
            }
            val mIntent = Intent(context, ListViewWidgetService::class.java)
            remoteViews?.setRemoteAdapter(R.id.widget_list_view, mIntent)


            remoteViews?.setOnClickPendingIntent(
                R.id.iv_adIcon,
                d_2.openAppIntent(context)
            )

            // One pending intent opening addEditTaskFragment with no arguments, shared by the
            // background, the add icon and the add-task text.
            pendingIntent = NavDeepLinkBuilder(context)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.home_graph)
                .setDestination(R.id.addEditTaskFragment)
                .setArguments(null)
                .createPendingIntent()

            remoteViews?.setOnClickPendingIntent(R.id.bg_view, pendingIntent)
            remoteViews?.setOnClickPendingIntent(R.id.iv_add_task, pendingIntent)
            remoteViews?.setOnClickPendingIntent(R.id.tv_add_new_task, pendingIntent)

            // Rows fill extras into this template, so the pending intent must be mutable;
            // FLAG_MUTABLE only exists from API 31, and before that 0 leaves it mutable.
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    0
                }
            val intent = Intent(context, TodoListWidget::class.java).apply {
                action = "ALL_TASK_WIDGET"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The fixed request code and the unchanged intent make every call match the same
            // broadcast PendingIntent.
            pendingIntent = PendingIntent.getBroadcast(context, 0X1B1, intent, flag)

            remoteViews?.setPendingIntentTemplate(R.id.widget_list_view, pendingIntent)

            remoteViews?.setEmptyView(R.id.widget_list_view, R.id.tv_isEmpty)
            // Makes the list re-read the factory through getCount and getViewAt; the factory's
            // onDataSetChanged does nothing, so rows show whatever tasks the observer last stored.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list_view)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            logMessage("Widget was updated here!")
        }

        // The flag is set before register is called, so a later onUpdate skips registration even
        // if this call fails.
        if (!d_2.widgetReceiverRegistered) {
            d_2.widgetReceiverRegistered = true
            receiver.register(context, "TodoListWidget")
        }
    }
}

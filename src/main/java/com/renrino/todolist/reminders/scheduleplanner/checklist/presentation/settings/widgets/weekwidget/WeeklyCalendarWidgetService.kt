/*
 * Hands the widget host a new WeeklyCalendarRemoteViewsFactory, built on the application context,
 * for each factory request.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget

import android.content.Intent
import android.widget.RemoteViewsService

class WeeklyCalendarWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WeeklyCalendarRemoteViewsFactory(applicationContext)
    }
}

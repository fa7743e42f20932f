/*
 * Gives the widget host a fresh calendar factory, built on the application context, for each
 * request for a view factory.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget

import android.content.Intent
import android.widget.RemoteViewsService

class CalendarWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return CalendarRemoteViewsFactory(applicationContext)
    }
}

/*
 * Supplies the widget's list view with a new WidgetViewsFactory, built on the application context,
 * for each factory request.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget

import android.content.Intent
import android.widget.RemoteViewsService

class ListViewWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WidgetViewsFactory(this.applicationContext)
    }
}

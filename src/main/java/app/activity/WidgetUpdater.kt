package app.activity

import android.content.Context
import app.util.ActivityHelper
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp

/**
 * Asks every placed home-screen widget of the app to redraw.
 */
class WidgetUpdater(private val context: Context) {
    fun update() = ActivityHelper.refreshAfterInsert(context)
}

/** The app's widget refresher (DispatchSupplier kind 14). */
val MainApp.widgetUpdater: WidgetUpdater
    get() = WidgetUpdater(this)

package com.bumptech.glide

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.language.LanguageItem
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hasAppWidgetsOf
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.DialogDeleteBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget.CalendarWidgetProvider
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget.TodoListWidget
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget.WeekCalendarWidget
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * App helpers: short toasts, widget refresh and widget PendingIntents, the language list, and the
 * process-wide flags of the home category list and the widget receivers.
 */
object d_2 {

    /**
     * Set once a widget provider has registered its WidgetBroadcaster in this process; reset to
     * false when the widget screens want the next update to register again.
     */
    @JvmField
    var widgetReceiverRegistered: Boolean = false

    /**
     * The leading "Bookmark" item taken out of the home category list while the filter bar is
     * hidden, so it can be put back at index 0.
     */
    @JvmField
    var hiddenBookmark: CategoryTableEntity? = null

    /**
     * True while the "Bookmark" item is held in [hiddenBookmark] instead of the list.
     */
    @JvmField
    var isBookmarkHidden: Boolean = false

    private const val REQUEST_ADD_TASK = 4101
    private const val REQUEST_OPEN_APP = 4102

    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shown when no app could handle a view or share intent.
     */
    @JvmStatic
    fun showSomethingWrong(activity: Activity) {
        showToast(activity, activity.getString(R.string.error_something_wrong))
    }

    @JvmStatic
    fun showSomethingWrong(fragment: Fragment) {
        fragment.context?.let { showToast(it, it.getString(R.string.error_something_wrong)) }
    }

    /**
     * Asks every placed home-screen widget of the app to redraw after the tasks changed. The tag
     * names the caller and is only logged.
     */
    @JvmStatic
    fun updateWidgets(activity: Activity, tag: Any?) {
        logMessage("updateWidgets: $tag")
        val providers = listOf(
            TodoListWidget::class.java,
            CalendarWidgetProvider::class.java,
            WeekCalendarWidget::class.java
        )
        for (provider in providers) {
            if (activity.hasAppWidgetsOf(provider)) {
                val ids = AppWidgetManager.getInstance(activity)
                    .getAppWidgetIds(ComponentName(activity, provider))
                val intent = Intent(activity, provider).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                }
                activity.sendBroadcast(intent)
            }
        }
    }

    /**
     * The languages the app offers, each with its display name and locale.
     */
    @JvmStatic
    fun languages(context: Context): List<LanguageItem> = listOf(
        LanguageItem(languageName = context.getString(R.string.english), locale = Locale.ENGLISH),
        LanguageItem(languageName = context.getString(R.string.french_uperCase), locale = Locale.FRENCH),
        LanguageItem(languageName = context.getString(R.string.arabic_p_2), locale = Locale("ar")),
        LanguageItem(languageName = context.getString(R.string.urdu), locale = Locale("ur")),
        LanguageItem(languageName = context.getString(R.string.pas), locale = Locale("ps"))
    )

    /**
     * The language used while none was chosen: the one matching the device language, else
     * English.
     */
    @JvmStatic
    fun defaultLanguage(context: Context): LanguageItem {
        val languages = languages(context)
        val deviceLanguage = Locale.getDefault().language
        return languages.firstOrNull { it.locale.language == deviceLanguage } ?: languages[0]
    }

    /**
     * A broadcast to the given widget provider with the given action, e.g. a month button.
     */
    @JvmStatic
    fun widgetBroadcast(context: Context, receiver: Class<*>, requestCode: Int, action: String): PendingIntent {
        val intent = Intent(context, receiver).setAction(action)
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Opens the quick add-task screen from a widget.
     */
    @JvmStatic
    fun quickAddIntent(context: Context): PendingIntent {
        val intent = Intent(context, AddTaskFromWidgetActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivity(
            context,
            REQUEST_ADD_TASK,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Opens the app from a widget, through the launcher screen.
     */
    @JvmStatic
    fun openAppIntent(context: Context): PendingIntent {
        val intent = Intent(context, SplashMainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivity(
            context,
            REQUEST_OPEN_APP,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Whether the device supports home-screen widgets at all.
     */
    @JvmStatic
    fun supportsWidgets(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_APP_WIDGETS)

    /**
     * Asks for confirmation in a dialog over the view's screen; the delete button closes it and
     * runs [onConfirm]; cancel (the button or back) closes it and runs [onCancel].
     */
    @JvmStatic
    fun confirmDelete(anchor: View, title: String, message: String, onCancel: () -> Unit = {}, onConfirm: () -> Unit) {
        com.google.android.play.core.appupdate.c_2.showBindingDialog(anchor.context, DialogDeleteBinding::inflate) { dialog, binding ->
            binding.tvTitle.text = title
            binding.tvDesc.text = message
            binding.btnDelete.setOnClickListener {
                dialog.dismiss()
                onConfirm()
            }
            binding.btnCancel.setOnClickListener { dialog.cancel() }
            dialog.setOnCancelListener { onCancel() }
        }
    }

    @JvmStatic
    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }

    @JvmStatic
    fun registerEvents(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    @JvmStatic
    fun unregisterEvents(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }
}

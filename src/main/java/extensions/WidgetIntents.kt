package extensions

import android.content.Intent
import app.activity.IntentExtras
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity

/**
 * The task a list-widget row carries in "WIDGET_TASK_VIEW", or null when there is none. Reads it
 * with the typed getter, so callers check for API 33 first.
 */
val Intent.getWidgetTaskView: TaskTableEntity?
    get() = IntentExtras.getWidgetTask(this) as TaskTableEntity?

package callbacks

import android.content.Context
import app.compat.UiCompatUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import time.TimeFormatHost

/**
 * Reads the saved time format: onSystemDefault runs for the system setting, onFormat otherwise.
 */
fun runContextCallbacks(
    context: Context,
    host: TimeFormatHost?,
    onSystemDefault: () -> Unit,
    onFormat: (TimeFormat) -> Unit
) = UiCompatUtils.loadTimeFormat(context, host, onSystemDefault, onFormat)

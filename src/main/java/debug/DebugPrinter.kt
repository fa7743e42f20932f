package debug

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

/**
 * Logs a value with a label, e.g. "position println: 0".
 */
object DebugPrinter {
    fun printValue(value: Any?, label: String) = logMessage("$label$value")
}

package app.preferences

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

object PreferenceWriter {
    /**
     * Logs the message followed by the count, e.g. "list> 3".
     */
    @JvmStatic
    fun logCount(count: Int, message: String) {
        logMessage(message + count)
    }

    /** The name other callers use for logCount. */
    @JvmStatic
    fun write(count: Int, message: String) = logCount(count, message)

    /** The name the month calendar's year listener uses for logCount. */
    @JvmStatic
    fun logValue(count: Int, message: String) = logCount(count, message)

    /** The message followed by the value, e.g. "Unknown Priority for value 7". */
    @JvmStatic
    fun concat(value: Int, message: String): String = message + value
}

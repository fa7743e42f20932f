package callbacks

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import time.TimeFormatHost

/**
 * Hands a loaded time format to the caller: the system default runs onComplete, an explicit 12- or
 * 24-hour choice goes to onFormatLoaded.
 */
class TimeFormatCallback(
    private val host: TimeFormatHost?,
    private val onComplete: () -> Unit,
    private val onFormatLoaded: (TimeFormat) -> Unit,
    private val mode: Int,
) : (TimeFormat) -> Unit {
    override fun invoke(format: TimeFormat) {
        if (format == TimeFormat.SYS_DEFAULT) onComplete() else onFormatLoaded(format)
    }
}

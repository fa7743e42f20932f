package locale

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

/**
 * Runs when a permission request from the home screen was refused; the screen keeps its banner,
 * so this only logs. The id only tells the call sites apart.
 */
class LocaleAction(val id: Int) : () -> Unit {
    override fun invoke() {
        logMessage("permission request $id refused")
    }
}

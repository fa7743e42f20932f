package app.editor.util

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

/**
 * Runs when an interstitial flow has ended, shown or not; the screen has already moved on, so
 * this only logs. The id only tells the call sites apart.
 */
class InterstitialCallback(val id: Int) : () -> Unit {
    override fun invoke() {
        logMessage("interstitial $id finished")
    }
}

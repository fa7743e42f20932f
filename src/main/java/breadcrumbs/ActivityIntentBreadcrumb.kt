package breadcrumbs

import android.content.Intent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

/**
 * Logs the screen an intent is about to open. The id only tells the call sites apart.
 */
class ActivityIntentBreadcrumb(val id: Int, private val intent: Intent) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        logMessage("open ${intent.component?.className} with ${intent.extras?.keySet()}")
    }
}

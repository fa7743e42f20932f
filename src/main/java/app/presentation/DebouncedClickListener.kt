/*
 * Runs a click action only when enough time has passed since lastActionTime, which is shared with
 * any other code that sets it. Kind 0 needs 500 ms and other kinds need 1000 ms.
 */
package app.presentation

import android.os.SystemClock
import android.view.View

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.lastActionTime

class DebouncedClickListener(
    val action: Function1<View, Unit>,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val now = SystemClock.elapsedRealtime()
                // 500 ms debounce window
                if (now - lastActionTime >= 500) {
                    // The timestamp is stored before the action runs, so clicks made during the
                    // action still fall in the window. With kind 0, a last action at 1000 and a
                    // click at 1400 gives 400, and the click is dropped.
                    lastActionTime = SystemClock.elapsedRealtime()
                    action.invoke(view!!)
                }
            }
            else -> {
                val now = SystemClock.elapsedRealtime()
                // 1 giây debounce window
                if (now - lastActionTime >= 1_000L) {
                    lastActionTime = SystemClock.elapsedRealtime()
                    action.invoke(view!!)
                }
            }
        }
    }
}

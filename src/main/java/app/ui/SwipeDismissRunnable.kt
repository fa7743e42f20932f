/*
 * Runnable with two modes picked by constructor. The swipe mode reposts itself each animation
 * frame while behavior.n.h() returns true, and once that stops it calls behavior.o.w(view) if
 * pending is set. The lifecycle mode passes its event to x_2.e, using pending as the
 * already-dispatched flag.
 */
package app.ui

import Z.T_2
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.x_2
import com.google.android.material.behavior.SwipeDismissBehavior

class SwipeDismissRunnable private constructor(val kind: Int, val target: Any, val payload: Any, var pending: Boolean) : Runnable {
    constructor(behavior: SwipeDismissBehavior<*>, view: View, pending: Boolean) : this(0, view, behavior, pending)
    /**
     * pending starts false here and is flipped after the first dispatch, so later runs do nothing.
     */
    constructor(registry: x_2, event: Lifecycle.Event) : this(1, registry, event, false)

    override fun run() {
        val kind = kind
        val payload = payload
        val target = target
        when (kind) {
            0 -> {
                val view = target as View
                val behavior = payload as SwipeDismissBehavior<*>
                val dragHelper = behavior.n
                // A null behavior.n or a false h() ends the frame loop and falls to the pending
                // check.
                if (dragHelper != null && dragHelper.h()) {
                    T_2.a
                    // Keep running on the next animation frame while the view is still settling
                    view.postOnAnimation(this)
                } else if (pending) {
                    val helper = behavior.o
                    if (helper != null) {
                        // A null behavior.o means nothing happens once the loop ends.
                        helper.w(view)
                    }
                }
            }
            else -> {
                // Dispatch the event only once
                if (!pending) {
                    (target as x_2).e(payload as Lifecycle.Event)
                    pending = true
                }
            }
        }
    }
}

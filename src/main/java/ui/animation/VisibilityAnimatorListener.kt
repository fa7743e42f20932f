/*
 * Sets a view's visibility when an animation ends: modes 0 and 1 show it, and any other mode hides
 * it with GONE.
 */
package ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

class VisibilityAnimatorListener(
    val targetView: View?,
    val mode: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                // Only mode 0 tolerates a null view; mode 1 and all other modes throw
                // NullPointerException on null.
                targetView?.visibility = View.VISIBLE
            }
            1 -> {
                logMessage("onAnimationEnd>fadeIn")
                targetView!!.visibility = View.VISIBLE
            } // For fadeIn
            else -> {
                targetView!!.visibility = View.GONE
                logMessage("onAnimationEnd>fadeOut")
            } // For fadeOut
        }
    }
}

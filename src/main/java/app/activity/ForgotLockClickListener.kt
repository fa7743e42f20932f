/*
 * Handles the forgot-lock sheet's buttons: kind 0 runs the cancel listener, and any other kind
 * runs the confirm listener.
 */
package app.activity

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.ForgotLockShowBottomFragment

class ForgotLockClickListener(val fragment: ForgotLockShowBottomFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        when (kind) {
            // Cancel notifies before dismissing, whereas confirm dismisses first.
            0 -> { val lockFragment = fragment; lockFragment.onCancelListener?.invoke(); lockFragment.dismiss(); return Unit }
            else -> { val lockFragment = fragment; lockFragment.dismiss(); lockFragment.onConfirmListener?.invoke(); return Unit }
        }
    }
}

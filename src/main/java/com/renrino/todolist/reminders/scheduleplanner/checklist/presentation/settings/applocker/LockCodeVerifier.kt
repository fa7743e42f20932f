/*
 * Checks a code against the one saved under "LOCK_CODE" in preferences and drives the lock screen
 * fragment's reaction. A match launches the fragment's handleKeyPadPressed in its lifecycle scope.
 * A mismatch swaps the keypad's back icon for ic_cancel, shows the incorrect-pin hint in red and
 * passes LockScreenProvider(fragment, 4) to runWithDelay with 700. A null or empty code does
 * nothing at all.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.runWithDelay
import kotlinx.coroutines.launch
import app.activity.LockScreenProvider
import prefs.getPreferences

class LockCodeVerifier(
    private val expectedCode: String?, private val fragment: LockScreenFragment
) : () -> Unit {
    override fun invoke() {
        val enteredCode = expectedCode.orEmpty()
        if (enteredCode.isNotEmpty()) {
            // With no context this stays null, which never equals a non-empty code, so a detached
            // fragment always takes the mismatch branch.
            val storedDelete =
                fragment.context?.let { it.getPreferences().getString("LOCK_CODE", "") as String }

            if (storedDelete == enteredCode) {
                fragment.lifecycleScope.launch {
                    fragment.handleKeyPadPressed()
                }
            } else {
                fragment.context?.let { context ->
                    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_cancel)
                    drawable?.let { fragment.binding.pinKeyPad.setBackPressIcon(it) }
                }
                fragment.binding.pinHint.text = fragment.getString(R.string.incorrect_pin)
                fragment.context?.let { context ->
                    fragment.binding.pinHint.setTextColor(getColorOrDefault(R.color.red_A70, context))
                }

                fragment.runWithDelay(700, LockScreenProvider(fragment, 4))
            }
            // Runs for both outcomes, not only the mismatch.
            fragment.binding.pinKeyPad.clearPin()
        }
    }
}

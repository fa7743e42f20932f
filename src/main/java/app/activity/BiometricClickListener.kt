/*
 * Handles a click on the lock screen in one of two ways, chosen by kind. With kind 0 it asks
 * BiometricManager whether strong biometrics can be used, with device credential also allowed from
 * API 30. A hardware-unavailable, none-enrolled or no-hardware status is sent straight into the
 * helper's authResultChannel. Any other status opens a BiometricPrompt whose BiometricAuthCallback
 * reports back through that same helper. Any other kind navigates to the reset-password
 * destination with IS_CONFIRM set to true.
 */
package app.activity

import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import app.presentation.BiometricAuthCallback
import app.presentation.BiometricAuthResult
import app.presentation.AppUpdateHelper
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateToWithArgs
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenFragment

class BiometricClickListener(val fragment: LockScreenFragment, val kind: Int) : (View) -> Unit {
        override fun invoke(it: View) {
            when (kind) {
                0 -> {
            // The provider's result is cast to AppUpdateHelper; a result of any other type makes
            // the click throw ClassCastException.
            val activity = LockScreenProvider(fragment, 0).invoke() as AppUpdateHelper
            val title = fragment.getString(R.string.biometric_authentication)
            // The cancel button names the lock the user already has: pattern for a pattern lock,
            // PIN for every other lock type.
            val negativeText = fragment.getString(
                if (fragment.lockType == LockType.PATTERN) R.string.unlock_with_pattern else R.string.unlock_with_pin
            )
            val authResults = activity.authResultChannel
            val hostActivity = activity.activity
            val sdkInt = Build.VERSION.SDK_INT
            // Strong biometrics, plus device credential from API 30
            val status = BiometricManager.from(hostActivity).canAuthenticate(if (sdkInt >= 30) BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL else BiometricManager.Authenticators.BIOMETRIC_STRONG)
            when (status) {
                // trySend does not suspend, which matters inside this plain click handler; these
                // three statuses end the attempt without showing any prompt.
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> authResults.trySend(BiometricAuthResult.HardwareUnavailable)
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> authResults.trySend(BiometricAuthResult.NoneEnrolled)
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> authResults.trySend(BiometricAuthResult.NoHardware)
                else -> {
                    val callback = BiometricAuthCallback(activity)
                    // BiometricPrompt.authenticate validates the title and negative text and
                    // attaches its own BiometricFragment.
                    val promptInfo = BiometricPrompt.PromptInfo.Builder()
                        .setTitle(title)
                        .setNegativeButtonText(negativeText)
                        .build()
                    BiometricPrompt(hostActivity, callback).authenticate(promptInfo)
                }
            }
    }
                else -> fragment.navigateToWithArgs(
        R.id.trashFragmentForResetPasswordFragment,
        bundleOf("IS_CONFIRM" to true)
    )
            }
        }
    }

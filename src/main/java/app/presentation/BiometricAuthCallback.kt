/*
 * Forwards BiometricPrompt callbacks as AuthState values into the owner's authResultChannel, where
 * its consumer can receive them.
 */
package app.presentation

import app.auth.AuthResult
import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val owner: AppUpdateHelper,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // trySend does not suspend, so a full or closed channel drops the result. Only the text is
        // kept, not errorCode.
        owner.authResultChannel.trySend(AuthenticationError(errString.toString()))
    }

    override fun onAuthenticationFailed() {
        owner.authResultChannel.trySend(AuthenticationFailed)
    }

    override fun onAuthenticationSucceeded(result: AuthResult) {
        owner.authResultChannel.trySend(AuthenticationSucceeded)
    }
}

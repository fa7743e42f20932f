package app.presentation

import app.auth.AuthResult
import app.util.ActivityHelper

class BiometricAuthCallback(
    private val owner: AppUpdateHelper,
) : ActivityHelper() {

    override fun onAuthenticationError(errString: CharSequence) {
        // trySend never suspends; if the channel is full or closed, the event is dropped.
        owner.updateChannel.trySend(AuthenticationError(errString.toString()))
    }

    override fun onAuthenticationFailed() {
        owner.updateChannel.trySend(AuthenticationFailed)
    }

    override fun onAuthenticationSucceeded(result: AuthResult) {
        owner.updateChannel.trySend(AuthenticationSucceeded)
    }
}

package helper

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Fingerprint or face unlock for the lock screen. authResult reports true when the user was
 * recognised and false when an attempt failed or the prompt ended with an error.
 */
class BiometricAuthenticationHelper(private val fragment: Fragment) {

    private val results = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val authResult: SharedFlow<Boolean> = results

    /** True when the device can check a strong biometric right now. */
    fun checkBiometric(): Boolean {
        val context = fragment.context ?: return false
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }

    fun authenticateBiometricAuth() {
        val context = fragment.context ?: return
        val prompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                results.tryEmit(true)
            }

            override fun onAuthenticationFailed() {
                results.tryEmit(false)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                results.tryEmit(false)
            }
        })
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_authentication))
            .setNegativeButtonText(context.getString(android.R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        prompt.authenticate(info)
    }
}

package app.presentation

/**
 * Anything the biometric prompt reports: a BiometricAuthResult or an AuthenticationError.
 */
interface AuthState

/**
 * Outcome of a biometric unlock attempt, as the lock screen collects it.
 */
sealed class BiometricAuthResult : AuthState {
    /** The sensor exists but cannot be used right now. */
    object HardwareUnavailable : BiometricAuthResult()

    /** No fingerprint or face is enrolled. */
    object NoneEnrolled : BiometricAuthResult()

    /** The device has no biometric sensor. */
    object NoHardware : BiometricAuthResult()

    /** The user was recognised. */
    object Success : BiometricAuthResult()

    /** A biometric was presented but not recognised. */
    object Failed : BiometricAuthResult()
}

/** Sent by BiometricAuthCallback when the prompt recognised the user. */
val AuthenticationSucceeded: BiometricAuthResult = BiometricAuthResult.Success

/** Sent by BiometricAuthCallback when a biometric was not recognised. */
val AuthenticationFailed: BiometricAuthResult = BiometricAuthResult.Failed

/*
 * Gives BiometricPrompt's AuthenticationResult the shorter name AuthResult within app.auth.
 */
package app.auth

typealias AuthResult = androidx.biometric.BiometricPrompt.AuthenticationResult

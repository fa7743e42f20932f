/*
 * Error state carrying the failure text for an authentication attempt.
 */
package app.presentation

data class AuthenticationError(
    val error: String,
) : AuthState

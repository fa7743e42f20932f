/*
 * Carries one session id, with equality and hashing based on it.
 */
package sync.sessions

data class SessionDetails(val sessionId: String)

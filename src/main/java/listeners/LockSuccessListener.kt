package listeners

/**
 * Told when the lock screen was unlocked.
 */
interface LockSuccessListener {
    fun onLockSuccess()
}

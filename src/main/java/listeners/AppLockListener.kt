package listeners

/**
 * The activity hosting the lock set-up; told when a new lock was saved.
 */
interface AppLockListener {
    fun onLockSetupComplete()
}

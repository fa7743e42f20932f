package app.work.constraints

import android.content.Context
import app.helpers.Logger
import app.util.TaskExecutor

/**
 * @param T Type of state being tracked.
 */

internal abstract class ConstraintTracker<T>(
    context: Context,
    val taskExecutor: TaskExecutor
) {
    val appContext: Context = context.applicationContext

    val lock = Any()
    val listeners = LinkedHashSet<ConstraintListener<T>>()

    var state: T? = null
        private set

    abstract fun getInitialState(): T?

    /**
     * Begins tracking the state.
     */
    abstract fun startTracking()

    /**
     * Ends tracking the state.
     */
    abstract fun stopTracking()

    // Listeners are notified on the taskExecutor's background executor.
    fun setState(newState: T?) {
        synchronized(lock) {
            // A repeated non-null value is ignored, but null never matches, so setting null twice
            // notifies listeners twice.
            if (state != null && state == newState) {
                return
            }
            state = newState
            // Copied under the lock so listeners added or removed later do not affect this
            // notification.
            val toNotify = listeners.toList()
            taskExecutor.backgroundExecutor.execute {
                for (listener in toNotify) {
                    // Reads state when the task runs, so a later setState may already have
                    // replaced newState.
                    listener.onConstraintChanged(state)
                    Logger.get().debug(ConstraintTrackerLogTag.TAG, "${javaClass.simpleName}: $state")
                }
            }
        }
    }
}

package app.logging

import app.presentation.Logger
import timber.log.Timber

/**
 * The loggers a forwarding Logger writes to: every Logger planted in Timber.
 */
object LoggerRegistry {
    val loggers: List<Logger>
        get() = Timber.forest().filterIsInstance<Logger>()
}

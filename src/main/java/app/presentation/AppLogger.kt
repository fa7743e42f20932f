package app.presentation

/**
 * Forwards to every planted Logger.
 */
object AppLogger {
    val logger = Logger(1)
}

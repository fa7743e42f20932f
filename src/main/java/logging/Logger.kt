package logging

/**
 * Tagged logger for the in-app update checks.
 */
object Logger {
    val tree = TaggedLogger()
}

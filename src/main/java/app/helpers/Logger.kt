package app.helpers

/**
 * WorkManager's logger, reached under the app's name. Tags get the "WM-" prefix and messages go
 * to whichever logger WorkManager was configured with.
 */
object Logger {
    fun tagWithPrefix(tag: String): String = androidx.work.Logger.tagWithPrefix(tag)

    fun get(): androidx.work.Logger = androidx.work.Logger.get()
}

package app.helpers

/**
 * Builds log tags the same way as the WorkManager classes.
 */
object LogTags {
    fun tagWithPrefix(tag: String): String = Logger.tagWithPrefix(tag)
}

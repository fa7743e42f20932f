package app.callbacks

/**
 * Kotlin's CharSequence helpers for the Java text watchers.
 */
object TextUtils2 {
    /** True when the text is empty or holds only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** Index of the last character, -1 for empty text. */
    @JvmStatic
    fun lastIndex(text: CharSequence): Int = text.lastIndex
}

package logging

import android.util.Log

/**
 * App-wide logging. log writes to logcat only; error and the tagged loggers reach every planted
 * Logger, tagged with logTag when one is set.
 */
object AppLogger {
    private const val DEFAULT_TAG = "TodoListApp"

    /** Tag for the next error; it is kept until replaced. */
    var logTag: String? = null

    val tree = TaggedLogger()

    val logger = TaggedLogger()

    fun log(message: String) {
        Log.d(logTag ?: DEFAULT_TAG, message)
    }

    fun error(message: String, vararg args: Any?) {
        logger.tag(logTag ?: DEFAULT_TAG).error(message, *args)
    }
}

package logging

import app.presentation.Logger

/**
 * Writes through a forwarding Logger, so each message reaches every planted Logger. A tag set
 * here applies to the next message on the calling thread only.
 */
class TaggedLogger {
    private val forest = Logger(1)

    fun tag(tag: String): TaggedLogger {
        forest.setTag(tag)
        return this
    }

    fun setTag(tag: String) {
        forest.setTag(tag)
    }

    fun debug(message: String?, vararg args: Any?) = forest.debug(message, *args)

    fun info(message: String?, vararg args: Any?) = forest.info(message, *args)

    fun error(message: String?, vararg args: Any?) = forest.error(message, *args)
}

/*
 * A Timber tree that turns each entry into text and sends it as a Firebase Analytics event. The
 * entry's tag names the event and keys the bundle. A level 1 instance forwards each call to every
 * logger in LoggerRegistry instead of logging itself. The tag is held per thread and consumed by
 * the next log call.
 */
package app.presentation

import android.os.Bundle
import app.analytics.AnalyticsHolder
import app.logging.LoggerRegistry
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.PrintWriter
import java.io.StringWriter
import timber.log.Timber

class Logger(private val level: Int) : Timber.Tree() {
    /**
     * The tree MainApp plants: level 0, which writes each entry itself.
     */
    constructor() : this(0)

    /**
     * Per-thread tag; log reads and removes it, so a set tag applies to at most one entry.
     */
    private val tag: ThreadLocal<String> = ThreadLocal<String>()

    /**
     * Sets the tag on each registered logger, not on this instance unless it is registered.
     */
    fun setTag(tag: String) {
        for (logger in LoggerRegistry.loggers) {
            logger.tag.set(tag)
        }
    }

    /**
     * Other levels log at priority 3, android.util.Log's DEBUG. info and error use 4 and 6 the
     * same way.
     */
    fun debug(message: String?, vararg args: Any?) {
        when (level) {
            1 -> for (logger in LoggerRegistry.loggers) {
                logger.debug(message, *args)
            }
            else -> log(3, null as Exception?, message, *args)
        }
    }

    fun info(message: String?, vararg args: Any?) {
        when (level) {
            1 -> for (logger in LoggerRegistry.loggers) {
                logger.info(message, *args)
            }
            else -> log(4, null as Exception?, message, *args)
        }
    }

    fun exception(e: Exception?) {
        when (level) {
            1 -> for (logger in LoggerRegistry.loggers) {
                logger.exception(e)
            }
            else -> log(6, e, null)
        }
    }

    fun error(message: String?, vararg args: Any?) {
        when (level) {
            1 -> for (logger in LoggerRegistry.loggers) {
                logger.error(message, *args)
            }
            else -> log(6, null as Exception?, message, *args)
        }
    }

    fun log(priority: Int, e: Exception?, message: String?, vararg args: Any?) {
        val tag: String? = this.tag.get()
        if (tag != null) this.tag.remove()

        fun stackTraceOf(exception: Exception): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            exception.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        // An empty message counts as none. Example: "id %d" with args [5] and no exception gives
        // "id 5". With an exception, its stack trace follows after a newline. With neither message
        // nor exception, nothing is logged.
        val formattedMessage: String = message?.let { if (it.isEmpty()) null else it }?.let { messageNotNull ->
                val formatted = if (args.isEmpty()) messageNotNull else String.format(messageNotNull, *args)
                if (e == null) formatted else formatted + "\n" + stackTraceOf(e)
            } ?: e?.let { stackTraceOf(it) } ?: return

        when (level) {
            0 -> {
                val bundle = Bundle()
                // The bundle key is the tag, which may be null.
                bundle.putString(tag, formattedMessage)
                // Lazily create the shared FirebaseAnalytics instance
                if (AnalyticsHolder.analytics == null) {
                    synchronized(AnalyticsHolder.lock) {
                        // Checked again under the lock so two threads cannot both create the
                        // instance.
                        if (AnalyticsHolder.analytics == null) {
                            val app = FirebaseApp.getInstance()
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                        }
                    }
                }
                val analytics = AnalyticsHolder.analytics!!
                analytics.logEvent(tag ?: "TodoListApp", bundle)
            }
            else -> throw AssertionError()
        }
    }

    /**
     * Entries logged through Timber; the tag Timber passes applies to this entry only.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (tag != null) this.tag.set(tag)
        // Throwables that are not Exceptions, such as Errors, become null here and their trace is
        // lost.
        log(priority, t as? Exception, message, *emptyArray<Any?>())
    }
}

/*
 * Wraps a pooled Room connection as a coroutine context element; all instances share the companion
 * KEY, so a context holds at most one.
 */
package app.database

import androidx.room.coroutines.PooledConnectionImpl
import app.callbacks.AdCallbackHolder
import kotlin.coroutines.CoroutineContext

class ConnectionContextElement(
    val connectionWrapper: PooledConnectionImpl
) : CoroutineContext.Element {

    companion object {
        @JvmField
        val KEY: AdCallbackHolder = AdCallbackHolder(11)
    }

    override val key: CoroutineContext.Key<*>
        get() = KEY
}

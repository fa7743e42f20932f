/*
 * Bundles a suspend transform with its result, an optional state and the caller's context into one
 * Message.
 */
package app.datastore

import kotlin.coroutines.CoroutineContext

internal class ActorMessage<T>(
    val body: suspend (T) -> T,
    val result: E6.m<T>,
    val state: State<T>?,
    val callerContext: CoroutineContext
) : Message<T>()

/*
 * Shared sentinels and an empty continuation array for the shared-flow code, plus a helper that
 * runs a suspend block in the caller's thread without dispatching. The helper switches the thread
 * context in for the call and switches it back afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.shared

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import symbols.FlowSentinel

/**
 * One zero-length array that can be handed back whenever there is nothing to resume.
 */
@JvmField
internal val EMPTY_ARRAY: Array<Continuation<Unit>?> = arrayOfNulls<Continuation<Unit>?>(0)
@JvmField
internal val NULL = FlowSentinel("NULL",0)
@JvmField
internal val UNINITIALIZED = FlowSentinel("UNINITIALIZED",0)

/**
 * Runs [block] with [value] in [context] without dispatching, keeping the thread context
 * updated for the duration of the call.
 */
internal suspend fun <T, V> startCoroutineUndispatched(
    context: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { completion ->
    val oldState = updateThreadContext(context, countOrElement)
    try {
        block.startCoroutineUninterceptedOrReturn(value, ScopedContinuation(completion, context))
    } finally {
        // Runs in finally, so the previous thread context comes back even when the block throws or
        // returns a suspension.
        restoreThreadContext(context, oldState)
    }
}

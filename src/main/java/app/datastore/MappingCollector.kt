/*
 * Wraps an upstream FlowCollector and rewrites each emitted value before passing it on, with the
 * rewrite chosen by the kind fixed at construction. A value can be forwarded, dropped, or turned
 * into a thrown exception, and a thrown exception ends the collection.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import o4.k_2
import o4.r

internal class MappingCollector(
    val upstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The sessions argument is never stored; this constructor only selects kind 1.
     */
    constructor(upstream: FlowCollector<Any?>, sessions: com.google.firebase.sessions.c_2) : this(upstream, 1)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Unwraps the state, rethrowing any stored exception.
            0 -> {
                // A value that is not a State fails here with ClassCastException before any branch
                // runs.
                val state = value as State<*>
                when (state) {
                    is ErrorState -> throw state.exception
                    is FailureResult -> throw state.finalException
                    is DataState<*> -> upstream.emit(state.value)
                    is EmptyState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Maps the stored preferences to session data.
            1 -> {
                val preferences = value as androidx.datastore.preferences.core.a_2
                upstream.emit(k_2(preferences.a(r.a) as String?))
            }
            // Passes on only values of the wanted type.
            else -> {
                // Values of any other type are dropped without error, so downstream can receive
                // fewer items than were emitted.
                if (value is p1.b_2) {
                    upstream.emit(value)
                }
            }
        }
    }
}

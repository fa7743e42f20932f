/*
 * Sets both shared flags so the caller can tell a pop happened, then has the navigator pop the
 * entry with the save flag and shared deque.
 */
package app.navigation

import app.graph.ActionEvent
import kotlin.jvm.internal.Ref

class EntryPopCallback(
    val popped: Ref.BooleanRef,
    val handled: Ref.BooleanRef,
    val navigator: BundleActionHandler,
    val saveState: Boolean,
    val extras: ArrayDeque<BackStackEntryState>
) : (ActionEvent) -> Unit {
    override fun invoke(entry: ActionEvent) {
        popped.element = true
        handled.element = true
        navigator.popEntry(entry, saveState, extras)
    }
}

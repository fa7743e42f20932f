/*
 * For each entry it receives, sets the shared handled flag and passes the navigator the entry
 * together with the slice of entries from the shared start index up to that entry. It then
 * advances the index so the next call gets only later entries.
 */
package app.navigation

import app.graph.ActionEvent
import kotlin.jvm.internal.Ref
import android.os.Bundle

/**
 * Adds each dispatched entry to the navigator together with the entries listed before it.
 */
class EntryDispatcher(
    val handled: Ref.BooleanRef,
    val entries: ArrayList<ActionEvent>,
    val startIndex: Ref.IntRef,
    val navigator: BundleActionHandler,
    val args: Bundle?
) : (ActionEvent) -> Unit {
    override fun invoke(entry: ActionEvent) {
        handled.element = true
        val entryIndex = entries.indexOf(entry)
        // Example: with the start at 0 and the entry at index 2, the chain is entries 0 to 2 and
        // the start becomes 3. An entry not in the list gets an empty chain and leaves the start
        // unchanged.
        val invokedChain = if (entryIndex != -1) {
            entries.subList(startIndex.element, entryIndex + 1).also {
                startIndex.element = entryIndex + 1
            }
        } else {
            emptyList()
        }
        navigator.addEntry(entry.destination, args, entry, invokedChain)
    }
}

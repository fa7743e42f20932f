/*
 * Holds four loosely typed fields whose meaning depends on which constructor filled them: a saved
 * back stack entry, an image load result, or a billing override callback. Each method casts the
 * fields back to the types it needs, so it works only on an instance built for that role. findNode
 * and findDeepLinkMatch expect args to be an ActionGraph, and findNode also expects savedState to
 * be an IntMap of destinations. zza and zzb expect the billing constructor's layout. A wrong
 * layout shows up as a ClassCastException at the first cast.
 */
package app.navigation

import android.graphics.Bitmap
import android.os.Bundle
import app.collection.IntMap
import app.graph.ActionArgs
import app.graph.ActionEvent
import app.graph.ActionGraph
import app.graph.DestinationMatch
import app.io.DataSource
import app.iteration.MapValueIterator
import app.links.LinkRequest
import app.state.StateRegistryController
import com.android.billingclient.api.t_2
import com.android.billingclient.api.y_2
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzej
import com.squareup.picasso.Picasso
import java.util.concurrent.TimeoutException
import java.util.function.Consumer

/**
 * Saved state of a back stack entry. The same fields also back destination lookup in a graph,
 * a billing override callback and the result of an image load.
 */
class BackStackEntryState : zzej<Int> {

    /**
     * Holds the entry id string when saved or restored, the result Consumer for billing, or the
     * Picasso LoadedFrom for an image.
     */
    var id: Any?

    var destinationId: Int

    /**
     * Holds the argument bundle, the fallback Runnable, the loaded Bitmap, or the ActionGraph that
     * the lookup methods search.
     */
    val args: Any?

    val savedState: Any?

    constructor(client: t_2, responseCode: Int, callback: Consumer<*>, fallback: Runnable) {
        // destinationId carries the response code that zzb later reports, while the callback and
        // the fallback become id and args.
        destinationId = responseCode
        id = callback
        args = fallback
        savedState = client
    }

    constructor(entry: ActionEvent, destinationId: Int) {
        id = entry.id
        this.destinationId = destinationId
        // The state controller must be a StateRegistryController or the cast throws; it writes
        // into the fresh Bundle kept as savedState.
        val core = entry.core
        args = core.arguments()
        savedState = Bundle()
        (core.stateController as StateRegistryController).save(savedState as Bundle)
    }

    constructor(state: Bundle) {
        // Each required key that is null here throws IllegalArgumentException naming that key.
        id = state.getString("nav-entry-state:id")
            ?: throw IllegalArgumentException("No valid saved state was found for the key 'nav-entry-state:id'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
        // Unlike the other keys, a missing destination id is not rejected, because getInt yields
        // 0.
        destinationId = state.getInt("nav-entry-state:destination-id")
        args = state.getBundle("nav-entry-state:args")
            ?: throw IllegalArgumentException("No valid saved state was found for the key 'nav-entry-state:args'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
        savedState = state.getBundle("nav-entry-state:saved-state")
            ?: throw IllegalArgumentException("No valid saved state was found for the key 'nav-entry-state:saved-state'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
    }

    /**
     * A null source throws NullPointerException before delegating with no bitmap and orientation
     * 0.
     */
    constructor(source: DataSource?, loadedFrom: Picasso.LoadedFrom) :
        this(null, source ?: throw NullPointerException("source == null"), loadedFrom, 0)

    // Exactly one of bitmap and source must be present.
    constructor(bitmap: Bitmap?, source: DataSource?, loadedFrom: Picasso.LoadedFrom, exifOrientation: Int) {
        // Compares presence: a bitmap with a null source gives true == false, so it passes, while
        // both set or both null throws.
        if ((bitmap != null) == (source != null)) {
            throw AssertionError()
        }
        args = bitmap
        savedState = source
        id = loadedFrom
        destinationId = exifOrientation
    }

    /**
     * Looks up the destination with [id] in this graph, then optionally in child graphs and
     * finally in the parent graph, skipping [lastVisited].
     */
    fun findNode(id: Int, lastVisited: ActionArgs?, match: ActionArgs?, searchChildren: Boolean): ActionArgs? {
        val graph = args as ActionGraph
        val nodeMap = savedState as IntMap
        // A direct hit in this graph's own node map is tried first.
        var destination = nodeMap.get(id) as ActionArgs?
        if (match != null) {
            // When a match is given, a hit counts only if it is that match under the same parent;
            // otherwise it is dropped so the children and the parent are searched.
            if (destination == match && destination?.parent == match.parent) {
                return destination
            }
            destination = null
        } else if (destination != null) {
            return destination
        }
        if (searchChildren) {
            // Each child graph except lastVisited is searched with this graph as lastVisited, so
            // the child does not climb back here, and the first non-null result wins.
            destination = MapValueIterator(nodeMap, 3).asSequence().firstNotNullOfOrNull { child ->
                if (child is ActionGraph && child != lastVisited) {
                    child.nodes.findNode(id, graph, match, true)
                } else {
                    null
                }
            }
        }
        if (destination == null) {
            val parent = graph.parent
            if (parent != null && parent != lastVisited) {
                // The parent gets this graph as lastVisited so it will not descend back into it.
                // For example, with id 7 inside sibling graph S and searchChildren set, this graph
                // misses, and parent P misses directly, skips this graph and finds 7 in S.
                return parent.nodes.findNode(id, graph, match, searchChildren)
            }
            return null
        }
        return destination
    }

    /**
     * Returns the best of [match], the best child match and, if [searchParent] is set, the parent's match.
     */
    fun findDeepLinkMatch(
        match: DestinationMatch?,
        request: LinkRequest,
        searchParent: Boolean,
        lastVisited: ActionArgs?
    ): DestinationMatch? {
        val graph = args as ActionGraph
        val childMatches = ArrayList<DestinationMatch>()
        for (child in graph) {
            // lastVisited is skipped so that a graph which called in is not searched again.
            val childMatch = if (child != lastVisited) child.matchDeepLink(request) else null
            if (childMatch != null) {
                childMatches.add(childMatch)
            }
        }
        val bestChildMatch = childMatches.maxOrNull()
        val parent = graph.parent
        val bestParentMatch = if (parent != null && searchParent && parent != lastVisited) {
            // The parent is told to exclude this graph, which is already covered.
            parent.matchDeepLinkExcluding(request, graph)
        } else {
            null
        }
        // Absent candidates are dropped and the best is chosen by DestinationMatch's ordering; if
        // all three are null, the result is null.
        return listOfNotNull(match, bestChildMatch, bestParentMatch).maxOrNull()
    }

    override fun zza(e: Throwable) {
        val client = savedState as t_2
        // Timeouts and other errors are reported with different codes, and both then run the
        // fallback.
        if (e is TimeoutException) {
            client.C(114, 28, y_2.s)
            zze.zzm("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", e)
        } else {
            client.C(107, 28, y_2.s)
            zze.zzm("BillingClientTesting", "An error occurred while retrieving billing override.", e)
        }
        (args as Runnable).run()
    }

    @Suppress("UNCHECKED_CAST")
    override fun zzb(result: Int) {
        val client = savedState as t_2
        // A positive result is an override: it is reported with the stored response code and
        // passed to the consumer, skipping the fallback, while zero or less only runs the
        // fallback.
        if (result > 0) {
            val billingResult = y_2.a(result, "Billing override value was set by a license tester.")
            client.C(105, destinationId, billingResult)
            (id as Consumer<Any?>).accept(billingResult)
            return
        }
        (args as Runnable).run()
    }
}

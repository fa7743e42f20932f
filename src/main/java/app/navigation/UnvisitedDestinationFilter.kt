/*
 * Accepts a destination only when its id has no key in the navigator's back stack map; both kinds
 * run the same test.
 */
package app.navigation

import app.graph.ActionArgs

class UnvisitedDestinationFilter(
    val navigator: BundleActionHandler,
    val kind: Int
) : (ActionArgs) -> Boolean {
    override fun invoke(destination: ActionArgs) = when (kind) {
        0 -> !navigator.backStackMap.containsKey(destination.details.id)
        else -> navigator.backStackMap.containsKey(destination.details.id).not()
    }
}

package app.navigation

import app.graph.SavedState

class MissingKeyFilter(
    val state: SavedState,
    val kind: Int
) : (String) -> Boolean {
    /**
     * Both kinds give the same result: true only for keys absent from state.keys().
     */
    override fun invoke(key: String) = when (kind) {
        0 -> {
            // Keep only keys that are not part of the state
            !state.keys().contains(key)
        }
        else -> {
            // Keep only keys that are not part of the state
            !state.keys().contains(key)
        }
    }
}

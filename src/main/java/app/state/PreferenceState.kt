/*
 * Holds a flag set next to an insertion-ordered cache that starts empty; DEFAULT has no flags.
 */
package app.state

class PreferenceState(
    val flags: Set<Any?>,
    overrides: Map<Any?, Any?>,
) {
    val cache = LinkedHashMap<Any?, Any?>()

    companion object {
        val DEFAULT = PreferenceState(emptySet(), emptyMap())
    }
}

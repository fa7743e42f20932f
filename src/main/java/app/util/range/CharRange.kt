/*
 * Compares ranges by their ends. Every empty range (first > last) equals every other empty range
 * and hashes to -1.
 */
package app.util.range

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            return (first > last && other.first > other.last) ||
                    (first == other.first && last == other.last)
        }
        return false
    }

    override fun hashCode(): Int {
        // Example: 'a'..'b' hashes to 31*97+98 = 3105.
        return if (first > last) -1 else (31 * first.code + last.code)
    }

    override fun toString(): String = "$first..$last"

    companion object {

        init {
            CharRange('\u0001', '\u0000')
        }
    }
}

/*
 * Walks chars from first toward last by step, holding the position as an Int code. Once the final
 * code has been returned, hasMore becomes false.
 */
package app.util.range

class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {

    private var next: Int
    val finalElement = last.code
    private var hasMore: Boolean

    init {
        // Empty when step's direction disagrees with the order of the ends, e.g. 'c' to 'a' with
        // step 1.
        hasMore = if (step > 0) first <= last else first >= last
        next = if (hasMore) first.code else finalElement
    }

    override fun hasNext(): Boolean = hasMore

    override fun next(): Char{
        val value = next
        // Example: 'a' to 'e' with step 2 yields a, c, e.
        if (value == finalElement) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        }
        else {
            next = value + step
        }
        return value.toChar()
    }
}

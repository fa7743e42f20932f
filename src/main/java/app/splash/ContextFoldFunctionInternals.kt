// copies of library internals that nothing in the app reaches; left out of the build
// (ContextFoldFunction kinds 1 and 2: CoroutineContext.toString and CoroutineContext.plus folds)
package app.splash

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext
import l6.c_2
import l6.d_2
import l6.e_2
import l6.g_2

/**
 * Serves as a two-argument fold step whose work is chosen by kind; any kind other than 1 or 2
 * returns Unit without using its arguments.
 */
class ContextFoldFunctionInternals(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            1 -> {
                val acc = first as String
                val element = second as e_2
                // An empty accumulator yields the element's text alone, so "" and X give "X" while
                // "A" and B give "A, B", with no leading separator.
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            2 -> {
                val acc = first as g_2
                val element = second as e_2
                var result: g_2 = element
                // When removing element's key leaves EmptyCoroutineContext, element alone is
                // returned.
                val minusKey = acc.l(element.key)
                if (minusKey !== EmptyCoroutineContext) {
                    // Anything stored under c_2.n is lifted out and placed outermost, ahead of
                    // element and the remaining entries.
                    val existing = minusKey.u(c_2.n) as d_2?
                    if (existing == null) {
                        result = CombinedContext(element, minusKey)
                    } else {
                        val remaining = minusKey.l(c_2.n)
                        if (remaining === EmptyCoroutineContext) result = CombinedContext(existing, result)
                        else result = CombinedContext(existing, CombinedContext(element, remaining))
                    }
                }
                return result
            }
        }
        return Unit
    }
}

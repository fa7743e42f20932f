// copies of library internals that nothing in the app reaches; left out of the build
//
// Kind 1 of RecyclerScrollListener.onScrolled: RecyclerView's FastScroller recomputing its
// scrollbars (androidx.recyclerview.widget.FastScroller, obfuscated here as A_2). No app code
// builds a RecyclerScrollListener of kind 1.
package velvavo

import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.RecyclerView

internal fun fastScrollerOnScrolled(target: Any, recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (1) {
            1 -> {
                // Recomputes which scrollbars are needed and where their thumbs sit
                val scroller = target as A_2
                val horizontalOffset: Int = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset: Int = recyclerView.computeVerticalScrollOffset()
                val offset: Int = scroller.a
                val range: Int = scroller.s.computeVerticalScrollRange()
                val d: Int = scroller.r
                // A bar is needed only when the range exceeds d and d is at least offset, so range
                // and horizontalRange are larger than d wherever they are divided by below.
                scroller.t = range - d > 0 && d >= offset
                val horizontalRange: Int = scroller.s.computeHorizontalScrollRange()
                val d2: Int = scroller.q
                val horizontalNeeded: Boolean = horizontalRange - d2 > 0 && d2 >= offset
                scroller.u = horizontalNeeded
                if (scroller.t || horizontalNeeded) {
                    if (scroller.t) {
                        // Example: d = 1000, range = 4000, verticalOffset = 600 gives l = (500 +
                        // 600) * 1000 / 4000 = 275 and k = min(1000, 250) = 250.
                        scroller.l = ((d / 2.0f + verticalOffset) * d / range).toInt()
                        scroller.k = Math.min(d, (d * d) / range)
                    }
                    if (scroller.u) {
                        scroller.o = ((d2 / 2.0f + horizontalOffset) * d2 / horizontalRange).toInt()
                        scroller.n = Math.min(d2, (d2 * d2) / horizontalRange)
                    }
                    val i: Int = scroller.v
                    // Only v values 0 and 1 lead to l(1); other values are left as they are.
                    if (i == 0 || i == 1) {
                        scroller.l(1)
                        return
                    }
                    return
                }
                // With no bar needed, l(0) runs only if v is not already 0.
                if (scroller.v != 0) {
                    scroller.l(0)
                }
            }
        }
}

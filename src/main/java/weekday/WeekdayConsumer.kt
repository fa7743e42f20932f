package weekday

import java.util.function.Consumer

/**
 * Passes each streamed weekday entry to action. The id only tells the call sites apart.
 */
class WeekdayConsumer(private val action: (Any?) -> Any?, val id: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        action(t)
    }
}

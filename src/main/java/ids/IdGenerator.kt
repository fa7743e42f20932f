package ids

import java.util.concurrent.atomic.AtomicLong

/**
 * New row ids for copied tasks and attached images: the current time in milliseconds, moved on
 * by one whenever two ids would collide.
 */
object IdGenerator {
    private val last = AtomicLong(0L)

    fun generateId(): Long {
        while (true) {
            val previous = last.get()
            val next = maxOf(System.currentTimeMillis(), previous + 1)
            if (last.compareAndSet(previous, next)) return next
        }
    }
}

/*
 * Keeps a growable array of slots, one per collector, under a lock on this object. allocate
 * creates the array lazily and doubles it when every slot is taken. It then scans round-robin from
 * nextIndex until a slot accepts allocation. free returns a slot and resumes the continuations
 * that the slot hands back, after the lock is released.
 */
package flow.shared

import kotlin.coroutines.resume

public abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>?> {

    @JvmField
    public var slots: Array<S?>? = null
    @JvmField
    public var allocatedCount: Int = 0
    @JvmField
    public var nextIndex: Int = 0
    public abstract fun createSlot(): S & Any
    public abstract fun createSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    public fun allocate(): S {
        val slot = synchronized(this) {
            val curSlots = when (val current = slots) {
                null -> createSlotArray().also { slots = it }
                else -> if (allocatedCount >= current.size) {
                    // When allocatedCount has reached the array size, the array doubles, e.g. from
                    // 2 to 4. New entries are null and are filled on demand.
                    current.copyOf(2 * current.size).also { slots = it }
                } else {
                    current
                }
            }
            var index = nextIndex
            var slot: S & Any
            do {
                slot = curSlots[index] ?: createSlot().also { curSlots[index] = it }
                index++
                if (index >= curSlots.size) index = 0
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))
            // The next scan starts just after the slot taken, wrapping to 0.
            nextIndex = index
            allocatedCount++
            slot
        }
        return slot
    }

    @Suppress("UNCHECKED_CAST")
    public fun free(slot: S) {
        val toResume = synchronized(this) {
            allocatedCount--
            if (allocatedCount == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resumed outside the lock, so resumed code never runs while holding it.
        for (cont in toResume) {
            cont?.resume(Unit)
        }
    }
}

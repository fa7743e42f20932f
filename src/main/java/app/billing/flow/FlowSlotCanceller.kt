/*
 * Disposing this handle clears its own slot in the flow's slot array under a lock on the flow,
 * unless index is already below flow.n().
 */
package app.billing.flow

import coroutines.Disposable
import coroutines.PendingContinuation

class FlowSlotCanceller(
    val flow: kotlinx.coroutines.flow.g_2<*>,
    val index: Long,
    val value: Any?,
    val continuation: PendingContinuation
) : Disposable {

    override fun dispose() {
        synchronized(flow) {
            if (index < flow.n()) return
            val slots = flow.t!!
            // Only clear the slot while it still holds this entry
            if (slots[(index.toInt() and (slots.size - 1))] !== this) return
            BufferSlots.put(slots, index, BufferSlots.EMPTY)
            flow.i()
        }
    }
}

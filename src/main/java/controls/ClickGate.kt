package controls

/**
 * Told after a wrapped click listener has run; event 1 means that click was handled.
 */
fun interface ClickGate {
    fun dispatchEvent(event: Int)
}

package app.callbacks

/**
 * Receives an integer result and answers with a value of its own; ActionDispatcher kind 4 forwards
 * its argument here.
 */
fun interface ResultCallback {
    fun onResult(result: Int): Any?
}

package app.callbacks

/**
 * Receives an integer result; ActionDispatcher kind 4 forwards its argument here.
 */
fun interface ResultCallback {
    fun onResult(result: Int)
}

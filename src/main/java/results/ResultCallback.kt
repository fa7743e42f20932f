package results

/**
 * Receives the result of a request: an activity result, a picked value or an error.
 */
fun interface ResultCallback {
    fun onResult(result: Any?)
}

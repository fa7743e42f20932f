package updates

/**
 * Told when an in-app update check has finished, whatever its result.
 */
fun interface UpdateCallback {
    fun onComplete()
}

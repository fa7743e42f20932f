package Y3

/**
 * Told when a full-screen ad is over: closed by the user, or failed to show. A failed show counts
 * as closed unless the holder says otherwise.
 */
fun interface AdCallbackHolder {
    fun onAdClosed()

    fun onAdFailedToShow() {
        onAdClosed()
    }
}

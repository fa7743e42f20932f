package popup

/**
 * Closes the popup a menu action came from.
 */
fun interface DismissCallback {
    fun dismiss()
}

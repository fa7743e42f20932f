package app.callbacks2

/**
 * The screen behind the permission-denied dialog; told when either button closes it.
 */
fun interface ExitDialogHost {
    fun onConfirm()
}

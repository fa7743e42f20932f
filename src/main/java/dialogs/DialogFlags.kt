package dialogs

/**
 * Whether the permission-denied dialog is on screen, so a second denial does not open another.
 */
object DialogFlags {
    @JvmField
    var isDialogShowing: Boolean = false
}

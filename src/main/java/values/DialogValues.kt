package values

/**
 * Values of the permission-denied dialog.
 */
object DialogValues {
    /** The rationale shown: the dialog's own message. */
    @JvmField
    val rationaleValue: Int = 0
}

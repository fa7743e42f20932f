package callbacks

/**
 * Told when the user skipped a step.
 */
fun interface SkipCallback {
    fun onSkipped()
}

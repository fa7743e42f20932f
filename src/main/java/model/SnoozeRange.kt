package model

/**
 * One entry of the custom snooze wheel: its label and the length it stands for.
 */
data class SnoozeRange(
    val label: String,
    val hours: Int,
    val minutes: Int
)

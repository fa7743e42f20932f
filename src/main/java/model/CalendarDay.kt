package model

/**
 * One day cell of the week widget: its one-letter weekday, its day of month as text, and the
 * year and 0-based month it belongs to.
 */
data class CalendarDay(
    val weekdayLabel: String,
    val dayNumber: String,
    val year: Int,
    val month: Int
)

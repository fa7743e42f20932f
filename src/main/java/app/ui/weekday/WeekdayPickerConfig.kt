package app.ui.weekday

/**
 * Settings shared by every weekday picker: the day the row starts with.
 */
class WeekdayPickerConfig(
    val firstDay: java.time.DayOfWeek = java.time.DayOfWeek.MONDAY
)

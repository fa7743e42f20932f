package listener

/**
 * The click listener of one WeekdayPicker day button, the one WeekdayPicker.setOnClickListener
 * installs.
 */
typealias DayClickListener = app.main.MultiActionClickListener

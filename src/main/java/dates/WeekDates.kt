package dates

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The Monday of next week.
 */
fun getNextWeekDate(): LocalDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))

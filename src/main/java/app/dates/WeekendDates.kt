package app.dates

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The coming Saturday; today when today is Saturday.
 */
fun thisWeekend(): LocalDate = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))

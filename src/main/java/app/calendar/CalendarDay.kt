/*
 * Lets code in app.calendar refer to model.CalendarDay as CalendarDay.
 */
package app.calendar

typealias CalendarDay = model.CalendarDay

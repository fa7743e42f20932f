package time

/**
 * Whatever asked for the stored time format; loadTimeFormat passes it on to its callback.
 */
interface TimeFormatHost

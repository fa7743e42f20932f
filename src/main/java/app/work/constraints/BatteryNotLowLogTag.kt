package app.work.constraints

import app.helpers.Logger

/**
 * Log tag of the battery-not-low tracker.
 */

internal object BatteryNotLowLogTag {
    /**
     * Built once through Logger.tagWithPrefix so every battery-not-low message shares one tag.
     */
    val TAG = Logger.tagWithPrefix("BatteryNotLowTracker")
}

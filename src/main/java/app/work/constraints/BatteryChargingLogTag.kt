package app.work.constraints

import app.helpers.Logger

/**
 * Log tag of the battery charging tracker.
 */

internal object BatteryChargingLogTag {
    /**
     * Built once through Logger.tagWithPrefix so every battery charging message shares one tag.
     */
    val TAG = Logger.tagWithPrefix("BatteryChrgTracker")
}

package app.work.constraints

import app.helpers.Logger

/**
 * Log tag of the broadcast receiver constraint tracker.
 */

internal object BroadcastReceiverLogTag {
    /**
     * Built once through Logger.tagWithPrefix so every broadcast receiver tracker message shares
     * one tag.
     */
    val TAG = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}

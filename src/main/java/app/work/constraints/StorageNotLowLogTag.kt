package app.work.constraints

import app.helpers.Logger

/**
 * Log tag of the storage-not-low tracker.
 */

internal object StorageNotLowLogTag {
    /**
     * Built once through Logger.tagWithPrefix so every storage-not-low message shares one tag.
     */
    val TAG = Logger.tagWithPrefix("StorageNotLowTracker")
}

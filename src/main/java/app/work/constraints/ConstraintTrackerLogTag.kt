package app.work.constraints

import app.helpers.Logger

/**
 * Log tag of [ConstraintTracker].
 */

object ConstraintTrackerLogTag {
    /**
     * Built once through Logger.tagWithPrefix so every ConstraintTracker message shares one tag.
     */
    val TAG = Logger.tagWithPrefix("ConstraintTracker")
}

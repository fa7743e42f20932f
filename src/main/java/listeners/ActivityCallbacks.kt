package listeners

/**
 * Marks an activity whose screens report back to it.
 */
interface ActivityCallbacks

package taskui

/**
 * The activity a task screen runs in.
 */
typealias HostActivity = BaseActivity

package common

import taskui.BaseActivity

/**
 * Lets back on this screen go through the lock check, as BaseActivity.launchLockScreen does.
 */
fun launchLockScreen(activity: BaseActivity) = BaseActivity.launchLockScreen(activity)

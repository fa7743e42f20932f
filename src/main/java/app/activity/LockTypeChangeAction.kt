/*
 * Handles lock type selection for an AppLockTypeFragment in two steps. Kind 0 creates a fresh
 * ChangeLockTypeFragment, shows it as a bottom sheet if the host can still take a transaction, and
 * then gives it the current lock type and a kind-1 instance of this same class as its listener.
 * When the sheet reports a choice, that kind-1 instance stores the LockType on the host and
 * redraws the host's UI.
 */
package app.activity

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockTypeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.ChangeLockTypeFragment

/**
 * Kind 0 opens the lock type picker; any other kind applies the picked [LockType].
 */
class LockTypeChangeAction(val fragment: AppLockTypeFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val changeLockTypeFragment = ChangeLockTypeFragment::class.java.newInstance()
                // The lookup result is used only to skip showing when it is non-null and already
                // added.
                val existingFragment = com.google.android.gms.ads.internal.client.a_2.findShownSheet(changeLockTypeFragment, fragment.childFragmentManager)
                // Showing is skipped when the host's state is saved or it is not added. A null
                // activity counts as not finishing, so the show can still go ahead.
                if (!fragment.isStateSaved && fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity == null || !activity.isFinishing) {
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            fragment.showBottomSheetSafely(changeLockTypeFragment, changeLockTypeFragment.javaClass.simpleName)
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                logMessage("changeLockTypeLayout->lockType=== ${fragment.lockType.name}")
                // The data and the listener are set on the new instance whether or not it was
                // shown above.
                changeLockTypeFragment.setData(fragment.lockType, fragment.getString(R.string.change_lock_type))
                changeLockTypeFragment.lockTypeListener = LockTypeChangeAction(fragment, 1)
            }
            else -> {
                // Input that is not a LockType throws ClassCastException here, before the host is
                // changed.
                fragment.lockType = input as LockType
                fragment.updateLockTypeUi()
            }
        }
    }
}

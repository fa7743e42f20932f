/*
 * Routes the events of the app-lock settings screen by a branch number fixed at construction, so
 * one class can serve as several different callbacks. Branches 0 and 1 open the auto-lock and
 * change-lock-type bottom sheets and wire their callbacks back into AppLockerSettingAction or a
 * new handler. Branch 2 asks for confirmation before the lock is disabled, and branch 3 stores a
 * picked LockType and relabels the screen. Any other value sends the picked LockType on to the
 * lock-setup destination. Only branch 3 and the fallback read p1, and both cast it to LockType.
 */
package app.activity

import androidx.fragment.app.Fragment
import app.ui.binding.FragmentAppLockerSettingBinding
import androidx.core.os.bundleOf
import com.google.android.gms.ads.internal.client.a_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateToWithArgs
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockerSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AutoLockBottomFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.ChangeLockTypeFragment

/**
 * Both fields are fixed at construction, so each instance always acts as exactly one of the
 * callbacks below.
 */
class AppLockerClickHandler(
    private val fragment: AppLockerSettingFragment,
    private val branch: Int,
) : Function1<Any?, Unit> {
    /**
     * For branches 0 to 2, p1 may be anything. For branch 3 and the fallback it must be a
     * LockType, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val autoLockBottomFragment = AutoLockBottomFragment()
                val childFragmentManager = fragment.childFragmentManager
                // If the sheet found here is already added, this branch only logs and shows
                // nothing, so repeated taps do not stack sheets.
                val existingFragment: Fragment? = a_2.findShownSheet(
                    autoLockBottomFragment,
                    childFragmentManager
                )
                // If state is already saved or the fragment is not added, this branch only logs
                // and shows no sheet.
                if (!fragment.isStateSaved && fragment.isAdded) {
                    // Because of the short-circuit, requireActivity is reached only when activity
                    // is non-null, so it cannot throw here.
                    if (fragment.activity == null || !fragment.requireActivity().isFinishing) {
                        if (existingFragment != null && existingFragment.isAdded()) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            fragment.showBottomSheetSafely(
                                autoLockBottomFragment,
                                autoLockBottomFragment.javaClass.simpleName
                            )
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                // The callback is attached whether or not the sheet was shown. Branch 3 falls to
                // the else case of AppLockerSettingAction, which calls updateAutoLockLabel.
                autoLockBottomFragment.settingAction = AppLockerSettingAction(fragment,3)
                Unit
            }
            1 -> {
                val changeLockTypeFragment = ChangeLockTypeFragment()
                val childFragmentManager = fragment.childFragmentManager
                val existingFragment: Fragment? = a_2.findShownSheet(
                    changeLockTypeFragment,
                    childFragmentManager
                )
                if (!fragment.isStateSaved && fragment.isAdded) {
                    if (fragment.activity == null || !fragment.requireActivity().isFinishing) {
                        if (existingFragment != null && existingFragment.isAdded()) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            fragment.showBottomSheetSafely(
                                changeLockTypeFragment,
                                changeLockTypeFragment.javaClass.simpleName
                            )
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                } else {
                    logMessage("showFragment: State saved, cannot show dialog")
                }
                logMessage("changeLockTypeLayout->lockType=== " + fragment.lockType.name)
                // Gives the sheet the fragment's current lockType, which branch 3 may have
                // changed, along with the change-lock-type title.
                changeLockTypeFragment.setData(
                    fragment.lockType,
                    fragment.getString(R.string.change_lock_type)
                )
                // Branch 4 has no case of its own, so a type picked in the sheet reaches the
                // fallback branch and navigates to lock setup.
                changeLockTypeFragment.lockTypeListener = AppLockerClickHandler(fragment,4)
                Unit
            }
            2 -> {
                val string: String = fragment.getString(R.string.disable_app_lock)
                val string2: String = fragment.getString(R.string.disable_app_lock_desc)
                val string3: String = fragment.getString(R.string.disable)
                // The action passed is AppLockerSettingAction branch 1, which writes
                // APP_LOCK_ENABLED and BIOMETRIC_LOCK as false, shows a toast and navigates away.
                fragment.showDeleteDialogFragment(
                    string, string2, string3,
                    AppLockerSettingAction(fragment,1)
                )
            }
            3 -> {
                val lockType = p1 as LockType
                // The type is stored before the label switch, so an ordinal outside 0 to 2 throws
                // NoWhenBranchMatchedException with the new type already kept.
                fragment.lockType = lockType
                // Label text by the position of the lock type in LockType
                when (lockType.ordinal) {
                    0 -> {
                        (fragment.binding as FragmentAppLockerSettingBinding).lockTypeText.text =
                            fragment.getString(R.string.lock_label_four_pin)
                    }
                    1 -> {
                        (fragment.binding as FragmentAppLockerSettingBinding).lockTypeText.text =
                            fragment.getString(R.string.lock_label_six_pin)
                    }
                    2 -> {
                        (fragment.binding as FragmentAppLockerSettingBinding).lockTypeText.text =
                            fragment.getString(R.string.lock_label_pattern)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // This branch is reached for 4 and for every other value outside 0 to 3, including
                // negative ones.
                val lockType = p1 as LockType
                // Packs the chosen type under LOCK_TYPE with CHANGE_LOCK set to true; bundleOf
                // stores the enum as a Serializable.
                val args = bundleOf(
                    "LOCK_TYPE" to lockType,
                    "CHANGE_LOCK" to true
                )
                fragment.navigateToWithArgs(R.id.settingsFragment_to_setLock, args)
                Unit
            }
        }
    }
}

/*
 * Lock-type chooser screen: setup tints the status bar black, logs a shown event, installs a back
 * handler and gives each of four option rows a lock-type listener. navigateWithLockType then opens
 * the PIN entry screen with a chosen type as its argument.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import app.activity.DispatchSupplier
import app.activity.LockTypeClickListener

import androidx.core.os.bundleOf
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateToWithArgs
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentAppLockSetupBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppLockSetupFragment :
    Hilt_AppLockSetupFragment<FragmentAppLockSetupBinding>(FragmentAppLockSetupInflater) {

    override fun initViews() {
        setFragmentStatusBarColor(R.color.black)
        logFirebaseEvent("lock_setup_shown", "lock_setup_shown")
        addBackPressedCallback(DispatchSupplier(this, 0))

        // Each listener holds this fragment plus a distinct index from 0 to 3, one per row.
        binding.clPattern.setClickAction(LockTypeClickListener(this, 3))
        binding.clSafety.setClickListener(LockTypeClickListener(this, 1))
        binding.clPinLock.setClickListener(LockTypeClickListener(this, 2))
        binding.clNoLock.setClickListener(LockTypeClickListener(this, 0))
    }

    /**
     * The type travels under the key LOCK_TYPE; an enum is stored as Serializable, so the PIN
     * screen must read it with that same key.
     */
    fun navigateWithLockType(type: LockType) {
        navigateToWithArgs(
            R.id.enter_pin_fragment,
            bundleOf("LOCK_TYPE" to type)
        )
    }

}

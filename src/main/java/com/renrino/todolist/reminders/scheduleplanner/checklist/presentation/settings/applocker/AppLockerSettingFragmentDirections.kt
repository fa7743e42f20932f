/*
 * Each companion function returns a NavDirections holding one action ID and an empty argument
 * bundle, ready to pass to navigate. The private constructor leaves the companion functions as the
 * only way to use this class.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * The navigation actions that leave the lock settings screen, as Safe Args names them.
 */
class AppLockerSettingFragmentDirections private constructor() {
    /**
     * ActionOnlyNavDirections carries no arguments, so the target screens receive nothing from
     * here.
     */
    companion object {
        fun actionAppLockerSettingFragmentToNumberLockerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appLockerSettingFragment_to_numberLockerFragment)

        fun actionAppLockerSettingFragmentToAutoLockSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appLockerSettingFragment_to_autoLockSettingFragment)

        fun actionAppLockerSettingFragmentToHelpAndFeedbackFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appLockerSettingFragment_to_helpAndFeedbackFragment)
    }
}

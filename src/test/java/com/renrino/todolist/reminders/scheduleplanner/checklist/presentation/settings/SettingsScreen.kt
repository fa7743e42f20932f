package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity

/**
 * The settings screen as the tests reach it: no first-commit route opens it, so it is opened
 * through MainActivity's nav controller at the destination the nav graph declares.
 */
object SettingsScreen {
    fun host(activity: MainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment

    fun open(activity: MainActivity): SettingsFragment {
        host(activity).navController.navigate(R.id.settingsFragment)
        AppLaunch.idle()
        return host(activity).childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    val SettingsFragment.rows: FragmentSettingsBinding get() = binding as FragmentSettingsBinding
}

/*
 * Test helper that walks the running main activity from home to its settings screen and returns
 * the settings fragment. Both lookups read the primary navigation fragment of the host in the
 * fragment container, so home must be on top when opening starts.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment

/**
 * The settings screen as a user reaches it: the home menu's Settings entry.
 */
object SettingsScreen {
    fun host(activity: MainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment

    fun open(activity: MainActivity): SettingsFragment {
        val home = host(activity).childFragmentManager.primaryNavigationFragment as HomeFragment
        AppLaunch.tap(home.binding.toolbar.icon)
        AppLaunch.idle()
        // The menu's view is reached through the lazy cache only after the toolbar tap opened it;
        // a missing third option throws instead of tapping nothing.
        AppLaunch.tap(home.cacheLazy.value.binding.root.findViewById<View>(R.id.third_option)!!)
        AppLaunch.idle()
        return host(activity).childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    /**
     * Casts the generic binding so tests can reach the settings rows by name.
     */
    val SettingsFragment.rows: FragmentSettingsBinding get() = binding as FragmentSettingsBinding
}

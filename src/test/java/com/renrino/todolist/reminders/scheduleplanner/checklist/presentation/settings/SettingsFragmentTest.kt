package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ThemesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @Test
    fun darkThemeChosenInSettingsIsSavedShownAndApplied() {
        val activity = AppLaunch.main().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        host.navController.navigate(R.id.settingsFragment)
        AppLaunch.idle()
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        val binding = settings.binding as FragmentSettingsBinding
        assertEquals(activity.getString(R.string.set_as_system), binding.settingAppThemeLabel.text.toString())

        binding.settingsAppTheme.performClick()
        AppLaunch.idle()
        val themes = settings.childFragmentManager.fragments.filterIsInstance<ThemesFragment>().single()
        themes.binding!!.darkOption.container.performClick()
        themes.binding!!.btnApply.performClick()
        AppLaunch.idle()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(activity.getString(R.string.msg_mode_dark), binding.settingAppThemeLabel.text.toString())

        // The feedback row opens the feedback screen.
        binding.settingsFeedback.performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}

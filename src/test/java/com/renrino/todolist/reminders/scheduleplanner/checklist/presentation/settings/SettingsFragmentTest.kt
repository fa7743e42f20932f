package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @Test
    fun explore() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("UNCAUGHT in $t"); e.printStackTrace(System.out) }
        val activity = AppLaunch.main().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        host.navController.navigate(R.id.settingsFragment)
        AppLaunch.idle()
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        println("TEXTS " + AppLaunch.visibleTexts(settings.requireView()))
        val b = settings.binding as com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding
        for ((name, v) in listOf("snooze" to b.settingsSnooze, "vibrate" to b.settingsVibrate, "appTheme" to b.settingsAppTheme, "language" to b.settingsLanguage, "firstDay" to b.settingsFirstDayOfWeek, "password" to b.settingsPassword, "feedback" to b.settingsFeedback)) {
            try {
                v.performClick(); AppLaunch.idle()
                println("CLICK $name -> frags " + settings.childFragmentManager.fragments.map { it.javaClass.simpleName } + " started " + org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.component)
                settings.childFragmentManager.fragments.forEach { (it as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss() }
                AppLaunch.idle()
            } catch (e: Throwable) { println("CLICK $name FAILED"); e.printStackTrace(System.out) }
        }
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private fun current(host: NavHostFragment): Fragment = host.childFragmentManager.fragments.last()

    private fun tapKeys(root: View, code: String) = code.forEach { d -> findText(root, d.toString())!!.performClick(); AppLaunch.idle() }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.isClickable) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun pinSetFromSettingsThenUnlocksOnlyWithTheRightPin() {
        val main = AppLaunch.main().get()
        val mainHost = main.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        mainHost.navController.navigate(R.id.settingsFragment)
        AppLaunch.idle()
        val settings = mainHost.childFragmentManager.primaryNavigationFragment as SettingsFragment
        (settings.binding as FragmentSettingsBinding).settingsPassword.performClick()
        val lockIntent = shadowOf(main).nextStartedActivity
        val lockActivity = Robolectric.buildActivity(AppLockActivity::class.java, lockIntent).setup().get()
        AppLaunch.idle()
        val host = lockActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (current(host) as AppLockSetupFragment).binding.clPinLock.performClick(); AppLaunch.idle()
        tapKeys(current(host).requireView(), "123456"); tapKeys(current(host).requireView(), "123456")
        val question = current(host) as LockerSecurityQuestionFragment
        question.binding.editText.setText("Rex")
        AppLaunch.idle()
        question.binding.button.performClick(); AppLaunch.idle()
        assertTrue(current(host) is AppLockerSettingFragment)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().packageName, Context.MODE_PRIVATE)
        assertEquals(true, prefs.getBoolean("APP_LOCK_ENABLED", false))
        assertEquals("123456", prefs.getString("LOCK_CODE", null))
        assertEquals("rex", prefs.getString("securityAnswer", null))

        // With the lock on, the same row asks for the code first.
        (settings.binding as FragmentSettingsBinding).settingsPassword.performClick()
        val showIntent = shadowOf(main).nextStartedActivity
        assertEquals(LockScreenShowActivity::class.java.name, showIntent.component?.className)
        val show = Robolectric.buildActivity(LockScreenShowActivity::class.java, showIntent).setup()
        AppLaunch.idle()
        val lockHost = show.get().supportFragmentManager.findFragmentById(R.id.host_container) as NavHostFragment
        val lockScreen = current(lockHost)
        assertTrue(lockScreen is LockScreenFragment)
        tapKeys(lockScreen.requireView(), "654321")
        assertTrue(AppLaunch.visibleTexts(lockScreen.requireView()).contains(main.getString(R.string.try_again)))
        assertTrue(!show.get().isFinishing)
        tapKeys(lockScreen.requireView(), "123456"); AppLaunch.idle()
        assertTrue(show.get().isFinishing)
        // The unlock event reaches the settings screen, which opens the lock settings.
        assertEquals(AppLockActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen.rows
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.current
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.draw
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.lockScreen
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.setLockFromSettings
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.tapKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    @Test
    fun pinSetFromSettingsThenUnlocksOnlyWithTheRightPin() {
        val main = AppLaunch.main().get()
        val settings = SettingsScreen.open(main)
        setLockFromSettings(main, settings, { it.binding.clPinLock }, { tapKeys(it, "123456") })
        assertEquals(true, prefs.getBoolean("APP_LOCK_ENABLED", false))
        assertEquals("123456", prefs.getString("LOCK_CODE", null))
        assertEquals("rex", prefs.getString("securityAnswer", null))

        // With the lock on, the same row asks for the code first.
        AppLaunch.tap(settings.rows.settingsPassword)
        val (show, screen) = lockScreen(shadowOf(main).nextStartedActivity)
        tapKeys(screen.requireView(), "654321")
        assertTrue(AppLaunch.visibleTexts(screen.requireView()).contains(main.getString(R.string.try_again)))
        assertTrue(!show.get().isFinishing)
        tapKeys(screen.requireView(), "123456"); AppLaunch.idle()
        assertTrue(show.get().isFinishing)
        // The unlock event reaches the settings screen, which opens the lock settings.
        assertEquals(AppLockActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun patternSetFromSettingsThenUnlocksOnlyWithTheRightPattern() {
        val main = AppLaunch.main().get()
        val settings = SettingsScreen.open(main)
        setLockFromSettings(main, settings, { it.binding.clPattern }, { draw(it, "1236") })
        assertEquals("\"PATTERN\"", prefs.getString("LOCK_TYPE", null))
        assertEquals("1236", prefs.getString("LOCK_CODE", null))

        AppLaunch.tap(settings.rows.settingsPassword)
        val (show, screen) = lockScreen(shadowOf(main).nextStartedActivity)
        draw(screen.requireView(), "1478")
        assertFalse(show.get().isFinishing)
        draw(screen.requireView(), "1236")
        assertTrue(show.get().isFinishing)
    }

    @Test
    fun forgotLockShowsTheCodeOnlyForTheRightAnswer() {
        val main = AppLaunch.main().get()
        val settings = SettingsScreen.open(main)
        setLockFromSettings(main, settings, { it.binding.clPinLock }, { tapKeys(it, "123456") })
        AppLaunch.tap(settings.rows.settingsPassword)
        val (show, screen) = lockScreen(shadowOf(main).nextStartedActivity)
        AppLaunch.tap(screen.requireView().findViewById<View>(R.id.fallback_layout)!!); AppLaunch.idle()
        val host = show.get().supportFragmentManager.findFragmentById(R.id.host_container) as NavHostFragment
        val question = current(host) as LockerSecurityQuestionFragment
        assertTrue(question.isConfirm)

        question.binding.editText.setText("Max"); AppLaunch.idle()
        AppLaunch.tap(question.binding.button); AppLaunch.idle()
        assertEquals(main.getString(R.string.answer_not_match), ShadowToast.getTextOfLatestToast())
        assertTrue(question.childFragmentManager.fragments.none { it is ForgotLockShowBottomFragment })

        question.binding.editText.setText(" REX "); AppLaunch.idle()
        AppLaunch.tap(question.binding.button); AppLaunch.idle()
        val reveal = question.childFragmentManager.fragments.filterIsInstance<ForgotLockShowBottomFragment>().single()
        assertEquals("123456", reveal.requireView().findViewById<TextView>(R.id.tv_lock_code)!!.text.toString())
    }

    @Test
    fun autoLockDelayChosenInLockSettingsIsSavedAndShown() {
        val main = AppLaunch.main().get()
        val settings = SettingsScreen.open(main)
        setLockFromSettings(main, settings, { it.binding.clPinLock }, { tapKeys(it, "123456") }) { lock ->
            fun sheet(): AutoLockBottomFragment {
                AppLaunch.tap(lock.binding.autoLock); AppLaunch.idle()
                return lock.childFragmentManager.fragments.filterIsInstance<AutoLockBottomFragment>().single()
            }
            assertEquals("Immediately", lock.binding.autoLockType.text.toString())
            // A row picks its delay: stored, shown on the lock settings row, the sheet closed.
            AppLaunch.tap(sheet().binding.fiveMinLayout); AppLaunch.idle()
            assertEquals("\"FIVE_MIN\"", prefs.getString("autoLock", null))
            assertEquals(main.getString(R.string.After_5_min), lock.binding.autoLockType.text.toString())
            assertTrue(lock.childFragmentManager.fragments.none { it is AutoLockBottomFragment })
            // Opened again, the sheet ticks the stored delay; its check box picks another one.
            val again = sheet()
            assertTrue(again.binding.fiveMinCheckBox.isChecked && !again.binding.immediatelyCheckBox.isChecked)
            AppLaunch.tap(again.binding.oneMinCheckBox); AppLaunch.idle()
            assertEquals("\"ONE_MIN\"", prefs.getString("autoLock", null))
            assertEquals(main.getString(R.string.After_1_min), lock.binding.autoLockType.text.toString())
        }
    }
}

/*
 * Robolectric tests of the app lock as a user meets it: set from settings, then checked at the
 * lock screen, the forgot-code question, the lock settings and the quick-add screen. Each test
 * starts the main activity, drives taps through the step helpers, and checks shared preferences,
 * toasts, dialogs and which activity is finishing. Steps depend on their order, since each lock
 * screen or lock settings activity is built from the next activity the previous one started.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.content.Context
import android.view.View
import android.widget.TextView
import app.editor.listeners.BindingDialog
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.DialogDeleteBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen.rows
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.appLock
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.current
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.draw
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.lockScreen
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.pickQuestion
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.setLockFromSettings
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps.tapKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    /**
     * Read on each use, so every test sees the application of its own run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file named after the package, where the lock state is asserted; it is looked
     * up anew on each access.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /**
     * Sets a PIN from settings, checks that a wrong code is refused, then turns fingerprint on and
     * checks that the lock screen starts the biometric prompt.
     */
    @Test
    fun pinSetFromSettingsThenUnlocksOnlyWithTheRightPin() {
        val main = AppLaunch.main().get()
        val settings = SettingsScreen.open(main)
        // The '<' key erases the 9 typed before it, so 1,2,3,4,9,<,5,6 leaves 123456 as the
        // expected stored code.
        setLockFromSettings(main, settings, { it.binding.clPinLock }, { tapKeys(it, "12349<56") })
        assertEquals(true, prefs.getBoolean("APP_LOCK_ENABLED", false))
        assertEquals("123456", prefs.getString("LOCK_CODE", null))
        // The set-up steps also store a security answer, checked here as rex; later tests answer
        // against it.
        assertEquals("rex", prefs.getString("securityAnswer", null))

        // With the lock on, the same row asks for the code first.
        AppLaunch.tap(settings.rows.settingsPassword)
        val (show, screen) = lockScreen(shadowOf(main).nextStartedActivity)
        tapKeys(screen.requireView(), "654321")
        // A wrong code leaves the lock screen up and shows the try-again text.
        assertTrue(AppLaunch.visibleTexts(screen.requireView()).contains(main.getString(R.string.try_again)))
        assertTrue(!show.get().isFinishing)
        // A 1 typed and erased first must not spoil the right code that follows it.
        tapKeys(screen.requireView(), "1<123456"); AppLaunch.idle()
        assertTrue(show.get().isFinishing)
        // The unlock event reaches the settings screen, which opens the lock settings.
        val (lockActivity, host) = appLock(shadowOf(main).nextStartedActivity)
        // There fingerprint unlock is turned on; the lock screen then offers it with a worded button.
        val lockSettings = current(host) as AppLockerSettingFragment
        AppLaunch.tap(lockSettings.binding.toggleButton)
        // The lock settings activity is torn down here so the next tap on the row starts a fresh
        // lock screen.
        AppLaunch.tap(lockSettings.binding.actionBack); lockActivity.pause().stop().destroy()
        AppLaunch.tap(settings.rows.settingsPassword)
        val again = lockScreen(shadowOf(main).nextStartedActivity).second
        AppLaunch.tap(again.requireView().findViewById<View>(R.id.biometric_button)!!); AppLaunch.idle()
        // The worded button adds the biometric library's fragment under its known tag, which shows
        // that the prompt has started.
        assertTrue(again.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null)
    }

    /**
     * The same flow with a pattern, passed and stored as a string of digits.
     */
    @Test
    fun patternSetFromSettingsThenUnlocksOnlyWithTheRightPattern() {
        val main = AppLaunch.main().get()
        val settings = SettingsScreen.open(main)
        setLockFromSettings(main, settings, { it.binding.clPattern }, { draw(it, "1236") })
        // The lock type is stored with surrounding quotes, as an encoded string.
        assertEquals("\"PATTERN\"", prefs.getString("LOCK_TYPE", null))
        assertEquals("1236", prefs.getString("LOCK_CODE", null))

        AppLaunch.tap(settings.rows.settingsPassword)
        val (show, screen) = lockScreen(shadowOf(main).nextStartedActivity)
        draw(screen.requireView(), "1478")
        // A wrong pattern keeps the lock screen open; only the stored one finishes it.
        assertFalse(show.get().isFinishing)
        draw(screen.requireView(), "1236")
        assertTrue(show.get().isFinishing)
    }

    /**
     * Checks that the code is revealed only when both the question chosen at set-up and its answer
     * match.
     */
    @Test
    fun forgotLockShowsTheCodeOnlyForTheChosenQuestionAndItsAnswer() {
        val main = AppLaunch.main().get()
        val settings = SettingsScreen.open(main)
        // The third question is picked from the drop-down while the lock is set.
        setLockFromSettings(main, settings, { it.binding.clPinLock }, { tapKeys(it, "123456") }, questionIndex = 2)
        assertEquals(main.getString(R.string.question3), prefs.getString("securityQuestion", null))
        AppLaunch.tap(settings.rows.settingsPassword)
        val (show, screen) = lockScreen(shadowOf(main).nextStartedActivity)
        // The fallback opens the question screen inside the lock screen's own navigation host.
        AppLaunch.tap(screen.requireView().findViewById<View>(R.id.fallback_layout)!!); AppLaunch.idle()
        val host = show.get().supportFragmentManager.findFragmentById(R.id.host_container) as NavHostFragment
        val question = current(host) as LockerSecurityQuestionFragment
        assertTrue(question.isConfirm)

        fun answer(text: String) {
            question.binding.editText.setText(text); AppLaunch.idle()
            AppLaunch.tap(question.binding.button); AppLaunch.idle()
        }
        // The right answer under the first question, then a wrong one under the chosen question.
        val toasts = ShadowToast.shownToastCount()
        // The right answer, but under the first question, which was not the one chosen.
        answer(" REX ")
        pickQuestion(question, 2)
        assertEquals(main.getString(R.string.question3), question.binding.questionText.text.toString())
        answer("Max")
        // Both answers were refused: the right answer under the wrong question, and a wrong answer
        // under the right question.
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertEquals(main.getString(R.string.answer_not_match), ShadowToast.getTextOfLatestToast())
        assertTrue(question.childFragmentManager.fragments.none { it is ForgotLockShowBottomFragment })

        // The padding and case differ from the stored rex, yet under the chosen question this
        // answer is expected to be accepted.
        answer(" REX ")
        val reveal = question.childFragmentManager.fragments.filterIsInstance<ForgotLockShowBottomFragment>().single()
        // The reveal sheet shows the code that was set earlier.
        assertEquals("123456", reveal.requireView().findViewById<TextView>(R.id.tv_lock_code)!!.text.toString())
    }

    /**
     * Checks that one right PIN leads to lock settings, where the auto-lock delay is changed and
     * the lock is disabled.
     */
    @Test
    fun withALockTheRightPinOnceOpensLockSettingsWhereTheDelayIsChangedAndTheLockTurnedOff() {
        val main = AppLaunch.main().get()
        setLockFromSettings(main, SettingsScreen.open(main), { it.binding.clPinLock }, { tapKeys(it, "123456") })
        // Settings left and opened again: the lock row asks for the PIN once, then the lock settings show.
        main.onBackPressedDispatcher.onBackPressed(); AppLaunch.idle()
        val settings = SettingsScreen.open(main)
        AppLaunch.tap(settings.rows.settingsPassword)
        val (show, screen) = lockScreen(shadowOf(main).nextStartedActivity)
        tapKeys(screen.requireView(), "123456"); AppLaunch.idle()
        assertTrue(show.get().isFinishing)
        val (lockActivity, host) = appLock(shadowOf(main).nextStartedActivity)
        val lock = current(host) as AppLockerSettingFragment
        assertFalse(lockActivity.get().isFinishing)

        // Opens the delay sheet from its row; single() fails if no sheet or more than one is
        // attached.
        fun sheet(): AutoLockBottomFragment {
            AppLaunch.tap(lock.binding.autoLock); AppLaunch.idle()
            return lock.childFragmentManager.fragments.filterIsInstance<AutoLockBottomFragment>().single()
        }
        // With nothing chosen yet, the row shows the immediate delay.
        assertEquals("Immediately", lock.binding.autoLockType.text.toString())
        // A row picks its delay: stored, shown on the lock settings row, the sheet closed.
        AppLaunch.tap(sheet().binding.fiveMinLayout); AppLaunch.idle()
        // Stored with quotes, like the lock type.
        assertEquals("\"FIVE_MIN\"", prefs.getString("autoLock", null))
        assertEquals(main.getString(R.string.After_5_min), lock.binding.autoLockType.text.toString())
        assertTrue(lock.childFragmentManager.fragments.none { it is AutoLockBottomFragment })
        // Opened again, the sheet ticks the stored delay; its check box picks another one.
        val again = sheet()
        assertTrue(again.binding.fiveMinCheckBox.isChecked && !again.binding.immediatelyCheckBox.isChecked)
        // The check box alone picks a delay, just as the whole row does.
        AppLaunch.tap(again.binding.oneMinCheckBox); AppLaunch.idle()
        assertEquals("\"ONE_MIN\"", prefs.getString("autoLock", null))
        assertEquals(main.getString(R.string.After_1_min), lock.binding.autoLockType.text.toString())

        // Disable asks first; confirming turns the lock off, and the lock row then opens the set-up.
        AppLaunch.tap(lock.binding.disableLock); AppLaunch.idle()
        // Delete is the confirm button of the dialog, reached through its binding.
        AppLaunch.tap(((ShadowDialog.getLatestDialog() as BindingDialog).binding as DialogDeleteBinding).btnDelete); AppLaunch.idle()
        assertFalse(prefs.getBoolean("APP_LOCK_ENABLED", true))
        assertEquals(main.getString(R.string.app_lock_disabled), ShadowToast.getTextOfLatestToast())
        // Nothing lies beneath the lock settings here: back closes the lock screens.
        AppLaunch.tap((current(host) as AppLockerSettingFragment).binding.actionBack); AppLaunch.idle()
        assertTrue(lockActivity.get().isFinishing)
        // Destroyed so that the next tap on the lock row starts a fresh activity.
        lockActivity.pause().stop().destroy()
        AppLaunch.tap(settings.rows.settingsPassword)
        // With the lock off, the row opens the set-up screen instead of asking for a code.
        assertTrue(current(appLock(shadowOf(main).nextStartedActivity).second) is AppLockSetupFragment)
    }

    /**
     * Checks that backing out of the lock screen over the quick add closes the quick add as well.
     */
    @Test
    fun backOnTheQuickAddsLockClosesTheQuickAddInsteadOfLeavingItUnlocked() {
        AppLaunch.main()
        // The lock state is written straight to preferences, with auto lock on, so the quick add
        // asks for the code when it starts; commit writes it before setup runs.
        prefs.edit().putBoolean("APP_LOCK_ENABLED", true).putString("LOCK_CODE", "1234").putBoolean("isAutoLockEnabled", true).commit()
        val quickAdd = Robolectric.buildActivity(AddTaskFromWidgetActivity::class.java).setup()
        AppLaunch.idle()
        // The lock screen is built from the intent that the quick add started.
        val lock = Robolectric.buildActivity(LockScreenWidgetActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppLaunch.idle()
        lock.onBackPressedDispatcher.onBackPressed(); AppLaunch.idle()
        // The quick add, back in front without the code, closes.
        quickAdd.pause().resume(); AppLaunch.idle()
        assertTrue(lock.isFinishing && quickAdd.get().isFinishing)
    }
}

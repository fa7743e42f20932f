package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.example.patternlockview.PatternLockView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen.rows
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    private fun current(host: NavHostFragment): Fragment = host.childFragmentManager.fragments.last()

    private fun tapKeys(root: View, code: String) = code.forEach { d -> findText(root, d.toString())!!.performClick(); AppLaunch.idle() }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.isClickable) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v) && v.isShown) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Draws the dots numbered 1-9 (row by row) with one finger, as a user does. */
    private fun draw(root: View, dots: String) {
        val view = find(root, PatternLockView::class.java)!!
        val cell = minOf(view.width - view.paddingLeft - view.paddingRight, view.height - view.paddingTop - view.paddingBottom) / 3f
        val points = dots.map { (it - '1').let { i -> view.paddingLeft + cell * (i % 3) + cell / 2 to view.paddingTop + cell * (i / 3) + cell / 2 } }
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, p: Pair<Float, Float>) = view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.first, p.second, 0))
        send(MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, points.last())
        AppLaunch.idle()
    }

    /** Settings → lock row → the chosen card → the code twice → the security answer. */
    private fun setLockFromSettings(main: MainActivity, settings: SettingsFragment, card: (AppLockSetupFragment) -> View, enter: (View) -> Unit) {
        settings.rows.settingsPassword.performClick()
        val lockActivity = Robolectric.buildActivity(AppLockActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppLaunch.idle()
        val host = lockActivity.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        card(current(host) as AppLockSetupFragment).performClick(); AppLaunch.idle()
        enter(current(host).requireView()); enter(current(host).requireView())
        val question = current(host) as LockerSecurityQuestionFragment
        question.binding.editText.setText("Rex")
        AppLaunch.idle()
        question.binding.button.performClick(); AppLaunch.idle()
        assertTrue(current(host) is AppLockerSettingFragment)
        lockActivity.pause().stop().destroy()
    }

    /** Opens the lock screen the intent names and returns its lock fragment. */
    private fun lockScreen(intent: android.content.Intent?): Pair<ActivityController<LockScreenShowActivity>, Fragment> {
        assertEquals(LockScreenShowActivity::class.java.name, intent?.component?.className)
        val show = Robolectric.buildActivity(LockScreenShowActivity::class.java, intent).setup()
        AppLaunch.idle()
        val host = show.get().supportFragmentManager.findFragmentById(R.id.host_container) as NavHostFragment
        return show to current(host).also { assertTrue(it is LockScreenFragment) }
    }

    @Test
    fun pinSetFromSettingsThenUnlocksOnlyWithTheRightPin() {
        val main = AppLaunch.main().get()
        val settings = SettingsScreen.open(main)
        setLockFromSettings(main, settings, { it.binding.clPinLock }) { tapKeys(it, "123456") }
        assertEquals(true, prefs.getBoolean("APP_LOCK_ENABLED", false))
        assertEquals("123456", prefs.getString("LOCK_CODE", null))
        assertEquals("rex", prefs.getString("securityAnswer", null))

        // With the lock on, the same row asks for the code first.
        settings.rows.settingsPassword.performClick()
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
        setLockFromSettings(main, settings, { it.binding.clPattern }) { draw(it, "1236") }
        assertEquals("\"PATTERN\"", prefs.getString("LOCK_TYPE", null))
        assertEquals("1236", prefs.getString("LOCK_CODE", null))

        settings.rows.settingsPassword.performClick()
        val (show, screen) = lockScreen(shadowOf(main).nextStartedActivity)
        draw(screen.requireView(), "1478")
        assertTrue(AppLaunch.visibleTexts(screen.requireView()).contains(main.getString(R.string.try_again)))
        assertFalse(show.get().isFinishing)
        draw(screen.requireView(), "1236")
        assertTrue(show.get().isFinishing)
    }

    @Test
    fun forgotLockShowsTheCodeOnlyForTheRightAnswer() {
        val main = AppLaunch.main().get()
        val settings = SettingsScreen.open(main)
        setLockFromSettings(main, settings, { it.binding.clPinLock }) { tapKeys(it, "123456") }
        settings.rows.settingsPassword.performClick()
        val (show, screen) = lockScreen(shadowOf(main).nextStartedActivity)
        screen.requireView().findViewById<View>(R.id.fallback_layout)!!.performClick(); AppLaunch.idle()
        val host = show.get().supportFragmentManager.findFragmentById(R.id.host_container) as NavHostFragment
        val question = current(host) as LockerSecurityQuestionFragment
        assertTrue(question.isConfirm)

        question.binding.editText.setText("Max"); AppLaunch.idle()
        question.binding.button.performClick(); AppLaunch.idle()
        assertEquals(main.getString(R.string.answer_not_match), ShadowToast.getTextOfLatestToast())
        assertTrue(question.childFragmentManager.fragments.none { it is ForgotLockShowBottomFragment })

        question.binding.editText.setText(" REX "); AppLaunch.idle()
        question.binding.button.performClick(); AppLaunch.idle()
        val reveal = question.childFragmentManager.fragments.filterIsInstance<ForgotLockShowBottomFragment>().single()
        assertEquals("123456", reveal.requireView().findViewById<TextView>(R.id.tv_lock_code)!!.text.toString())
    }

    @Test
    fun goingToBackgroundLocksOnReturnAfterTheDelayAndTheSplashShowsTheLockFirst() {
        val mainController = AppLaunch.main()
        val main = mainController.get()
        setLockFromSettings(main, SettingsScreen.open(main), { it.binding.clPinLock }) { tapKeys(it, "123456") }
        assertFalse(prefs.getBoolean("isAutoLockEnabled", false))

        // In the background the countdown runs (the default delay is immediate) and then marks the
        // app locked; returning shows the lock screen over the app.
        mainController.pause().stop()
        AppLaunch.idle(2)
        val locked = (1..500).any { AppLaunch.idle(); Thread.sleep(10); prefs.getBoolean("isAutoLockEnabled", false) }
        assertTrue(locked)
        while (shadowOf(app).nextStartedActivity != null) Unit
        mainController.start().resume()
        AppLaunch.idle()
        assertEquals(LockScreenShowActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // A restart goes through the splash, which opens the lock screen before anything else;
        // the right PIN lets the start-up go on.
        mainController.pause().stop().destroy()
        val splash = Robolectric.buildActivity(SplashMainActivity::class.java).setup()
        AppLaunch.idle()
        val (_, screen) = lockScreen(shadowOf(app).nextStartedActivity)
        tapKeys(screen.requireView(), "123456"); AppLaunch.idle(5)
        assertFalse(prefs.getBoolean("isAutoLockEnabled", false))
        assertTrue(splash.get().isFinishing || shadowOf(splash.get() as Activity).nextStartedActivity != null)
    }
}

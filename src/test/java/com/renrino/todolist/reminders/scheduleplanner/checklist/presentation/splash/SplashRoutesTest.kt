package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashRoutesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    private val dayPrefs get() = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /** Opens the launcher splash and returns it once its start-up code has run. */
    private fun splash(): SplashMainActivity =
        Robolectric.buildActivity(SplashMainActivity::class.java).setup().get().also { AppLaunch.idle() }

    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun firstRunGetStartedOpensPremiumWhoseCloseOpensMain() {
        val splash = splash()
        val getStarted = splash.findViewById<View>(R.id.permission_description)!!
        assertTrue(getStarted.isShown)
        // The one-time wipe ran and the first-run defaults were written after it.
        assertTrue(prefs.getBoolean("CLEAR_APP_DATA", false))
        assertEquals(600_000L, prefs.getLong("SNOOZE_TIME", 0))
        assertTrue(prefs.contains("THEME_KEY") && prefs.contains("TIME_FORMAT"))
        // No countdown moves on by itself before Get Started.
        AppLaunch.idle(15)
        assertEquals(null, next(splash))

        getStarted.performClick()
        AppLaunch.idle()
        assertTrue(prefs.getBoolean("GET_STARTED", false))
        val premium = next(splash)!!
        assertEquals(PremiumActivity::class.java.name, premium.component!!.className)
        assertTrue(dayPrefs.getBoolean("premium_scr_viewed", false))

        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, premium).setup().get()
        AppLaunch.idle()
        paywall.findViewById<View>(R.id.iv_close)!!.performClick()
        AppLaunch.idle()
        // No language native ad loads, so the route skips the language screen.
        assertEquals(MainActivity::class.java.name, next(paywall)!!.component!!.className)
        assertTrue(paywall.isFinishing)
        assertFalse(prefs.getBoolean("IS_USER_PREMIUM", false))
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import ads.AppOpenController
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenShowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit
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

    /**
     * Opens the splash and waits until it has proceeded: remote config and consent settle off the
     * main thread first. On a later launch its countdown has then started.
     */
    private fun launch(): SplashMainActivity = splash().also { waitUntil { it.hasProceeded } }

    private fun waitUntil(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Runs the countdown, which started within the launch's first second: nothing moves on a
     * second before [seconds] have passed, the next screen opens once they have.
     */
    private fun countdown(splash: SplashMainActivity, seconds: Long): String {
        AppLaunch.idle(seconds - 2)
        assertNull(next(splash))
        AppLaunch.idle(3)
        return next(splash)!!.component!!.className
    }

    /** Opens MainActivity as the splash does and reads its category tabs once Room has answered. */
    private fun homeTabs(): List<String> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { AppLaunch.visibleTexts(tabs).isNotEmpty() }
        repeat(20) { AppLaunch.idle(); Thread.sleep(10) }
        return AppLaunch.visibleTexts(tabs)
    }

    private val connectivity get() = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    private fun online(on: Boolean) = connectivity.setDefaultNetworkActive(on)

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

        AppLaunch.tap(getStarted)
        AppLaunch.idle()
        assertTrue(prefs.getBoolean("GET_STARTED", false))
        val premium = next(splash)!!
        assertEquals(PremiumActivity::class.java.name, premium.component!!.className)
        assertTrue(dayPrefs.getBoolean("premium_scr_viewed", false))

        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, premium).setup().get()
        AppLaunch.idle()
        AppLaunch.tap(paywall.findViewById<View>(R.id.iv_close)!!)
        AppLaunch.idle()
        // Robolectric's own network has no internet access: no language native ad is asked for,
        // so the route skips the language screen.
        assertEquals(MainActivity::class.java.name, next(paywall)!!.component!!.className)
        assertTrue(paywall.isFinishing)
        assertFalse(prefs.getBoolean("IS_USER_PREMIUM", false))
    }

    @Test
    fun secondRunKeepsTheFirstRunsDataAndItsCountdownShowsTheInterstitialThenGoesOn() {
        AppLaunch.online()
        val first = launch()
        // The consent flow ran (the consent stand-in needs no form) and its answer is stored.
        assertTrue(prefs.getBoolean("CONSENT_AD", false))
        AppLaunch.tap(first.findViewById<View>(R.id.permission_description)!!)
        AppLaunch.idle()
        assertEquals(PremiumActivity::class.java.name, next(first)!!.component!!.className)
        assertEquals(listOf("Bookmark", "All", "Work", "Shopping", "Personal"), homeTabs())
        // The user changes a setting after the first run.
        prefs.edit().putLong("SNOOZE_TIME", 300_000L).commit()

        val second = launch()
        assertTrue(second.findViewById<View>(R.id.ad_notice)!!.isShown)
        // The paywall was seen today (the stored day and viewed flag), so the countdown skips it; no
        // language was picked yet and its native ad has loaded, so the language screen opens.
        assertFalse(AppOpenController.adsEnabled)
        assertEquals(LanguageScreenActivity::class.java.name, countdown(second, 10))
        // The splash interstitial was shown and dismissed: the rest of start-up ran (onCreate2).
        assertTrue(AppOpenController.adsEnabled)
        assertEquals(300_000L, prefs.getLong("SNOOZE_TIME", 0))
        // The default categories went in once.
        assertEquals(listOf("Bookmark", "All", "Work", "Shopping", "Personal"), homeTabs())
    }

    @Test
    fun laterLaunchesRouteByTheStoredDayTheNetworkAndThePremiumFlag() {
        // A first run offline: Get Started skips the paywall and stores no day.
        online(false)
        val first = splash()
        AppLaunch.tap(first.findViewById<View>(R.id.permission_description)!!)
        AppLaunch.idle()
        assertEquals(MainActivity::class.java.name, next(first)!!.component!!.className)
        assertFalse(dayPrefs.contains("last_ad_timestamp"))

        // Online again the same day: no paywall day is stored yet, so the countdown opens it.
        online(true)
        assertEquals(PremiumActivity::class.java.name, countdown(launch(), 10))
        val shownAt = dayPrefs.getLong("last_ad_timestamp", 0)
        assertTrue(shownAt > 0 && dayPrefs.getBoolean("premium_scr_viewed", false))
        // A launch a day after it was shown opens it again.
        dayPrefs.edit().putLong("last_ad_timestamp", shownAt - TimeUnit.HOURS.toMillis(25)).commit()
        assertEquals(PremiumActivity::class.java.name, countdown(launch(), 10))

        // Paid (set by this test): a 3 s countdown with no ad notice, and never the paywall.
        prefs.edit().putBoolean("IS_USER_PREMIUM", true).commit()
        dayPrefs.edit().putLong("last_ad_timestamp", shownAt - TimeUnit.DAYS.toMillis(2)).commit()
        val paid = launch()
        assertFalse(paid.findViewById<View>(R.id.ad_notice)!!.isShown)
        assertEquals(MainActivity::class.java.name, countdown(paid, 3))
    }

    @Test
    fun autoLockHoldsTheSplashUntilTheUnlockEventAndAnUpdateCheckEndsQuietly() {
        splash()
        prefs.edit().putBoolean("isAutoLockEnabled", true).commit()
        val locked = splash()
        // The lock screen opens over the splash, which waits for it.
        val lockIntent = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenShowActivity::class.java.name, lockIntent.component!!.className)
        AppLaunch.idle(5)
        assertFalse(locked.hasProceeded)
        // The right code unlocks (AppLockTest enters one): the lock screen posts its success
        // event on the event bus, and the splash goes on from it.
        val lock = Robolectric.buildActivity(LockScreenShowActivity::class.java, lockIntent).setup().get()
        AppLaunch.idle()
        lock.onLockSuccess()
        waitUntil { locked.hasProceeded }

        // Remote config asked for an immediate update check: Play's update service is not there,
        // the check fails over to "no update" and the splash goes on.
        prefs.edit().putBoolean("isAutoLockEnabled", false).commit()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putLong("in_app_update", 2L).commit()
        val updating = launch()
        assertTrue(updating.findViewById<View>(R.id.permission_description)!!.isShown)
        assertFalse(updating.isFinishing)
    }
}

package com.example.ads_module

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A network without internet access (Robolectric's own): no ad is asked for, and the app goes on. */
@RunWith(RobolectricTestRunner::class)
class NoAdsTest {

    @Test
    fun splashAndHomeGoOnWithoutInternetAccess() {
        val app = RuntimeEnvironment.getApplication() as MainApp
        val splash = Robolectric.buildActivity(SplashMainActivity::class.java).setup().get()
        AppLaunch.idle()
        AppLaunch.tap(splash.findViewById<View>(R.id.permission_description)!!)
        AppLaunch.idle(5)
        // Get Started asks for no splash interstitial or language native ad: none is held.
        assertNull(app.adsIds.languageNative.nativeAd)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppLaunch.idle(5)
        // Home asks for no exit native ad, and it shows its categories.
        assertNull(app.adsIds.exitNative.nativeAd)
        assertEquals(true, AppLaunch.visibleTexts(main.window.decorView).contains("Work"))
        assertEquals(false, main.isFinishing)
        assertEquals(true, shadowOf(splash).nextStartedActivity != null)
    }
}

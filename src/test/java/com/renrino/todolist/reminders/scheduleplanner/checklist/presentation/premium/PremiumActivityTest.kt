/*
 * Checks that the premium icon in the home header starts PremiumActivity. It also checks that the
 * paywall, with no billing products available under Robolectric, leaves the user unpaid. The
 * paywall is built from the captured intent. Continue, the two plan rows and back are then tried
 * in that order. The premium flag is read from the app-package preferences.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.MainScreenBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homePremiumEntryOpensPaywallThatLeavesTheUserUnpaid() {
        val main = AppLaunch.main().get()
        // Reaches home as the nav host's primary navigation fragment, then casts its binding to
        // MainScreenBinding to get at the header icon.
        val host = main.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        AppLaunch.tap((home.binding as MainScreenBinding).headerItem.icon)
        AppLaunch.idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, intent.component!!.className)

        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        // idle(2) gives billing setup callbacks time to run before the product is checked.
        AppLaunch.idle(2)
        assertTrue(AppLaunch.visibleTexts(paywall.window.decorView).containsAll(listOf("Go Premium", "Subscribe")))
        // Billing has no Play Store here: no product arrives, so Subscribe starts no purchase.
        assertNull(paywall.yearlyProduct)
        AppLaunch.tap(paywall.findViewById<View>(R.id.btn_continue)!!)
        AppLaunch.idle()
        assertNull(shadowOf(paywall).nextStartedActivity)
        // The premium flag defaults to false here, so the assertion also holds if the flag was
        // never written.
        assertFalse(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("IS_USER_PREMIUM", false))

        // Weekly hides the yearly plan's billing note; Yearly brings it back.
        AppLaunch.tap(paywall.findViewById<View>(R.id.ll_monthly)!!)
        assertFalse(AppLaunch.visibleTexts(paywall.window.decorView).contains("Billed through Google Play"))
        AppLaunch.tap(paywall.findViewById<View>(R.id.ll_yearly)!!)
        assertTrue(AppLaunch.visibleTexts(paywall.window.decorView).contains("Billed through Google Play"))

        // Back leaves for the main screen, as the close button does.
        paywall.onBackPressed()
        AppLaunch.idle()
        assertTrue(paywall.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)
    }
}

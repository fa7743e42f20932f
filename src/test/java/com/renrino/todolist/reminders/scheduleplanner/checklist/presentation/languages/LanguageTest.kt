/*
 * Exercises language selection under Robolectric along two routes. The first is the first-run flow
 * from splash through the paywall to LanguageScreenActivity. The second is the language sheet
 * opened from Settings. Robolectric does not start activities by itself, so each one is built by
 * hand from the captured nextStartedActivity intent. Results are read from two preference files,
 * the app-package file for the first-run flag and the LocaleHelper file for the chosen language.
 * They are then confirmed on the recreated activity's locale and layout direction.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen
import locale.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * Application context the tests use to read SharedPreferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Searches depth-first for the first TextView whose text matches exactly, and returns null if
     * none does. Rows scrolled out of view are not attached, so they cannot be found.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the list row showing [name]: its card holds the click. */
    private fun pick(root: View, name: String) {
        var row: View = find(root, name)!!
        // Climbs up the parents until one has a click listener. If none has one, the cast of a
        // non-View parent throws and the test fails.
        while (!row.hasOnClickListeners()) row = row.parent as View
        AppLaunch.tap(row)
        AppLaunch.idle()
    }

    @Test
    fun firstRunPaywallCloseOpensTheLanguageScreenWithItsAdWhosePickOpensMainRightToLeft() {
        // Get Started asks for the language native ad; the paywall's close then routes here.
        val splash = AppLaunch.splash().get()
        // The tap on permission_description acts as Get Started here; idle(2) gives the work it
        // starts two passes.
        AppLaunch.tap(splash.findViewById<View>(R.id.permission_description)!!)
        AppLaunch.idle(2)
        // Builds the paywall from the intent the splash started.
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        AppLaunch.idle()
        AppLaunch.tap(paywall.findViewById<View>(R.id.iv_close)!!)
        AppLaunch.idle()
        // On first run, closing the paywall must start LanguageScreenActivity.
        val route = shadowOf(paywall).nextStartedActivity
        assertEquals(LanguageScreenActivity::class.java.name, route.component!!.className)
        val screen = Robolectric.buildActivity(LanguageScreenActivity::class.java, route).setup().get()
        AppLaunch.idle()
        // The loaded (blank) native ad is shown in its container.
        val ad = screen.binding.nativeAdContainer
        assertEquals(View.VISIBLE, ad.visibility)
        // The ad counts as shown only if its inflated NativeAdView is the container's first child.
        assertTrue(ad.getChildAt(0) is NativeAdView)
        // Five languages; on Robolectric's small screen the ad leaves room for the first rows, and
        // the user scrolls to Arabic.
        assertEquals(5, screen.binding.rvLocale.adapter!!.itemCount)
        assertTrue(AppLaunch.visibleTexts(screen.window.decorView).contains("English"))
        // Scrolls so the Arabic row is laid out, because pick searches attached views only.
        screen.binding.rvLocale.scrollToPosition(2)
        AppLaunch.idle()
        pick(screen.window.decorView, "Arabic")
        AppLaunch.tap(screen.findViewById<View>(R.id.frame_next)!!)
        AppLaunch.idle()
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        // LANG_SET in the app-package preferences marks the first-run language step as done.
        assertTrue(prefs.getBoolean("LANG_SET", false))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The language screen must finish after it starts MainActivity.
        assertTrue(screen.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        AppLaunch.idle()
        // Choosing Arabic must give the new MainActivity the locale language "ar" and a
        // right-to-left layout.
        assertEquals("ar", main.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
    }

    @Test
    fun languageChosenInSettingsIsSavedAndMainRecreatesInIt() {
        val controller = AppLaunch.main()
        val main = controller.get()
        val settings = SettingsScreen.open(main)
        val binding = settings.binding as FragmentSettingsBinding
        // Before any change, settingWeekLabel shows the current language name.
        assertEquals("English", binding.settingWeekLabel.text.toString())

        AppLaunch.tap(binding.settingsLanguage)
        AppLaunch.idle()
        // Finds the sheet among the settings fragment's children; single() fails if there are none
        // or more than one.
        val sheet = settings.childFragmentManager.fragments.filterIsInstance<LanguageBottomFragment>().single()
        val root = sheet.binding!!.root
        assertTrue(AppLaunch.visibleTexts(root).containsAll(listOf("Done", "English", "French", "Arabic")))
        pick(root, "French")
        // tvCancel acts as Done: tapping it applies the picked row.
        AppLaunch.tap(sheet.binding!!.tvCancel)
        AppLaunch.idle()

        // MainActivity was recreated in French, and the choice is kept for the next start.
        assertTrue(main.isDestroyed)
        assertEquals("fr", controller.get().resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_LTR, controller.get().window.decorView.layoutDirection)
        // The choice is stored in a preferences file named after LocaleHelper's class, under a
        // fixed key.
        val stored = app.getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        assertEquals("fr", stored.getString("Locale.Helper.Selected.Language", null))

        // Back home, the sheet opened again shows French checked; Done with no row tapped keeps it.
        pick(controller.get().window.decorView, "Retour")
        val again = SettingsScreen.open(controller.get())
        AppLaunch.tap((again.binding as FragmentSettingsBinding).settingsLanguage)
        AppLaunch.idle()
        AppLaunch.tap(again.childFragmentManager.fragments.filterIsInstance<LanguageBottomFragment>().single().binding!!.tvCancel)
        AppLaunch.idle()
        // When the stored language is already selected, Done shows a toast and leaves the stored
        // value unchanged.
        assertEquals("Language already selected", ShadowToast.getTextOfLatestToast())
        assertEquals("fr", stored.getString("Locale.Helper.Selected.Language", null))
    }

    @Test
    fun frenchChosenInSettingsShowsHomeInFrenchAndEnglishBringsItBack() {
        val controller = AppLaunch.main()
        // Picks the language in Settings; MainActivity recreates on Settings, whose back leads home.
        fun homeTextsIn(name: String, back: String): List<String> {
            val settings = SettingsScreen.open(controller.get())
            AppLaunch.tap((settings.binding as FragmentSettingsBinding).settingsLanguage)
            AppLaunch.idle()
            val sheet = settings.childFragmentManager.fragments.filterIsInstance<LanguageBottomFragment>().single()
            pick(sheet.binding!!.root, name)
            AppLaunch.tap(sheet.binding!!.tvCancel)
            AppLaunch.idle()
            pick(controller.get().window.decorView, back)
            return AppLaunch.visibleTexts(controller.get().window.decorView)
        }
        // Home's header and chip (the All category) and its permission banner, in French.
        assertTrue(homeTextsIn("French", "Retour").containsAll(listOf("Tout", "Autoriser les notifications")))
        val english = homeTextsIn("English", "Back")
        // Checks both that the English strings appear and that the French one is gone.
        assertTrue(english.containsAll(listOf("All", "Allow notifications")) && "Tout" !in english)
    }
}

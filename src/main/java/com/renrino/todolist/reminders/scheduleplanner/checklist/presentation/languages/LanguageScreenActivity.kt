/*
 * Shows the language list and hands the chosen language to the app before opening MainActivity.
 * setupViews fills the adapter from d_2.languages and preselects the saved language or the
 * d_2.defaultLanguage value. It routes row taps, back presses and the next button through
 * dispatcher objects, and starts a native ad load. onDestroy releases that ad by the same adKey.
 * onLanguageConfirmed saves the language, applies its locale, records "LANG_SET" through
 * separatePreferences, then starts MainActivity and finishes this screen, in that order.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages

import android.content.Intent
import android.os.Build
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.activity.ActionDispatcher
import app.activity.InjectableActivity
import app.activity.ViewClickDispatcher
import app.callbacks.MultiTypeCallback
import app.language.DialogActionHandler
import app.language.LanguageItem
import app.language.LanguageScreenAction
import app.presentation.AdConfig
import com.bumptech.glide.d_2
import com.example.ads_module.data.NativeAdInfo
import com.example.ads_module.presentation.AdViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.applyEdgeToEdgeInsets
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setStatusBarColor2
import app.ui.binding.ActivityLanguageScreenBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import java.util.Locale
import androidx.activity.addCallback

class LanguageScreenActivity : InjectableActivity<ActivityLanguageScreenBinding>(
    ActivityLanguageScreenBinding::inflate, 5
) {

    val settingsViewModel: SettingViewModel by viewModels()

    val adViewModel: AdViewModel by viewModels()

    /**
     * Built on first use through LanguageScreenAction and cast, so the cast fails at that point if
     * a different adapter comes back.
     */
    private val adapter: LanguageScreenAdapter by lazy { LanguageScreenAction(this, 0).invoke() as LanguageScreenAdapter }

    /**
     * Read by onLanguageConfirmed first. While it stays null, the saved or default language is
     * used instead.
     */
    var selectedLanguage: LanguageItem? = null

    /**
     * The screen's binding, inflated by the base activity, typed for this screen.
     */
    val binding: ActivityLanguageScreenBinding
        /**
         * A property named binding would compile to getBinding(), clashing with the inherited
         * getter. The JVM name avoids that, and the getter casts the base binding to this screen's
         * type.
         */
        @JvmName("getLanguageScreenBinding") get() = getBinding() as ActivityLanguageScreenBinding

    override fun setupViews() {
        // Edge-to-edge and the inset padding further down are both gated on API 35+, so they are
        // always applied together.
        if (Build.VERSION.SDK_INT >= 35) enableEdgeToEdge()
        setStatusBarColor2(this, R.color.background_color)
        logFirebaseEvent("lang_screen_shown", "lang_screen_shown")

        // Back presses are handled by this callback, tied to the activity's lifecycle, instead of
        // the default finish.
        onBackPressedDispatcher.addCallback(
            this
        ) {
            ActionDispatcher(LanguageScreenAction(this@LanguageScreenActivity, 1), 13).invoke(this)
        }

        //To handle padding of edge of edge.
        if (Build.VERSION.SDK_INT >= 35) {
            applyEdgeToEdgeInsets(this, binding.root)
        }

        binding.rvLocale.adapter = adapter
        // Turned on before the selected item and rows are assigned.
        adapter.hasSelection = true

        // With no saved language, the list opens with the d_2.defaultLanguage value selected.
        val currLanguage = settingsViewModel.getLanguageLocale() ?: d_2.defaultLanguage(this)
        // Set before the list is filled, so rows bound from it compare against this item from the
        // start.
        adapter.selectedItem = currLanguage
        adapter.setItems(d_2.languages(this))

        adapter.listener = DialogActionHandler(this, 0)

        binding.frameNext.setOnClickListener(ViewClickDispatcher(this, 20))

                val event: NativeAdInfo = (applicationContext as MainApp).adsIds.languageNativeAd
                // Kotlin's `and` evaluates both calls. An ad may be requested only when hasNetwork
                // is true and a_2.R is false.
                event.canRequestAd =
                    android.support.v4.media.session.a_2.hasNetwork(this) and !android.support.v4.media.session.a_2.R(this)
                event.isRemoteConfig = adViewModel.remoteConfigModel.adConfigModel.languageNative.show
                // A non-blank remote id is used. A null or blank one falls back to the fixed id.
                event.adUnitId =
                    adViewModel.remoteConfigModel?.adConfigModel?.languageNative?.id?.takeIf { it.isNotBlank() }
                        ?: "ca-app-pub-0000000000000000/0000000000"

                // The middle callback forwards the index and ads it receives to a
                // MultiTypeCallback. The other two take no arguments.
                adViewModel.loadNativeAd(
                    event,
                    false,
                    { LanguageScreenAction(this, 2).invoke() },
                    { adIndex, ads -> MultiTypeCallback(this, 9).invoke(adIndex, ads) },
                    { LanguageScreenAction(this, 3).invoke() }
                )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same languageNativeAd entry as setupViews, so the ad loaded there is the one
        // destroyed.
        adViewModel.destroyNativeAd((applicationContext as MainApp).adsIds.languageNativeAd.adKey)
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun onLanguageConfirmed(activity: LanguageScreenActivity) {
            logMessage("languageImageCheck")
            logFirebaseEvent("lang_tick_btn_clicked", "lang_tick_btn_clicked")

            //Assign the new selected language here..
            val language = activity.selectedLanguage ?: activity.settingsViewModel.getLanguageLocale() ?: d_2.defaultLanguage(activity)
            activity.settingsViewModel.setLanguageLocale(language)

            // Falls back to English when the chosen item or its locale is null.
            val locale = language?.locale ?: Locale.ENGLISH
            // No recreate is needed, since this activity finishes right after MainActivity starts.
            activity.setAppLocale(locale, recreate = false)

            logMessage("locale: $locale, isFromSetting: false")
            activity.settingsViewModel.separatePreferences("LANG_SET")
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing removes this screen from the back stack, so going back from MainActivity
            // does not return here.
            activity.finish()
        }
    }

}

/** The language screen's native ad. */
private val AdConfig.languageNativeAd: NativeAdInfo
    get() = languageNative

/** Whether remote config lets the ad show. */
private var NativeAdInfo.isRemoteConfig: Boolean
    get() = remoteConfig
    set(value) {
        // Writes straight through to remoteConfig. Reading isRemoteConfig returns the same field.
        remoteConfig = value
    }

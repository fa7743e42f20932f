/*
 * Runs the launch screen and routes the user to the premium, language or main screen. onPostCreate
 * does first-run setup, opens the lock screen if auto lock is on, and otherwise runs
 * SplashStartupTask. fetchRemoteConfig hands update states to SplashFlowCollector, and
 * proceedSplash then either waits for Get Started on a first run or loads ads and starts a
 * countdown. openNextScreen leads to navigateNext, which picks one screen, finishes this activity
 * and asks for the splash interstitial. The shared flags hasProceeded and isTimerRunning keep
 * proceedSplash single-shot and let onResume restart a countdown that onPause stopped.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import ads.AppOpenController
import app.ui.binding.SplashBinding
import app.activity.ViewClickDispatcher
import com.example.ads_module.consent.AdConsentManager
import com.example.ads_module.data.AdsRepoImpl
import com.example.ads_module.isNetworkAvailable
import com.example.ads_module.presentation.AdViewModel
import com.google.android.play.core.install.model.ActivityResult
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DefaultTaskTime
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DueDate
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Themes
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.eventbus.MessageEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AutoLockWrapper
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.CustomLinkMovementMethod
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.OncePerDayManager
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.applyEdgeToEdgeInsets
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isActivityOnTop
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isNetworkConnected
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setStatusBarColor2
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenShowActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingViewModel
import kotlinx.coroutines.launch
import app.splash.AnimationListener
import app.splash.SplashFlowCollector
import launcher.SplashBaseActivity
import launcher.SplashCountDownTimer
import app.snooze.ui.ActionClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.getPreferences
import snooze.setSnoozeTime
import app.presentation.NotificationConstants
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.activity.addCallback
import kotlinx.coroutines.Dispatchers

class SplashMainActivity : SplashBaseActivity() {
    val settingsViewModel: SettingViewModel by viewModels()

    val splashViewModel: SplashViewModel by viewModels()
    private val adViewModel: AdViewModel by viewModels()

    private val mainApp: MainApp by lazy { application as MainApp }
    private val billingViewModel: BillingViewModel by viewModels()
    private val binding: SplashBinding by lazy { SplashBinding.inflate(layoutInflater) }

    private var countDownTimer: CountDownTimer? = null
    private var isTimerRunning: Boolean = false

    /**
     * The initial value only reaches the onPostCreate log. startSplashTimer replaces it before
     * creating the countdown: 3 seconds when a_2.R returns true, 10 seconds otherwise.
     */
    private var splashDelay = if (Build.MODEL == "Infinix X665E") 13_000L else 10_000L

    @Inject
    lateinit var adConsentManager: AdConsentManager
    /**
     * Created in onCreate and null before that. navigateNext treats a null manager as the premium
     * screen not being allowed.
     */
    private var oncePerDayManager: OncePerDayManager? = null
    var isSplashReady = false
    /**
     * Guards proceedSplash so repeated calls do nothing. onPostCreate resets it to false.
     */
    var hasProceeded = false

    /**
     * Each call creates a fresh countdown for the whole delay. A restart from onResume therefore
     * begins again at the full 3 or 10 seconds, not at the time that was left. It sets
     * isTimerRunning, which onPause and cancelTimer clear.
     */
    private fun startSplashTimer() {
        makeVisible(binding.loadingView)
        android.support.v4.media.session.a_2.hasNetwork(this)
        // The ad notice shows only with a network and when a_2.R returns false.
        if (isNetworkAvailable(this) && !android.support.v4.media.session.a_2.R(this)) makeVisible(binding.adNotice)
        splashDelay = if (android.support.v4.media.session.a_2.R(this)) 3_000L else 10_000L
        countDownTimer = SplashCountDownTimer(this@SplashMainActivity, splashDelay).start()
        isTimerRunning = true
    }

    private fun applyDefaultSettings() {
        setSnoozeTime(this, TimeUnit.MINUTES.toMillis(10L))
        settingsViewModel.setTimeFormat(TimeFormat.SYS_DEFAULT)
        com.bumptech.glide.c_2.saveDueDate(this, DueDate.TODAY)
        android.support.v4.media.session.a_2.saveDefaultTaskTime(this, DefaultTaskTime.ONE_HOURS)
        com.google.android.play.core.appupdate.c_2.saveReminderAt(this, ReminderAt.FIVE_MINUTES)
        settingsViewModel.setTheme(Themes.SYSTEM)
        settingsViewModel.setNotificationUpdate(true)
    }

    /**
     * Picks exactly one next screen, starts it and finishes this activity, then asks the ad view
     * model for the splash interstitial. The order of checks decides: premium comes before the
     * language screen, which comes before the main screen.
     */
    private fun navigateNext() {
        AdsRepoImpl.enableNativeAd()

        // The premium screen may be shown once a day; the viewed flag resets after a day has passed
        val canShowPremium = oncePerDayManager?.let { manager ->
            manager.premiumScreenViewedKey.let { key ->
                val currentTimestamp = System.currentTimeMillis()
                // A missing timestamp reads as 0, so the elapsed time is huge and counts as more
                // than a day. Example: shown 5 hours ago gives toDays = 0, so the viewed flag
                // decides. That flag was set true when the screen was shown, so the result is
                // false.
                val lastShownTimestamp = manager.preferences.getLong(manager.lastAdTimestampKey, 0L)

                val elapsedTime = currentTimestamp - lastShownTimestamp

                // Once a full day has passed, the viewed flag is cleared here, so the premium
                // screen is allowed again.
                if (TimeUnit.MILLISECONDS.toDays(elapsedTime) >= 1) {
                    manager.preferences.edit { putBoolean(key, false) }
                    true
                } else !manager.preferences.getBoolean(key, false)
            }
        } ?: false

        // A connection and a_2.R returning false are also required. If any of these fails, the
        // choice falls through to the language or main screen.
        val shouldNavigateToPremium =
            canShowPremium && isNetworkConnected(this) && !android.support.v4.media.session.a_2.R(this)

        when {
            shouldNavigateToPremium -> {
                NotificationConstants.isEnabled = true
                // The timestamp and viewed flag are written before leaving. A later launch within
                // the same day finds the flag set and does not come here.
                oncePerDayManager?.let { manager ->
                    manager.preferences.edit {
                        putLong(manager.lastAdTimestampKey, System.currentTimeMillis())
                        putBoolean(manager.premiumScreenViewedKey, true)
                    }
                }

                startActivity(Intent(this, PremiumActivity::class.java))
                finish()
            }

            // The language screen is chosen only while LANG_SET is false and the language native
            // ad requested in loadAds has actually loaded. Without a loaded ad the user goes to
            // the main screen, even if no language has been set.
            !settingsViewModel.getBooleanPref("LANG_SET") && mainApp.adsIds.languageNative.nativeAd != null -> {
                startActivity(Intent(this, LanguageScreenActivity::class.java))
                finish()
            }

            else -> {
                // One-time step: the first time this branch runs, the notification update setting
                // is turned on. notification_update_old is then committed synchronously, so later
                // launches skip the step.
                val isUpdateDone = getPreferences(this)
                    .getBoolean("notification_update_old", false)
                if (!isUpdateDone) {
                    settingsViewModel.setNotificationUpdate(true)

                    getPreferences(this).edit(commit = true) {
                        putBoolean("notification_update_old", true)
                    }
                }

                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        // Runs after startActivity and finish in every branch. The callbacks call
        // mainApp.onCreate2 only while MainApp.mainAppInitialized is false, and a show failure
        // with error code 0 never calls it. onCreate sets that flag true on a first run, so on a
        // first run none of these callbacks call it.
        adViewModel.showInterstitialAd(
            activity = this,
            adInfo = mainApp.adsIds.splashInterstitial,
            onShown = {
                logFirebaseEvent("splash_int_ad_shown", "splash_int_ad_shown")
                if (!MainApp.mainAppInitialized) {
                    mainApp.onCreate2()
                }
            },
            onSkipped = {
                logFirebaseEvent(
                    "splash_int_load_failed_not_loaded",
                    "splash_int_load_failed_not_loaded"
                )
            },
            onClicked = { logFirebaseEvent("splash_int_ad_impression", "splash_int_ad_impression") },
            onDismissed = {
                if (!MainApp.mainAppInitialized) mainApp.onCreate2()
            },
            onFailedToShow = { adError -> val errorCode = adError.code
                logMessage("onAdFailedToShow: code: $errorCode")
                if (!MainApp.mainAppInitialized && errorCode != 0) mainApp.onCreate2()
            }
        )
    }

    /**
     * Fills the splash interstitial's request settings from the remote config and loads it. The
     * language native ad is also requested, but only while LANG_SET is false, the same condition
     * navigateNext checks before opening the language screen.
     */
    private fun loadAds() {
        logMessage("RemoteConfig::loadSplashInter")
        logFirebaseEvent("splash_int_req", "splash_int_req")
        mainApp.adsIds.splashInterstitial.apply {
            // Kotlin's infix and evaluates both calls. The ad may be requested only with a network
            // and when a_2.R returns false.
            canRequestAd = android.support.v4.media.session.a_2.hasNetwork(this@SplashMainActivity) and
                !android.support.v4.media.session.a_2.R(this@SplashMainActivity)
            remoteConfig = adViewModel.remoteConfigModel.adConfigModel.splashInters.show
            // A null or blank id from the remote config falls back to the fixed id string.
            adUnitId = adViewModel.remoteConfigModel?.adConfigModel
                ?.splashInters?.id?.takeUnless { it.isBlank() } ?: "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID"
        }
        adViewModel.loadInterstitialAd(
            mainApp.adsIds.splashInterstitial,
            onAlreadyLoaded = { logFirebaseEvent("splash_int_load_success", "splash_int_load_success") }
        )

        if (!settingsViewModel.getBooleanPref("LANG_SET")) {
            // Native ads were turned off in onCreate, so they are turned back on before the
            // language ad request.
            AdsRepoImpl.enableNativeAd()
            logFirebaseEvent("lang_native_req", "lang_native_req")
            mainApp.adsIds.languageNative.apply {
                canRequestAd = android.support.v4.media.session.a_2.hasNetwork(this@SplashMainActivity) and
                    !android.support.v4.media.session.a_2.R(this@SplashMainActivity)
                remoteConfig = adViewModel.remoteConfigModel.adConfigModel.languageNative.show
                adUnitId = adViewModel.remoteConfigModel.adConfigModel
                    ?.languageNative?.id?.takeUnless { it.isBlank() } ?: "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID"
            }

            adViewModel.loadNativeAd(
                nativeAdInfo = mainApp.adsIds.languageNative,
                isPurchased = android.support.v4.media.session.a_2.R(this),
                onLoaded = { _, _ ->
                    logFirebaseEvent(
                        "lang_native_load_success",
                        "lang_native_load_success"
                    )
                },
                onFailedToLoad = { logFirebaseEvent("lang_native_load_failed", "lang_native_load_failed") },
                onClicked = { logFirebaseEvent("lang_native_ad_shown", "lang_native_ad_shown") },
                onSkipped = { logFirebaseEvent("lang_native_ad_impression", "lang_native_ad_impression") }
            )

        }
    }

    /**
     * Fetches the remote config; once it is in, the update-check state from SplashStartupTask
     * goes to SplashFlowCollector, which asks for ad consent when needed and then proceeds.
     */
    fun fetchRemoteConfig() {
        // Collection starts only inside the init callback, so SplashFlowCollector sees no update
        // state before the remote config has been fetched. It runs in lifecycleScope and stops
        // when the activity is destroyed.
        adViewModel.initRemoteConfig {
            lifecycleScope.launch {
                splashViewModel.updateFlow.collect(SplashFlowCollector(this@SplashMainActivity, 0))
            }
        }
    }

    /**
     * On a first run (GET_STARTED unset), this only wires Get Started with a listener that
     * replaces the one set in onPostCreate; no ads load and no countdown starts. Otherwise ads
     * load unless a_2.R returns true, and then the countdown starts.
     */
    fun proceedSplash() {
        if (!hasProceeded) {
            hasProceeded = true
            logMessage("Proceeding splash")
            if (!settingsViewModel.getBooleanPref("GET_STARTED")) {
                binding.btnGetStarted.setOnClickListener(
                    ActionClickListener(
                        3,
                        this,
                        binding
                    )
                )
            } else {
                if (!android.support.v4.media.session.a_2.R(this))
                    loadAds()
                startSplashTimer()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge display and its insets apply only on API 35 and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) enableEdgeToEdge()
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            applyEdgeToEdgeInsets(this, binding.root)
        setStatusBarColor2(this, R.color.white)
        isAppInForeground = false
        oncePerDayManager = OncePerDayManager(this)
        // Billing results are collected on Dispatchers.Default for as long as lifecycleScope
        // lives. Example: with tempPremium set, activeSubs 0 and consumable 1 still mark the user
        // premium. With checkDonation set, the user is a donation user only when consumable is 1.
        lifecycleScope.launch(Dispatchers.Default) {
            billingViewModel.productDetailsFlow.actionFlow.collect { billingAction ->
                when (billingAction) {
                    is BillingAction.ProcessSubscriptionStatus -> {
                        if (billingAction.tempPremium) {
                            settingsViewModel.setPremiumUser(billingAction.activeSubs == 1 || billingAction.consumable == 1)
                        }
                        if (billingAction.checkDonation) {
                            settingsViewModel.setDonationUser(billingAction.consumable == 1)
                        }
                    }

                    is BillingAction.RestoreDonationNotification -> {
                        settingsViewModel.setDonationUser(billingAction.premiumCount == 1)
                    }

                    is BillingAction.BillingClientNotReady -> {
                        logMessage("BillingAction::ClientNotReady")
                    }

                    else -> Unit
                }
            }
        }
        // True on a first run (GET_STARTED unset), which stops the interstitial callbacks in
        // navigateNext from calling mainApp.onCreate2. Once GET_STARTED is stored, it is false and
        // those callbacks may call it.
        MainApp.mainAppInitialized = !settingsViewModel.getBooleanPref("GET_STARTED")
        logFirebaseEvent("splash_screen_shown", "splash_screen_shown")
        if (isNetworkAvailable(this)) logFirebaseEvent(
            "splash_net_connected",
            "splash_net_connected"
        )
        else logFirebaseEvent("splash_no_internet", "splash_no_internet")

        adConsentManager.constructor2(this, getString(R.string.consent_pass_key))
        // An enabled callback consumes the back press, so back on the splash only logs an event
        // and does not close the screen.
        onBackPressedDispatcher.addCallback(this) {
            logFirebaseEvent("splash_nav_back", "splash_nav_back")
        }
        com.bumptech.glide.d_2.registerEvents(this)
        // Native ads stay off until loadAds or navigateNext turn them back on.
        AdsRepoImpl.disableNativeAd()
        NotificationConstants.isVisible = false
    }

    /**
     * The countdown is stopped so it cannot fire after destruction. AutoLockWrapper is re-enabled
     * because onLockEvent may have turned it off.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationConstants.isVisible = false
        cancelTimer()
        AutoLockWrapper.enabled = true
        com.bumptech.glide.d_2.unregisterEvents(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 333 is handled. Canceled and failed results both report 0 to
        // splashViewModel; RESULT_OK only logs, and any other result is ignored.
        if (requestCode == 333) {
            when (resultCode) {
                RESULT_OK -> logMessage("onActivityResult::RESULT_OK")
                RESULT_CANCELED -> {
                    logMessage("onActivityResult::RESULT_CANCELED")
                    splashViewModel.onUpdateResult(0)
                }

                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    logMessage("onActivityResult::RESULT_IN_APP_UPDATE_FAILED")
                    splashViewModel.onUpdateResult(0)
                }
            }
        }
    }

    /**
     * Delivered on the main thread through greenrobot EventBus. Only the lock success message
     * counts: it turns auto lock off and runs the startup task that onPostCreate skipped when it
     * opened the lock screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLockEvent(event: MessageEvent) {
        logMessage("SplashMainActivity::onLockEvent splash ${event.message}")
        if (event.message == getString(R.string.lock_success_event)) {
            AutoLockWrapper.enabled = false
            SplashStartupTask(this).invoke()
        }
    }

    /**
     * Pausing stops the countdown but keeps countDownTimer non-null, which lets onResume start it
     * again.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        isTimerRunning = false
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        logMessage("onPostCreate: timerCount: $splashDelay")
        logMessage("Build Manc: ${Build.MANUFACTURER} // model: ${Build.MODEL}")

        // Reset so the startup path below can reach proceedSplash again.
        hasProceeded = false
        // All stored preferences are wiped once, on the first launch
        val isAppDataCleared = getPreferences(settingsViewModel.getApplication<Application>())
            .getBoolean("CLEAR_APP_DATA", false)
        if (!isAppDataCleared) {
            getPreferences(settingsViewModel.getApplication<Application>()).edit { clear() }
            // The flag is committed synchronously after the clear, so it is stored before the
            // defaults are written.
            getPreferences(settingsViewModel.getApplication<Application>()).edit(commit = true) {
                putBoolean("CLEAR_APP_DATA", true)
            }
            // The first-run defaults go in after the wipe, so it does not remove them.
            applyDefaultSettings()
        }
        // App-open ads stay off during the splash; onResume switches them off again.
        AppOpenController.adsEnabled = false

        mainApp.destroyAds()

        val isAutoLockEnabled = getPreferences(applicationContext)
            .getBoolean("isAutoLockEnabled", false)
        logMessage("SplashMainActivity: isAutoLockEnabled: $isAutoLockEnabled")

        // With auto lock on, this opens the lock screen and returns early. The startup task,
        // policy links, Get Started listener and animation are then not set up here, and
        // onLockEvent runs the startup task after a successful unlock.
        if (isAutoLockEnabled) {
            NotificationConstants.isVisible = true
            // Avoids stacking a second lock screen when one is already on top.
            if (applicationContext.isActivityOnTop(LockScreenShowActivity::class.java)) {
                return
            }
            logMessage("LockScreen::From splash")
            // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
            applicationContext.startActivity(
                Intent(
                    applicationContext,
                    LockScreenShowActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return
        }
        SplashStartupTask(this).invoke()

        val tv1 = binding.policyText
        val tv2 = binding.lottieAnimation
        // Lets links inside the policy text respond to taps.
        tv1.movementMethod = CustomLinkMovementMethod(this)

        // Default Get Started listener; proceedSplash replaces it on a first run.
        binding.btnGetStarted.setOnClickListener(
            ViewClickDispatcher(this, 5)
        )

        tv2.playAnimation()
        val animatedVectorDrawable = tv2
        animatedVectorDrawable.addAnimatorListener(
            AnimationListener(0, this, binding)
        )
    }

    override fun onResume() {
        super.onResume()
        AppOpenController.adsEnabled = false
        // Restarts only a countdown that was paused. Before proceedSplash has created one,
        // countDownTimer is null and nothing starts.
        if (!isTimerRunning && countDownTimer != null) {
            startSplashTimer()
        }
    }

    /**
     * Used by onDestroy, prepareNextScreen and openNextScreen so the countdown cannot trigger a
     * second navigation after a manual one.
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        isTimerRunning = false
    }

    /** Observers that follow this screen's lifecycle, such as the update listener. */
    val listenerRegistry = launcher.ListenerRegistry(lifecycle)

    /**
     * Get Started was tapped: the countdown must not also move on.
     */
    fun prepareNextScreen() {
        cancelTimer()
    }

    /**
     * Get Started on the first run: the ads that proceedSplash skipped then are requested now.
     */
    fun prepareStart() = loadAds()

    /**
     * Leaves the splash for the next screen, from Get Started or when the countdown ends.
     */
    fun openNextScreen() {
        cancelTimer()
        navigateNext()
    }

    companion object {
        /** No flag set. */
        const val DEFAULT_FLAG = 0
    }
}

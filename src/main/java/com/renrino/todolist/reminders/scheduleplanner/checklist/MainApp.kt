package com.renrino.todolist.reminders.scheduleplanner.checklist

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.example.ads_module.domain.AdsRepository
import com.example.ads_module.logs
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Themes
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.showAdAfterDelay
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenShowActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.WidgetTaskAction
import ads.AppOpenController
import app.di.AdsInitListener
import app.di.SingletonComponentImpl
import app.generated.GeneratedComponentManager
import app.main.ActivityLifecycleLogger
import app.presentation.AdConfig
import app.presentation.Logger
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import javax.inject.Inject
import locale.ContextHelper
import prefs.getPreferences
import serialization.GsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt entry point; it also watches the process lifecycle so it can cancel ad setup when the app
 * goes to the background.
 */
@HiltAndroidApp
class MainApp : Application(), LifecycleObserver, GeneratedComponentManager, androidx.work.Configuration.Provider {

    /**
     * Builds the application (singleton) component on first use, from this application's context.
     */
    private val componentManager = ApplicationComponentManager {
        SingletonComponentImpl(ApplicationContextModule(this))
    }

    /**
     * The application component that Hilt's managers and the receivers' entry points reach.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * WorkManager starts on demand from this configuration (the default one) the first time it is
     * asked for, as the auto-lock countdown does when the app starts.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    private val contextHelper = ContextHelper()
    private var foregroundJob: Job? = null

    @Inject
    lateinit var adsIds: AdConfig

    companion object {
        @JvmStatic
        var mainAppInitialized = false
    }

    @Inject
    lateinit var adsRepository: AdsRepository

    lateinit var openAdHelper: AppOpenController

    private lateinit var customActivityLifeCycleOwner: ActivityLifecycleLogger
    /**
     * Every call runs the base application context through contextHelper, which brings this
     * application's configuration to the chosen locale, and returns the application itself, so
     * callers can cast it to MainApp.
     */
    override fun getApplicationContext(): Context {
        contextHelper.wrap(super.getApplicationContext())
        return super.getApplicationContext()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext, so the base context is already set when MultiDex
        // installs.
        MultiDex.install(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        // Cancels the ad SDK start-up job if it is still running; once it has finished this does
        // nothing.
        foregroundJob?.cancel()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
    }


    lateinit var widgetsHelper: () -> Any?

    override fun onCreate() {
        super.onCreate()
        // Injects the @Inject fields from the application component before anything reads them.
        val component = generatedComponent() as SingletonComponentImpl
        adsIds = component.settingsProvider.get() as AdConfig
        adsRepository = component.adMobRepoProvider.get() as AdsRepository

        // Registered first, so ON_START and ON_STOP reach this object for the rest of the process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        FirebaseApp.initializeApp(this)
        Timber.plant(Logger())
        logMessage("MainApp::onCreate")
        // Setup ActivityLifecycleLogger and register activity lifecycle callbacks and component callbacks
        customActivityLifeCycleOwner = ActivityLifecycleLogger().apply {
            // The activities named here are passed to the logger by their canonical class names.
            firstExcludedActivity = MainActivity::class.java.canonicalName
            secondExcludedActivity = LockScreenShowActivity::class.java.canonicalName
            thirdExcludedActivity = AddTaskFromWidgetActivity::class.java.canonicalName
            allowedActivity = AddExpandedWidgetTaskActivity::class.java.canonicalName
        }
        registerActivityLifecycleCallbacks(customActivityLifeCycleOwner)
        registerComponentCallbacks(customActivityLifeCycleOwner)

        // Initialize Ad SDK in a coroutine
        foregroundJob = CoroutineScope(Dispatchers.Default).launch {
            MobileAds.initialize(this@MainApp, AdsInitListener(1))
        }

        // openAdHelper is read only when the callback runs, so it must be assigned below before
        // any activity triggers it.
        customActivityLifeCycleOwner.actionCallback = {activity->
            CoroutineScope(Dispatchers.Main).launch {
                showAdAfterDelay(openAdHelper.adManager, activity)
           }
        }

        logMessage("initOpenAd::mainApp")
        // Initialize the open ad helper
        openAdHelper = AppOpenController(adsIds.openAd, this)
        // Anything other than LIGHT or DARK falls through to follow-system mode.
        val theme = GsonSerializer().deserialize(Themes::class.java, getPreferences(this).getString("THEME_KEY", null))


        when (theme) {
            Themes.LIGHT-> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            }
            Themes.DARK-> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            else->{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }



    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        contextHelper.wrap(this)
    }


    fun destroyAds() {
        // The banner view's children are removed before the view itself is destroyed.
        adsIds.homeBanner.adView?.removeAllViews()
        adsIds.homeBanner.adView?.destroy()
        adsRepository.destroyNativeAd(adsIds.homeNative.adKey)
        adsRepository.destroyNativeAd(adsIds.languageNative.adKey)
        adsRepository.destroyBannerAd(adsIds.homeBanner.adKey)
        adsRepository.destroyNativeAd(adsIds.exitNative.adKey)
        adsRepository.destroyInterstitialAd(adsIds.addTaskInterstitial.adKey)
        adsRepository.destroyInterstitialAd(adsIds.widgetInterstitial.adKey)
        // Clears the app-open ad and its flags so a later load starts from an empty state.
        val adManager = openAdHelper.adManager
        adManager.ad = null
        adManager.isLoading = false
        adManager.isShowing = false
        logs("destroy app open ad")
    }

    /**
     * The ad placements, for callers that read them through a getter call.
     */
    @JvmName("adsIdsConfig")
    fun getAdsIds(): AdConfig = adsIds

    /**
     * The rest of start-up once the splash interstitial is over (shown, dismissed or failed to
     * show): the splash turned app-open ads off and destroyed the held ads, and this lets the
     * app-open ad load and show again.
     */
    fun onCreate2() {
        AppOpenController.adsEnabled = true
    }
}

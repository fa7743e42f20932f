/*
 * Ties an app lock timer and app-open ads to the start, pause and destroy callbacks of a lifecycle
 * owner, reading all shared state from the AppOpenController it is given. On pause with app lock
 * enabled, it enqueues a one-shot CountdownWorker that carries an absolute end time computed from
 * the saved auto-lock choice. On the next start it cancels that work through the shared tag
 * "countdownWorkRequest". It may then launch the lock screen, and afterwards tries to show an
 * app-open ad. The ad manager's isShowing flag links the two phases, because a showing ad
 * suppresses the lock screen. Destroy resets the ad manager so a later start reloads.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.example.ads_module.LogType
import com.example.ads_module.isNetworkAvailable
import com.example.ads_module.logs
import com.example.ads_module.data.AdsRepoImpl
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.AutoLock
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AutoLockWrapper
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isActivityOnTop
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenShowActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.worker.CountdownWorker
import ads.AppOpenContentCallback
import ads.AppOpenController
import android.content.Context
import android.content.Intent
import android.app.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.getPreferences
import serialization.GsonSerializer

/**
 * Keeps no fields of its own: the auto-lock wrapper, ad manager, current activity and the widget
 * and splash class names all come from appState.
 */
class AppLockObserver(private val appState: AppOpenController) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    /**
     * A countdown is only scheduled when APP_LOCK_ENABLED is true. The isAutoLockEnabled flag is
     * not consulted here; onStart checks it.
     */
    override fun onPause(owner: LifecycleOwner) {
        appState.autoLock.let { autoLockWrapper ->
            logMessage("locking pause 1")
            autoLockWrapper.applicationContext.let { context ->
                if (getPreferences(context)
                        .getBoolean("APP_LOCK_ENABLED", false)
                ) {
                    logMessage("defaultLifecycleObserver::auto lock wrapper onPause")
                    // start worker for auto lock
                    logMessage("starting worker for auto lock timer")
                    // A missing "autoLock" string, or one that deserializes to null, falls back to
                    // IMMEDIATELY, giving a timeout of 0.
                    val autoLockValue =
                        getPreferences(context)
                            .let {
                                GsonSerializer().fromJson(
                                    AutoLock::class.java,
                                    it.getString("autoLock", null)
                                )
                            } ?: AutoLock.IMMEDIATELY
                    // The when is exhaustive over AutoLock, so any new enum entry needs a branch
                    // here. For example, TWO_MIN gives 2 * 60 * 1000 = 120000 ms.
                    val timeoutMillis: Long = when (autoLockValue) {
                        AutoLock.IMMEDIATELY -> 0L
                        AutoLock.ONE_MIN -> 60 * 1000L
                        AutoLock.TWO_MIN -> 2 * 60 * 1000L
                        AutoLock.FIVE_MIN -> 5 * 60 * 1000L
                        AutoLock.TEN_MIN -> 10 * 60 * 1000L
                    }
                    // The end time is stored as a wall-clock instant rather than a duration.
                    // Pausing at time t with FIVE_MIN sends t + 300000 to the worker.
                    val endTimeMillis = System.currentTimeMillis() + timeoutMillis
                    val workRequest =
                        OneTimeWorkRequestBuilder<CountdownWorker>()
                            .setInputData(
                                workDataOf("endTime" to endTimeMillis)
                            )
                            .addTag("countdownWorkRequest")
                            .build()
                    // When workManager is null the request is silently dropped and no countdown
                    // runs.
                    autoLockWrapper.workManager?.enqueue(workRequest)
                }
            }

        }
    }


    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Clearing the ad and both flags means the next onStart finds no available ad and calls loadAd
     * instead of showing a stale one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        logs("locking destroy")
        val adManager = appState.adManager
        adManager.ad = null
        adManager.isLoading = false
        adManager.isShowing = false
        logs("destroy app open ad")
    }

    /**
     * Runs in two phases: the lock screen check, then the app-open ad attempt. The !! throws if
     * currentActivity is null when the owner starts.
     */
    override fun onStart(owner: LifecycleOwner) {
        logs("locking start 2 current activity: ${appState.currentActivity}")
        appState.currentActivity!!.let {
            val activityClassName = it.javaClass.canonicalName

            // The widget and splash activities never get the lock screen. Every other activity
            // goes through the checks below.
            when (activityClassName) {
                appState.widgetClassName -> {
                    logs("lock cannot be shown at addTaskFromWidgetActivity")
                }
                appState.splashClassName -> {
                    logs("lock cannot be shown at splashActivity")
                }
                else -> {
                    appState.autoLock.let { autoLock ->
                        var isAdShowing = appState.adManager.isShowing

                        logMessage("locking start 1")
                        autoLock.applicationContext.let { context ->

                            if (getPreferences(context)
                                    .getBoolean("APP_LOCK_ENABLED", false)
                            ) {
                                // cancel worker for auto lock
                                logMessage("cancel worker for auto lock timer")
                                // Cancelling by the same tag used in onPause stops a pending
                                // countdown once the app is back. This happens whenever
                                // APP_LOCK_ENABLED is true, even if auto lock is off.
                                autoLock.workManager?.cancelAllWorkByTag("countdownWorkRequest")

                                if (getPreferences(context)
                                        .getBoolean("isAutoLockEnabled", false)
                                ) {
                                    // Both the static AutoLockWrapper switch and the ad repository
                                    // must allow other content, otherwise the lock screen is
                                    // skipped.
                                    if (AutoLockWrapper.enabled && !AdsRepoImpl.isDisabledOtherContentOnInterstitialAds()) {

                                        // Checked so that returning while the lock screen is
                                        // already on top does not stack a second copy.
                                        val isMyActivityRunning = isActivityOnTop(context, LockScreenShowActivity::class.java)
                                        logMessage("locking: isMyActivityRunning: $isMyActivityRunning")

                                        // isAdShowing was read before the checks, so an ad marked
                                        // showing by an earlier start keeps the lock screen from
                                        // opening.
                                        if (isAdShowing) {
                                            logMessage("locking::ad is showing, can not launch lock screen ${isAdShowing}")
                                        } else {
                                            if (!isMyActivityRunning) {
                                                logMessage("LockScreen>>from Autolock wrapper")
                                                // The context comes from the wrapper rather than
                                                // from an activity, so FLAG_ACTIVITY_NEW_TASK is
                                                // added to start the lock activity from it.
                                                context.startActivity(
                                                    Intent(
                                                        context,
                                                        LockScreenShowActivity::class.java
                                                    ).addFlags(
                                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                    )
                                                )
                                                logMessage("auto lock is enabled can launch lock screen")
                                            }

                                        }
                                    } else {
                                        logMessage("auto lock will not show as it is disabled")
                                    }
                                } else {
                                    logMessage("auto lock is not enabled can not launch lock screen")
                                }
                            }
                        }
                    }
                }
            }
        }


        // Whether any task of this app is in the recent tasks list
        val isInRecentList = appState.currentActivity?.let {
            val isGoneToBackground = isAppInForeground
            // Matches recent tasks by package name. The resulting Boolean, which is null when
            // there is no current activity, is only logged and does not change what onStart does.
            it.getSystemService(Context.ACTIVITY_SERVICE)
                .let { am ->
                    (am as ActivityManager).getRecentTasks(
                        Integer.MAX_VALUE,
                        ActivityManager.RECENT_IGNORE_UNAVAILABLE
                    )
                        .any { task ->
                            task.baseIntent.component?.packageName == it.packageName
                        }
                }
        }
        logs("isInRecentList: $isInRecentList")


        // Asserts non-null again. The widget activity is excluded from ads here, while splash and
        // PremiumActivity are excluded later, at the check before isShowing is set.
        val currentActivityClassName = appState.currentActivity!!.javaClass.canonicalName
        when (currentActivityClassName) {
            appState.widgetClassName -> {
            }
            else -> {
                appState.currentActivity?.let {
                    // Inside run, isShowing, isAdAvailable, loadAd and ad belong to the ad
                    // manager. Each return exits onStart itself, not just this block.
                    appState.adManager.run {
                        val controller = appState
                        if (isShowing) {
                            logs("The app open ad is already showing.", LogType.INFO)
                            return
                        }
                        // With no ad ready, a load is started for a later start and nothing is
                        // shown now.
                        if (!isAdAvailable()) {
                            logs("The app open ad is not ready yet.", LogType.INFO)
                            loadAd(it)
                            return
                        }
                        logs("Will show ad.")
                        // The callback is attached before the remaining gates, so it is set on the
                        // ad even when one of the checks below returns.
                        ad?.fullScreenContentCallback = AppOpenContentCallback(this, {}, it)
                        // Gates in order: remote config, network, purchase, the global ads switch,
                        // then the splash and premium screens. Any one of them failing ends the
                        // attempt.
                        if (!controller.openAdInfo.remoteConfig) {
                            logs("open Ad disabled by remote config")
                            return
                        }
                        if (!isNetworkAvailable(controller.app.applicationContext)) {
                            logs("Unable to show open ad due to network unavailable", LogType.INFO)
                            return
                        }
                        if (controller.openAdInfo.purchase) {
                            logs("App is Purchased")
                            return
                        }
                        if (!AppOpenController.adsEnabled) {
                            logs("open ad is disabled")
                            return
                        }
                        if (controller.currentActivity!=null && (controller.currentActivity!!.javaClass.canonicalName == controller.splashClassName || controller.currentActivity is PremiumActivity)) {
                            logs("ad cannot show as activity is present")
                            return
                        }
                        // Setting isShowing before the delayed show makes a repeated onStart
                        // return early at the isShowing check. It also makes the lock phase treat
                        // the ad as showing.
                        isShowing = true
                        // A new main-thread scope is created per start. showAdAfterDelay receives
                        // the ad manager and the current activity.
                        CoroutineScope(Dispatchers.Main).launch {
                            showAdAfterDelay(this@run, it)
                        }
                    }
                }
            }
        }

    }
}

/*
 * Tracks the current activity for app open ads by registering itself for the app's activity
 * lifecycle callbacks, and owns the AppOpenAdManager that reads this controller's openAdInfo and
 * app when loading. Construction enables AutoLockWrapper, gives it a WorkManager, and adds an
 * AppLockObserver built from this controller to the process lifecycle. currentActivity is set for
 * every created activity, and for started ones only while no ad is showing.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import com.example.ads_module.data.OpenAdInfo
import com.example.ads_module.logs
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.AppLockObserver
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AutoLockWrapper
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity

class AppOpenController(
    var openAdInfo: OpenAdInfo,
    val app: MainApp
) : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null

    val autoLock = AutoLockWrapper(app.applicationContext)
    val splashClassName = SplashMainActivity::class.java.canonicalName
    val widgetClassName = AddTaskFromWidgetActivity::class.java.canonicalName


    /**
     * Built with this during construction, so the manager can read openAdInfo and app through the
     * controller from its first load.
     */
    val adManager = AppOpenAdManager(this)
    init {
        AutoLockWrapper.enabled = true
        autoLock.workManager= WorkManager.getInstance(autoLock.applicationContext)

        val observer = AppLockObserver(this)
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
        logs("onActivityCreated::current Activity: $currentActivity")

    }

    override fun onActivityStarted(activity: Activity) {
        logs("activityStarted::current Activity: $currentActivity")
        // While an ad is showing, the activity recorded before it stays current instead of the one
        // just started.
        if (!adManager.isShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }



    companion object{
        /**
         * Shared by every controller instance; loadAd returns early while this is false.
         */
        var  adsEnabled=true

        /** Set when the add-task screen's interstitial failed to show. */
        var isInterstitialFailed = false
    }


}

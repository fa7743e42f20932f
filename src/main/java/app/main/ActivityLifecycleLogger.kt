/*
 * Logs activity lifecycle and memory events and, on resume and destroy, picks a Boolean for the
 * activity by matching its canonical class name against the configured names, then passes it to a
 * callback built for that event. Resume builds an ActionDispatcher. Destroy builds a
 * MultiActionListener, run from onActivityDestroyed below API 29 and from onActivityPreDestroyed
 * from API 29 on, so each destroy is handled once. Set the name fields before these callbacks
 * fire, because while they are null no named class matches. Memory callbacks arrive only if the
 * instance is also registered as component callbacks, not just as activity lifecycle callbacks.
 */
package app.main

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import app.activity.ActionDispatcher
import app.activity.DispatchSupplier
import app.activity.MultiActionListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Canonical class name that makes checkActivity pass true. A name equal to one of the excluded
     * fields gets false instead, since those branches are tested first.
     */
    var allowedActivity : String? = null
    var firstExcludedActivity : String? = null
    var secondExcludedActivity : String? = null
    var thirdExcludedActivity : String? = null
    var actionCallback : ((Activity) -> Unit)? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logMessage("customLifeCycle::onActivityCreated")
    }
    override fun onActivityStarted(activity: Activity) {
        logMessage("customLifeCycle::onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        logMessage("customLifeCycle::onActivityResumed : " + activity::class.java.canonicalName)

        // Runs on every resume, not only the first, so the check and its callback repeat each time
        // the activity comes back to the foreground.
        activity.checkActivity(ActionDispatcher(activity, 15))
    }

    override fun onActivityPaused(activity: Activity) {
        logMessage("customLifeCycle::onActivityPaused : " + activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        logMessage("customLifeCycle::onActivityStopped : " + activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        logMessage("customLifeCycle::onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        logMessage("customLifeCycle::onActivityDestroyed Parent : " + activity.localClassName)
        // Up to API 28 the destroy action runs here. onActivityPreDestroyed also runs it but is
        // only delivered from API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            activity.checkActivity(MultiActionListener(13, activity, this))
        }
    }

    override fun onLowMemory() {
        logMessage("customLifeCycle:: onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        logMessage("customLifeCycle:: onTrimMemory")
        // Other trim levels get only the generic log line above.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // The app's UI is no longer visible
            logMessage("ComponentCallbacks2: app went to background")
        }
    }

    override fun onActivityPostDestroyed(activity: Activity) {
        super.onActivityPostDestroyed(activity)
        logMessage("customLifeCycle::onActivityPostDestroyed Parent : " + activity.localClassName)
    }

    override fun onActivityPreDestroyed(activity: Activity) {
        super.onActivityPreDestroyed(activity)
        logMessage("customLifeCycle::onActivityPreDestroyed Parent : " + activity.localClassName)
        activity.checkActivity(MultiActionListener(13, activity, this))

    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        // do nothing
    }

    /**
     * Evaluates to the callback's result, or to logMessage's result when no name matches. A null
     * canonical name, as an anonymous or local class has, equals a null field, so while
     * firstExcludedActivity is unset such an activity gets false.
     */
    fun Activity.checkActivity(callback: (Boolean) -> Any?) = when (this::class.java.canonicalName?.toString()) {
            firstExcludedActivity -> callback.invoke(false)
            secondExcludedActivity -> callback.invoke(false)
            thirdExcludedActivity -> callback.invoke(false)
            allowedActivity -> callback.invoke(true)
            else -> logMessage("Activity not found to perform any action")
        }

}

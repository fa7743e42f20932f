package com.renrino.todolist.reminders.scheduleplanner.checklist.core

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleDispatcher
import androidx.lifecycle.ProcessLifecycleOwner
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AutoLockWrapper
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenShowActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockSteps
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Auto-lock: AppLockObserver follows the process lifecycle and CountdownWorker (WorkManager, real)
 * marks the app locked. Its own class, so WorkManager's process-wide instance belongs to this
 * test's app.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockObserverTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    @Test
    fun goingToBackgroundLocksOnReturnAndTheSplashShowsTheLockFirst() {
        // On a device the manifest's startup provider attaches the process lifecycle the lock
        // observer follows; Robolectric installs no providers, so it is attached here as its
        // initializer does.
        LifecycleDispatcher.init(app)
        // Under Robolectric, with the Play services version entry in the manifest, the app's
        // ApplicationInfo is left without the process name a device always gives it; WorkManager
        // compares it to tell the main process, where alone it runs work.
        if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, app)
        // As AppLaunch.main, with the splash then gone, as it is once it has opened the app.
        val splashController = AppLaunch.splash()
        val mainController = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        AppLaunch.idle()
        splashController.pause().stop().destroy()
        val main = mainController.get()
        LockSteps.setLockFromSettings(main, SettingsScreen.open(main), { it.binding.clPinLock }, { LockSteps.tapKeys(it, "123456") })
        assertFalse(prefs.getBoolean("isAutoLockEnabled", false))

        // In the background the countdown worker runs (the delay is immediate by default; it
        // counts on the wall clock, so a longer one is not run here) and marks the app locked;
        // the return shows the lock screen over the app.
        while (shadowOf(app).nextStartedActivity != null) Unit
        mainController.pause().stop()
        AppLaunch.idle()
        // The worker writes on WorkManager's thread: wait a bounded while for it.
        val locked = (1..2000).any { AppLaunch.idle(0); Thread.sleep(10); prefs.getBoolean("isAutoLockEnabled", false) }
        assertTrue(locked)
        mainController.start().resume()
        AppLaunch.idle()
        assertEquals(LockScreenShowActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // A restart of the still-locked app goes through the splash, which opens the lock screen
        // before anything else and waits; the right PIN reaches the splash, which goes on.
        mainController.pause().stop().destroy()
        Robolectric.buildActivity(SplashMainActivity::class.java).setup()
        AppLaunch.idle()
        val (show, screen) = LockSteps.lockScreen(shadowOf(app).nextStartedActivity)
        AppLaunch.idle(5)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(AutoLockWrapper.enabled)
        LockSteps.tapKeys(screen.requireView(), "123456"); AppLaunch.idle()
        assertTrue(show.get().isFinishing)
        assertFalse(prefs.getBoolean("isAutoLockEnabled", false))
        // The splash's unlock handler ran: it holds auto-lock off while it starts the app.
        assertFalse(AutoLockWrapper.enabled)
    }
}

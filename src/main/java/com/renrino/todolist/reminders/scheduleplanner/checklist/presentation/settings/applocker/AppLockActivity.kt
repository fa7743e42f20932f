package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import app.activity.InjectableActivity

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ActivityAppLockBinding

class AppLockActivity : InjectableActivity<ActivityAppLockBinding>(ActivityAppLockInflater, 0) {

    private var navController: androidx.navigation.NavController? = null

    override fun setupViews() {
        // This cast throws if nav_host_fragment is missing from the layout or is not a
        // NavHostFragment.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController

        // With a lock enabled (its code already checked on the lock screen that Settings opens),
        // open the lock settings; otherwise start the setup
        if (isAppLockEnabled.value as Boolean) {
            // Lock state is checked once, when the views are set up, so a later change to
            // appLockEnable does not redirect this screen.
            navController?.navigate(R.id.lock_verfication_fragment, null)
        } else {
            navController?.navigate(R.id.app_lock_setup_fragment, null)
        }
    }

}

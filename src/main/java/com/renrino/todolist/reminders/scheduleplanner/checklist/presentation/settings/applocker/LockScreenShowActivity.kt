/*
 * Hosts LockScreenFragment inside a navigation host. onCreate sets up edge-to-edge drawing on
 * newer devices and finds the NavController. It then opens lockScreenFragment once with the
 * fromSettings flag taken from the intent. The activity serves as that fragment's
 * LockSuccessListener, and on an unlock it posts a MessageEvent carrying the txt_lock string.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.eventbus.MessageEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.applyEdgeToEdgeInsets
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.handleLaunchFromRecents
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import app.ui.binding.FragmentHostBinding
import dagger.hilt.android.AndroidEntryPoint
import listeners.LockSuccessListener
import app.activity.InjectableAppCompatActivity
import androidx.core.os.bundleOf

@AndroidEntryPoint
class LockScreenShowActivity : InjectableAppCompatActivity(1), LockSuccessListener {

    /**
     * Taken from the NavHostFragment in onCreate, and null before that.
     */
    private var navController: androidx.navigation.NavController? = null
    private var fromSettings = false
    private val binding by lazy {
        FragmentHostBinding.inflate(layoutInflater)
    }

    /**
     * Called by LockScreenFragment after it has already asked this activity to finish.
     */
    override fun onLockSuccess() {
        logMessage("onLockSuccess")
        d_2.postEvent(MessageEvent(getString(R.string.txt_lock)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge drawing and its insets are applied only on API 35 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge()
        }

        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            applyEdgeToEdgeInsets(binding.root)
        }

        logMessage("LockScreenShowActivity>> created")
        fromSettings = intent.getBooleanExtra("fromSettings", false)

        // The layout must hold a NavHostFragment at host_container, otherwise this cast throws.
        navController =
            (supportFragmentManager.findFragmentById(R.id.host_container) as NavHostFragment).navController

        // On recreation the restored navigation back stack already holds the lock fragment, so
        // navigating only on first creation keeps a single copy.
        if (savedInstanceState == null) {
            navController?.navigate(
                R.id.lockScreenFragment, bundleOf(
                    "fromSettings" to fromSettings
                )
            )
        }

        handleLaunchFromRecents(this)
        logMessage("SplashMainActivity::lockScreenShowActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        logMessage("LockScreen->Destroy 2")
    }
}

/*
 * Hosts LockScreenFragment for a launch that passes both the fromSettings and fromWidget intent
 * flags on as fragment arguments. Its set-up matches LockScreenShowActivity without the
 * edge-to-edge handling. It also creates a WidgetBroadcaster with itself. It reacts to an unlock
 * only by logging.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.handleLaunchFromRecents
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import app.ui.binding.FragmentHostBinding
import dagger.hilt.android.AndroidEntryPoint
import app.presentation.TextCallback
import listeners.LockSuccessListener
import widget.WidgetBroadcaster
import app.activity.InjectableAppCompatActivity

@AndroidEntryPoint
class LockScreenWidgetActivity : InjectableAppCompatActivity(2), LockSuccessListener, TextCallback {

    private var navController: androidx.navigation.NavController? = null
    private var fromSettings = false
    private var fromWidget = false
    private val binding by lazy {
        FragmentHostBinding.inflate(layoutInflater)
    }

    /**
     * Unlike LockScreenShowActivity, posts no event here; the fragment's finish call and
     * preference write are the only effects of an unlock.
     */
    override fun onLockSuccess() {
        logMessage("onLockSuccess")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        logMessage("LockScreenShowActivity>> created")
        fromSettings = intent.getBooleanExtra("fromSettings", false)
        fromWidget = intent.getBooleanExtra("fromWidget", false)
        // The constructed object is not kept in a field.
        WidgetBroadcaster(this, 2)

        navController =
            (supportFragmentManager.findFragmentById(R.id.host_container) as NavHostFragment).navController

        // Navigates only on first creation, because after recreation the restored back stack
        // already holds the lock fragment.
        if (savedInstanceState == null) {
            navController?.navigate(
                R.id.lockScreenFragment, bundleOf(
                    "fromSettings" to fromSettings,
                    "fromWidget" to fromWidget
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

    /**
     * Required by TextCallback; any text received here is ignored.
     */
    override fun onText(txt: String?) {
    }
}

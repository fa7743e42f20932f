/*
 * Supplies lazy values and callbacks for the splash activity, chosen by kind: two set the splash
 * view model state, one inflates and binds the splash layout, one returns the application object,
 * and two reset the ad flags after an interstitial ends. Only kinds 2 and 3 return something other
 * than Unit. The states set here, 1 and 0, are the values SplashFlowCollector kind 0 handles as
 * start initialization and finish the task stack.
 */
package app.splash

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.AppHelpers
import app.ui.binding.SplashBinding
import ads.AppOpenController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity

class SplashLazyInit(val activity: SplashMainActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> activity.splashViewModel.setState(1)
            1 -> activity.splashViewModel.setState(0)
            2 -> {
                // Inflated without a parent; the root view itself becomes the binding's root after
                // being cast to ConstraintLayout.
                val view = activity.layoutInflater.inflate(R.layout.activity_splash_main2, null, false)
                // i always holds the ID being looked up, so when a lookup returns null it still
                // names the missing view; for example, if splashAnimationTop is absent, i equals
                // R.id.splashAnimationTop when control falls through to the throw.
                var i = R.id.btnSplashPrimary
                val titleView = AppHelpers.findViewByIdRecursive(view, i) as MaterialTextView?
                if (titleView != null) {
                    i = R.id.imageView4
                    // This view and the two header text views are checked for presence only and
                    // are not passed to SplashBinding.
                    if ((AppHelpers.findViewByIdRecursive(view, i) as AppCompatImageView?) != null) {
                        i = R.id.permission_description
                        val button = AppHelpers.findViewByIdRecursive(view, i) as MaterialButton?
                        if (button != null) {
                            i = R.id.primary_header_swahili
                            if ((AppHelpers.findViewByIdRecursive(view, i) as TextView?) != null) {
                                i = R.id.primary_sub_header_swahili
                                if ((AppHelpers.findViewByIdRecursive(view, i) as TextView?) != null) {
                                    i = R.id.splashAnimationBottom
                                    val animationView1 = AppHelpers.findViewByIdRecursive(view, i) as LottieAnimationView?
                                    if (animationView1 != null) {
                                        i = R.id.splashAnimationTop
                                        val animationView2 = AppHelpers.findViewByIdRecursive(view, i) as LottieAnimationView?
                                        if (animationView2 != null) {
                                            i = R.id.status_select2
                                            val messageView = AppHelpers.findViewByIdRecursive(view, i) as TextView?
                                            if (messageView != null) {
                                                // Reached only when all eight lookups succeed; five
                                                // of the found views are kept in the binding.
                                                return SplashBinding(view as ConstraintLayout, titleView, button, animationView1, animationView2, messageView)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing ID into its full resource name for the error
                // message.
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Throws ClassCastException if the application context is not MainApp.
            3 -> return activity.applicationContext as MainApp
            // Kind 4 and the default kind both clear hasProceeded and re-enable app-open ads; only
            // the default also logs the dismissal event.
            4 -> {
                activity.hasProceeded = false
                AppOpenController.adsEnabled = true
            }
            else -> {
                logFirebaseEvent("splash_int_dismissed", "splash_int_dismissed")
                activity.hasProceeded = false
                AppOpenController.adsEnabled = true
            }
        }
        return Unit
    }
}

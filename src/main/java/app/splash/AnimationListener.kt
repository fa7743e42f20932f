package app.splash

import android.animation.Animator
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.ui.binding.AnimatedViewHolder
import app.ui.binding.SplashBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeInvisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.RateUsSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import prefs.PreferenceUtils

/**
 * Animator listener shared by several screens. [mode] selects the behaviour:
 * 0 = splash intro ([first] is the activity, [second] the binding),
 * 1 = circular progress ring ([first] is the ring, [second] the drawable),
 * anything else = rate-us sheet ([first] is the view holder, [second] the fragment).
 * Mode 1's ring code is kept, out of the build, in AnimationListenerInternals.kt.
 */
class AnimationListener(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                // Each mode's casts throw ClassCastException if first and second hold other types.
                val binding = second as SplashBinding
                logMessage("animation is ending")
                val activity = first as SplashMainActivity
                // Only while GET_STARTED is unset does the intro reveal the logo and title and
                // hide loading.
                if (activity.settingsViewModel.getBooleanPref("GET_STARTED").not()) {
                    binding.progressView.progress = 0.6f
                    binding.logoView.makeVisible()
                    binding.titleView.makeVisible()
                    binding.loadingView.makeGone()
                }
            }
            1 -> {
            }
            else -> {
                logMessage("animation is ending")
                val viewHolder = first as AnimatedViewHolder
                viewHolder.animationView.makeInvisible()
                viewHolder.animationView.clearAnimation()
                viewHolder.titleView.makeVisible()
                viewHolder.descriptionView.makeVisible()
                viewHolder.buttonView.makeVisible()
                val fragment = second as RateUsSheetFragment
                // A detached fragment has no context, so the preference write is skipped.
                fragment.context?.let {
                    val editor = PreferenceUtils.getPreferences(it).edit()
                    editor.putBoolean("isAnimating", true)
                    // commit() writes synchronously on this thread, so the flag is stored before
                    // this callback returns.
                    editor.commit()
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        if (mode != 1) {
            return
        }
    }
}

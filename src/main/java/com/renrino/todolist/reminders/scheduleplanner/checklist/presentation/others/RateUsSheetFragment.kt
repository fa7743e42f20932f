/*
 * Shows a non-cancelable rate-us sheet that plays an intro animation and then reveals a drag
 * rating bar. Releasing the bar dismisses the sheet, sending ratings above 3 to the Play Store and
 * the rest to feedback email. The "isAnimating" preference lets later openings skip the animation:
 * it is written false when an animation starts and true when one ends. Every dismissal stores the
 * current time under "RATE_TIME_EXECUTION".
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Application
import android.content.DialogInterface
import android.view.KeyEvent
import app.preferences.getPreferences
import app.ui.binding.AnimatedViewHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeInvisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.openPlayStore
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.sendEmail
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.DragRatingView

class RateUsSheetFragment : BaseBottomSheetFragment<AnimatedViewHolder>(AnimatedViewHolder::inflate) {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        saveRateTime()
    }

    override fun setupViews() {
        setBehaviorHeight(R.dimen.dimen400)
        // Because the sheet can't be cancelled, back is handled by the key listener at the end of
        // setupViews.
        isCancelable = false
        // Throws if the binding is null at this point.
        binding!!.apply {
            animationView.let { lottieAnim ->
                laterTxt.setClickAction { dismiss() }
                ratingBar.setCallback(object :DragRatingView.ChangeCallback {
                    override fun onChange() = Unit

                    override fun onRelease(ratingPercent: Float, ratingValue: Float) {
                        dismiss()
                        // A release at 4 opens the Play Store; a release at exactly 3 or below
                        // goes to email.
                        if (ratingValue > 3f) {
                            openPlayStore(requireContext()) {}
                        } else {
                            requireContext().sendEmail(getString(R.string.emailFeedbackText0), "Feedback of App", "") {}
                        }
                    }
                })
                // True only after onAnimationEnd has run with no later onAnimationStart, so the
                // rating controls show at once.
                context?.let { getPreferences(it) }?.let { sf ->
                    val isAnimating = sf.getBoolean("isAnimating", false)
                    if (isAnimating) {
                        animationView.makeInvisible()
                        ratingBar.makeVisible()
                        mainTitle.makeVisible()
                        subTitle.makeVisible()
                        lottieAnim.clearAnimation()
                    }
                }
                lottieAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        context?.let { getPreferences(it) }?.let { sf ->
                            val isAnimating = sf.edit().apply {
                                putBoolean("isAnimating", false)
                            }
                            isAnimating.apply()
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animationView.makeInvisible()
                        ratingBar.makeVisible()
                        mainTitle.makeVisible()
                        subTitle.makeVisible()
                        context?.let { getPreferences(it) }?.let { sf ->
                            val isAnimating = sf.edit().apply {
                                putBoolean("isAnimating", true)
                            }
                            isAnimating.apply()
                        }

                    }
                })
            }
        }
        // Back dismisses the sheet and consumes the key; any other key gets the default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    fun saveRateTime() {
        val application = settingsViewModel.getApplication<Application>()
        val rateTime = System.currentTimeMillis()
        val editor = getPreferences(application).edit()
        editor.putLong("RATE_TIME_EXECUTION", rateTime)
        // commit writes synchronously and its result is ignored, unlike the apply calls above,
        // which write in the background.
        editor.commit()
    }

}

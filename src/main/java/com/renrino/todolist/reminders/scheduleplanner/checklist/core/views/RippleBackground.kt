/*
 * Adds three centred circle views at index 0 so they draw beneath the layout's own children, and
 * animates them only while the layout is attached to a window. On attach each circle scales from 1
 * to 3 and fades from opaque to clear over three seconds, repeating forever. The circles' starts
 * are staggered so the ripples follow one another. On detach the animator set is cancelled and
 * dropped, and the next attach builds a new one.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.editor.listeners.RippleCircleView

/**
 * Circles that grow and fade from the middle of this layout while it is on screen, behind its
 * children.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** Width of each circle's outline, in pixels. */
    val strokeWidth: Float = resources.displayMetrics.density * 2f

    /** Paint of the circles. */
    val paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(0x40, 0x67, 0x3A, 0xB7)
    }

    private val circles = ArrayList<RippleCircleView>()
    private var animatorSet: AnimatorSet? = null

    init {
        // 64 dp in pixels: at density 3 this is 192 px, growing to 576 px at full scale.
        val size = (resources.displayMetrics.density * RIPPLE_DIAMETER_DP).toInt()
        repeat(RIPPLE_COUNT) {
            val circle = RippleCircleView(this, context)
            // Inserting at index 0 draws the circles first, so children added later stay on top.
            addView(circle, 0, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
            circles.add(circle)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val animators = ArrayList<Animator>()
        circles.forEachIndexed { index, circle ->
            circle.visibility = VISIBLE
            // Delays are 0, 1000 and 2000 ms. startDelay applies only before the first run, so
            // this phase gap carries through every repeat.
            val delay = index * DURATION_MILLIS / RIPPLE_COUNT
            for (property in arrayOf("scaleX", "scaleY")) {
                animators.add(ObjectAnimator.ofFloat(circle, property, 1f, MAX_SCALE).apply {
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = delay
                    duration = DURATION_MILLIS
                })
            }
            animators.add(ObjectAnimator.ofFloat(circle, "alpha", 1f, 0f).apply {
                repeatCount = ValueAnimator.INFINITE
                startDelay = delay
                duration = DURATION_MILLIS
            })
        }
        animatorSet = AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // The animators repeat forever, so they are cancelled here. Clearing the field makes the
        // next onAttachedToWindow start from scratch.
        animatorSet?.cancel()
        animatorSet = null
        super.onDetachedFromWindow()
    }

    private companion object {
        const val RIPPLE_COUNT = 3
        const val RIPPLE_DIAMETER_DP = 64
        const val MAX_SCALE = 3f
        const val DURATION_MILLIS = 3000L
    }
}

/*
 * Draws five stars on a canvas and turns touch x positions into a whole-star rating. onTouchEvent
 * feeds each down, move and up position to updateRating. updateRating maps the position to 1..5,
 * stores it in rating, redraws and calls onChange, but only when the value changed. On lift the
 * final value also goes to onRelease. onDraw rebuilds one shared Path per star through buildStar
 * and fills the stars whose index is below rating.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A row of five stars rated by touching or dragging across them. The callback hears each change
 * and, when the finger lifts, the final rating.
 */
class DragRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface ChangeCallback {
        fun onChange()

        /** ratingPercent is 0 to 1; ratingValue is the number of stars, 1 to 5. */
        fun onRelease(ratingPercent: Float, ratingValue: Float)
    }

    private var callback: ChangeCallback? = null

    /** Stars chosen, 0 to STAR_COUNT. */
    var rating: Float = 0f
        private set

    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = FILLED_COLOR }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = EMPTY_COLOR }
    private val starPath = Path()

    fun setCallback(callback: ChangeCallback?) {
        this.callback = callback
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val usable = width - paddingLeft - paddingRight
        // With no width left after padding nothing is drawn, which also keeps cell from being zero
        // or negative.
        if (usable <= 0) return
        val cell = usable / STAR_COUNT.toFloat()
        // Each star fits the smaller of its cell width and the inner height, shrunk to 90%. For
        // example, 500 px usable by 80 px high gives cell 100 and radius 80 / 2 * 0.9 = 36.
        val radius = min(cell, (height - paddingTop - paddingBottom).toFloat()) / 2f * 0.9f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until STAR_COUNT) {
            val centerX = paddingLeft + cell * i + cell / 2f
            buildStar(centerX, centerY, radius)
            // i runs 0..4, so a rating of 3 fills stars 0, 1 and 2, and rating 0 leaves all five
            // empty.
            canvas.drawPath(starPath, if (i < rating) filledPaint else emptyPaint)
        }
    }

    private fun buildStar(cx: Float, cy: Float, outer: Float) {
        // Ten points alternate between the outer and inner radius, 36 degrees apart, starting
        // straight up at minus 90 degrees. The inner radius is 45% of the outer.
        val inner = outer * 0.45f
        starPath.reset()
        for (point in 0 until 10) {
            val r = if (point % 2 == 0) outer else inner
            val angle = Math.PI / 5 * point - Math.PI / 2
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Once a touch lands here, a scrolling parent can no longer take the gesture away.
                parent?.requestDisallowInterceptTouchEvent(true)
                updateRating(event.x)
                return true
            }
            MotionEvent.ACTION_UP -> {
                updateRating(event.x)
                performClick()
                // Dividing by 5 gives the fraction, so 4 stars reports 0.8 and 4.
                callback?.onRelease(rating / STAR_COUNT, rating)
                return true
            }
            // A cancel keeps the rating reached so far and sends no onRelease.
            MotionEvent.ACTION_CANCEL -> return true
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun updateRating(x: Float) {
        // coerceAtLeast(1) avoids a division by zero on a view with no width.
        val usable = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        // A touch 250 px into a 500 px row gives 0.5 * 5 = 2.5, truncated to 2, plus 1 = star 3.
        // Positions before the padding or past the end are clamped to 1 or 5, so a touch never
        // sets 0.
        val stars = ((x - paddingLeft) / usable * STAR_COUNT).toInt() + 1
        val newRating = stars.coerceIn(1, STAR_COUNT).toFloat()
        // Equal values skip invalidate and onChange, so dragging within one star fires nothing.
        if (newRating != rating) {
            rating = newRating
            invalidate()
            callback?.onChange()
        }
    }

    private companion object {
        const val STAR_COUNT = 5
        val FILLED_COLOR = Color.rgb(0xFF, 0xC1, 0x07)
        val EMPTY_COLOR = Color.rgb(0xE0, 0xE0, 0xE0)
    }
}

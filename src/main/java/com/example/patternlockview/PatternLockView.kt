/*
 * Draws a pattern lock and turns finger drags into dot sequences. onTouchEvent stores the finger
 * position, adds any dot under it to the selected list through dotAt, tells the listener and
 * redraws; onDraw reads that same list and position to draw joining lines, a line to the finger
 * and the dots. All geometry derives from cell, so the grid scales with the view's size.
 */
package com.example.patternlockview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

/**
 * A 3 by 3 grid of dots joined by dragging. Dots are numbered 1 to 9, row by row; a drawn
 * pattern is the list of dot numbers in drawing order, e.g. [1, 2, 3, 6].
 */
class PatternLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnPatternListener {
        fun onStarted()

        fun onProgress(ids: ArrayList<Int>?)

        /** The finger lifted after joining at least one dot. */
        fun onComplete(ids: ArrayList<Int>?)

        fun onClear()

        /** The finger lifted without joining any dot. */
        fun onEmpty()

        fun onChanged(ids: ArrayList<Int>?)
    }

    private var listener: OnPatternListener? = null
    /**
     * Dot numbers 1 to 9 in joining order, with no repeats, since addDotUnderFinger skips a dot
     * already present.
     */
    private val selected = ArrayList<Int>()
    private var fingerX = 0f
    private var fingerY = 0f
    /**
     * True from finger down until up or cancel; only then is the line to the finger drawn.
     */
    private var drawing = false

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = LINE_COLOR }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = LINE_COLOR
        strokeWidth = 6f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }

    fun setOnPatternListener(listener: OnPatternListener?) {
        this.listener = listener
    }

    /**
     * onPattern receives each completed pattern as its dot numbers joined, e.g. "1236".
     */
    fun setOnPatternListener(onPattern: (String) -> Unit) {
        listener = object : OnPatternListener {
            override fun onStarted() {}
            override fun onProgress(ids: ArrayList<Int>?) {}
            override fun onComplete(ids: ArrayList<Int>?) {
                onPattern(ids?.joinToString("").orEmpty())
            }
            override fun onClear() {}
            override fun onEmpty() {}
            override fun onChanged(ids: ArrayList<Int>?) {}
        }
    }

    /** Removes the drawn pattern. */
    fun clearCombo() {
        selected.clear()
        drawing = false
        invalidate()
        listener?.onClear()
    }

    /**
     * A square grid fitting the smaller content side: content 300 by 450 gives cells of 100,
     * anchored at the top-left padding corner.
     */
    private val cell: Float
        get() = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 3f

    /**
     * Takes a zero-based index: index 5 is column 2, row 1, so with cell 100 its centre is 250 and
     * 150 past the padding.
     */
    private fun centerX(index: Int) = paddingLeft + cell * (index % 3) + cell / 2f

    private fun centerY(index: Int) = paddingTop + cell * (index / 3) + cell / 2f

    private fun dotAt(x: Float, y: Float): Int? {
        for (i in 0 until 9) {
            // The hit circle is 0.3 of a cell (30 px for cell 100), so touches between dots pick
            // nothing; the match is returned one-based.
            if (hypot(x - centerX(i), y - centerY(i)) < cell * 0.3f) return i + 1
        }
        return null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = cell * 0.08f
        // Dot numbers are turned back into zero-based indices for the centre helpers.
        for (i in 1 until selected.size) {
            val from = selected[i - 1] - 1
            val to = selected[i] - 1
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint)
        }
        if (drawing && selected.isNotEmpty()) {
            val last = selected.last() - 1
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint)
        }
        for (i in 0 until 9) {
            val paint = if (selected.contains(i + 1)) selectedPaint else dotPaint
            // Dot radius is 0.08 of a cell, scaled 1.6 times for joined dots: 8 and 12.8 px with
            // cell 100.
            canvas.drawCircle(centerX(i), centerY(i), radius * if (selected.contains(i + 1)) 1.6f else 1f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets a disabled view pass the gesture on.
        if (!isEnabled) return false
        fingerX = event.x
        fingerY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selected.clear()
                drawing = true
                // Keeps parents such as scroll containers from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStarted()
                addDotUnderFinger()
            }
            MotionEvent.ACTION_MOVE -> addDotUnderFinger()
            MotionEvent.ACTION_UP -> {
                drawing = false
                performClick()
                // Listeners get a copy, so the next ACTION_DOWN clearing the list does not change
                // what they hold.
                if (selected.isEmpty()) listener?.onEmpty() else listener?.onComplete(ArrayList(selected))
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel clears the pattern without any listener callback.
                drawing = false
                selected.clear()
            }
        }
        invalidate()
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun addDotUnderFinger() {
        val dot = dotAt(fingerX, fingerY) ?: return
        if (selected.contains(dot)) return
        selected.add(dot)
        listener?.onProgress(ArrayList(selected))
        listener?.onChanged(ArrayList(selected))
    }

    private companion object {
        val LINE_COLOR = Color.rgb(0x67, 0x3A, 0xB7)
    }
}

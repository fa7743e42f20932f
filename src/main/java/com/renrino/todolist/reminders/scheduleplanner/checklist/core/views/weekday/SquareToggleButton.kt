package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatToggleButton

import kotlin.math.min

class SquareToggleButton : AppCompatToggleButton {
    private var maxSize: Int = 0

    /**
     * A null context throws here.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    // Square of the available width, capped by the stored max width
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        // A maxSize of 0 (no cap set yet, or a cap set before the row was measured) leaves the
        // square at the available width; the height spec is ignored.
        val minDimen: Int = if (maxSize > 0) min(maxSize, width) else width
        setMeasuredDimension(minDimen, minDimen)
    }

    // Only stores the cap used by onMeasure
    override fun setMaxWidth(maxPixels: Int) {
        maxSize = maxPixels
    }

}

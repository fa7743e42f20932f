/*
 * Replaces a text range with a drawable whose bounds must already be set: getSize reserves the
 * bounds' width and draw paints it vertically centered in the line.
 */
package app.editor.listeners

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class DrawableSpan(val drawable: Drawable) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawableBounds: Rect = drawable.bounds
        // For example, top 0, bottom 40 and a drawable height of 20 give an offset of 10.
        val transY = (bottom + top - drawableBounds.height()) / 2f
        canvas.save()
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        return drawable.bounds.width()
    }
}

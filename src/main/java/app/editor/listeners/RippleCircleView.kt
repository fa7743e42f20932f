/*
 * Draws one circle in a view that starts INVISIBLE, using the paint and stroke width of the given
 * RippleBackground; a null paint throws. A 100x80 view gives radius 40 centred at (40,40), drawn
 * at 40 minus strokeWidth.
 */
package app.editor.listeners

import android.content.Context
import android.graphics.Canvas
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.RippleBackground
import android.view.View

class RippleCircleView(private val background: RippleBackground, context: Context) : View(context) {
    init {
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        val size = Math.min(width, height)
        val radius = size / 2
        canvas.drawCircle((radius).toFloat(), (radius).toFloat(), (radius - background.strokeWidth).toFloat(), background.paint!!)
    }
}

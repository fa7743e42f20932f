/*
 * Handles a finger lift on linked text itself and leaves every other touch to LinkMovementMethod.
 * It turns the touch point into a character offset through the widget's layout and clicks the
 * first ClickableSpan at that offset. It logs the address of a URLSpan, then consumes the event.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class CustomLinkMovementMethod(
    private val context: Context
) : LinkMovementMethod() {
    init {
        LinkMovementMethod.getInstance()
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            val layout = widget.layout
            // The touch coordinates are used as given to find the line and then the character
            // offset on that line.
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // A start equal to the end returns the spans covering that one offset. If several
            // overlap there, only the first one is clicked.
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                link[0].onClick(widget)
                if (link[0] is URLSpan) {
                    val url = (link[0] as URLSpan).url
                    logMessage("LinkMovementMethod::Link clicked: $url")
                    if (context.getString(R.string.url_privacy_policy_chrome) == url) {

                    }
                }
                // Returning true consumes the lift, so the superclass does not handle the same tap
                // again.
                return true
            }
        }
        // Other actions, and lifts that land off any clickable span, get the default link
        // handling.
        return super.onTouchEvent(widget, buffer, event)
    }
}

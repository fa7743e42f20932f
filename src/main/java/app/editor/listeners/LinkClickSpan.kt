/*
 * A click span that toggles a read-more text: each click re-renders textView through
 * AppHelpers.applyReadMore with the opposite of expanded and passes the same listener on.
 */
package app.editor.listeners

import android.content.Context
import android.view.View
import android.widget.TextView
import app.helpers.AppHelpers
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.NoUnderlineClickSpan

class LinkClickSpan(
    val expanded: Boolean,
    val listener: (Boolean, Boolean) -> Unit,
    val textView: TextView,
    val text: String,
    context: Context?
) : NoUnderlineClickSpan(context!!) {

    override fun onClick(widget: View) {
        if (expanded) {
            // Only collapsing calls the listener directly, with both flags false, before
            // re-rendering.
            listener(false,false)
            AppHelpers.applyReadMore(textView, text, false, listener)
        } else {
            AppHelpers.applyReadMore(textView, text, true, listener)
        }
    }
}

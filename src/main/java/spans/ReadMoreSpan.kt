package spans

import android.content.Context
import android.view.View
import android.widget.TextView
import app.helpers.AppHelpers
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.NoUnderlineClickSpan

/**
 * The "read more" / "read less" link after a long text: tapping it shows the text the other way.
 * Collapsing also tells listener (false, false).
 */
class ReadMoreSpan(
    private val expanded: Boolean,
    private val listener: (Boolean, Boolean) -> Unit,
    private val textView: TextView,
    private val text: String?,
    context: Context
) : NoUnderlineClickSpan(context) {
    override fun onClick(widget: View) {
        if (expanded) {
            listener(false, false)
            AppHelpers.applyReadMore(textView, text.orEmpty(), false, listener)
        } else {
            AppHelpers.applyReadMore(textView, text.orEmpty(), true, listener)
        }
    }
}

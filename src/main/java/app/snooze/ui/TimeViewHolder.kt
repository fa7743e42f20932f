package app.snooze.ui

import android.widget.TextView

/**
 * The views of one snooze wheel row, kept in the row's tag for reuse.
 */
class TimeViewHolder {
    var textView: TextView? = null
}

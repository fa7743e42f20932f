package app.sharetask

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One tag chip of the shared task; the adapter fills the views after inflating.
 */
class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textView: TextView? = null
    var container: View? = null
}

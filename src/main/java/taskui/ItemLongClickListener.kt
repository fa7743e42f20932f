/*
 * Long-press listener that BaseBindingAdapter sets on every row, along with the row's item and
 * holder.
 */
package taskui

import android.view.View

class ItemLongClickListener(
    val adapter: BaseBindingAdapter<*, *>,
    val item: Any?,
    val holder: BindingViewHolder,
    position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Long clicks are not consumed
        return false
    }
}

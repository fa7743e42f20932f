/*
 * Turns a finger down on a category's drag handle into a drag of its row and consumes that event.
 * Every other event returns false.
 */
package categorycallbacks

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewEditCategoryAdapter

/**
 * Touching a category's drag handle starts dragging its row.
 */
class CategoryTouchListener(
    private val adapter: ViewEditCategoryAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            adapter.onItemClickListener?.startDrag(holder)
            // Consumed even when no listener is set to start the drag.
            return true
        }
        return false
    }
}

/*
 * Mirrors the name field into the category entity on every edit. The adapter's listener therefore
 * always receives the object already holding the typed text, along with the row position fixed
 * when the watcher was built.
 */
package categorycallbacks

import android.text.Editable
import android.text.TextWatcher
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ViewEditCategoryRecyclerListBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewEditCategoryAdapter

/**
 * Typing a category's new name renames it and hands it, with its position, to the adapter's edit
 * listener.
 */
class CategoryNameWatcher(
    private val binding: ViewEditCategoryRecyclerListBinding,
    private val category: CategoryTableEntity,
    private val adapter: ViewEditCategoryAdapter,
    private val position: Int
) : TextWatcher {
    /**
     * Only the finished text matters, so the other two hooks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty name. The entity is changed in place, so every holder
        // of this object sees the new name.
        category.categoryName = s?.toString().orEmpty()
        // Nothing is reported when the adapter has no edit listener. The position is the one
        // captured at construction.
        adapter.onEditListener?.invoke(category, position)
    }
}

package app.util

import androidx.recyclerview.widget.RecyclerView
import app.listeners.TaskTimeCallback
import app.presentation.TaskTouchListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import java.util.Collections

// Shared callback object; what most callbacks do depends on kind and on the type held in target.
class CallbackAdapter : TaskTimeCallback, TaskTouchListener {
    /**
     * Each callback casts target to the type its interface expects, so a wrong type fails with
     * ClassCastException when called, not when constructed.
     */
    @JvmField
    var target: Any? = null
    /**
     * Chooses behaviour in onTaskTimeSelected. The app builds kind 2 (widget add-task screen), 12
     * (edit-task screen) and 28 (category list drag listener).
     */
    @JvmField
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 2 expects the widget screen's selection callback and every other kind the edit screen's
     * updater; both take the date and the repeat as a two-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onTaskTimeSelected(dateTimeSelect: DateTimeSelect, repeat: TaskRepeat?) {
        when (kind) {
            2 -> {
                (target as Function2<Any?, Any?, Unit>).invoke(dateTimeSelect, repeat)
                return
            }
            else -> {
                (target as Function2<Any?, Any?, Unit>).invoke(dateTimeSelect, repeat)
                return
            }
        }
    }

    /**
     * positionCat values are exchanged before the rows, so each entity keeps the slot it lands in.
     * Example: row 2 (positionCat 5) onto row 4 (positionCat 7) leaves row 4 holding the first
     * entity with 7.
     */
    override fun onItemMove(viewHolder: RecyclerView.ViewHolder, other: RecyclerView.ViewHolder?) {
        val fragment = this.target as ViewCategoriesFragment
        try {
            logMessage("before->tempCategoriesList: " + fragment.allCategories)
            val fromPosition = viewHolder.adapterPosition
            // A null other or an out-of-range position ends in the catch, and the move is skipped.
            val toPosition = other!!.adapterPosition
            val entity = fragment.allCategories[fromPosition] as CategoryTableEntity
            val otherEntity = fragment.allCategories[toPosition] as CategoryTableEntity
            // Never moves a row when either name is empty or blank.
            if (entity.categoryName.length > 0 && !entity.categoryName.isBlank()
                && otherEntity.categoryName.length > 0 && !otherEntity.categoryName.isBlank()
            ) {
                val positionCat = (fragment.allCategories[toPosition] as CategoryTableEntity).positionCat
                (fragment.allCategories[toPosition] as CategoryTableEntity).positionCat =
                    (fragment.allCategories[fromPosition] as CategoryTableEntity).positionCat
                (fragment.allCategories[fromPosition] as CategoryTableEntity).positionCat = positionCat
                Collections.swap(fragment.allCategories, fromPosition, toPosition)
                fragment.viewEditCategoryAdapter.notifyItemMoved(fromPosition, toPosition)
                logMessage("after->tempCategoriesList: " + fragment.allCategories)
                return
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        // 2131100687 is a color resource used to highlight the dragged item
        (target as ViewCategoriesFragment).setHolderStrokeColor(viewHolder, 2131100687)
    }

    override fun onDismiss() {
        val currentKind = this.kind
    }

    /**
     * allCategories reaches the adapter only here, so moves during the drag stay local until
     * release.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
        val fragment = target as ViewCategoriesFragment
        fragment.setHolderStrokeColor(viewHolder, android.R.color.transparent)
        fragment.viewEditCategoryAdapter.setItems(fragment.allCategories as List<CategoryTableEntity>)
    }

    private fun placeholderHook() {

    }

    private fun secondPlaceholderHook() {

    }
}

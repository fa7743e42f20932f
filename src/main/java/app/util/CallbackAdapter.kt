package app.util

import androidx.recyclerview.widget.RecyclerView
import app.listeners.TaskTimeCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import java.util.Collections
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

// Shared callback object; what most callbacks do depends on kind and on the type held in target.
class CallbackAdapter : TaskTimeCallback {
    /**
     * Each callback casts target to the type its interface expects, so a wrong type fails with
     * ClassCastException when called, not when constructed.
     */
    @JvmField
    var target: Any? = null
    /**
     * Chooses behaviour in onTaskTimeSelected. The app builds kind 2 (widget add-task screen), 12
     * (edit-task screen) and 28 (category list, whose drag listener calls onItemMoved, onDragStarted
     * and onDragEnded).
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
    fun onItemMoved(viewHolder: RecyclerView.ViewHolder, other: RecyclerView.ViewHolder?) {
        val fragment = this.target as ViewCategoriesFragment
        try {
            logMessage("before->tempCategoriesList: " + fragment.tempCategoriesList)
            val fromPosition = viewHolder.adapterPosition
            // A null other or an out-of-range position ends in the catch, and the move is skipped.
            val toPosition = other!!.adapterPosition
            val entity = fragment.tempCategoriesList[fromPosition] as CategoryTableEntity
            val otherEntity = fragment.tempCategoriesList[toPosition] as CategoryTableEntity
            // Never moves a row when either name is empty or blank.
            if (entity.categoryName.length > 0 && !entity.categoryName.isBlank()
                && otherEntity.categoryName.length > 0 && !otherEntity.categoryName.isBlank()
            ) {
                val positionCat = (fragment.tempCategoriesList[toPosition] as CategoryTableEntity).positionCat
                (fragment.tempCategoriesList[toPosition] as CategoryTableEntity).positionCat =
                    (fragment.tempCategoriesList[fromPosition] as CategoryTableEntity).positionCat
                (fragment.tempCategoriesList[fromPosition] as CategoryTableEntity).positionCat = positionCat
                Collections.swap(fragment.tempCategoriesList, fromPosition, toPosition)
                fragment.requireAdapter().notifyItemMoved(fromPosition, toPosition)
                logMessage("after->tempCategoriesList: " + fragment.tempCategoriesList)
                return
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
        // 2131100687 is a color resource used to highlight the dragged item
        ViewCategoriesFragment.setItemBackground(target as ViewCategoriesFragment, viewHolder, R.color.primaryColor)
    }

    override fun onDismiss() {
        val currentKind = this.kind
    }

    /**
     * tempCategoriesList reaches the adapter only here, so moves during the drag stay local until
     * release.
     */
    fun onDragEnded(viewHolder: RecyclerView.ViewHolder) {
        val fragment = target as ViewCategoriesFragment
        ViewCategoriesFragment.setItemBackground(fragment, viewHolder, android.R.color.transparent)
        fragment.requireAdapter().updateList(fragment.tempCategoriesList)
    }

    private fun placeholderHook() {

    }

    private fun secondPlaceholderHook() {

    }
}

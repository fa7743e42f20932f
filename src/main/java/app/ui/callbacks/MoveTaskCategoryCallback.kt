/*
 * Routes asynchronous results into a MoveTaskCategoryFragment, with the constructor's branch
 * number choosing what the untyped value is and which fragment state it updates. Branches 0 and
 * 4-plus fill the category and bookmark lists, and both set addCategoryButton visibility, so
 * whichever result arrives last decides it. Branch 1 reports a pick, 2 stores colours and 3 opens
 * the add-category dialog.
 */
package app.ui.callbacks

import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.MoveTaskCategoryFragment

/**
 * One instance handles one branch, and value is cast without checks, so each instance must be
 * given the type its branch expects.
 */
class MoveTaskCategoryCallback(private val fragment: MoveTaskCategoryFragment, private val branch: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                fragment.categories.clear()
                logMessage("getAllCategoriesWithoutAllEmpty")
                fragment.categories.addAll(value as List<CategoryTableEntity>)
                fragment.moveTaskAdapter.setItems(value)

                // Exactly ten categories hides the button: with 10 entries it is gone, and with 9
                // or 11 it is visible.
                if (fragment.categories.size == 10) {
                    fragment.binding!!.addCategoryButton.makeGone()
                } else {
                    fragment.binding!!.addCategoryButton.makeVisible()
                }
            }
            1 -> {
                // Dismisses first, then passes the chosen category to onCategorySelected if one is
                // set.
                fragment.dismiss()
                fragment.onCategorySelected?.invoke(value as CategoryTableEntity)
            }

            2 -> {
                fragment.colors.clear()
                fragment.colors.addAll(value as List<Any>)
            }
            3 -> {
                fragment.showAddCategoryDialog(
                    fragment.chooseColorAdapter!!,
                    fragment.taskViewModel,
                    fragment.bookmarks
                )
            }
            else -> {
                fragment.bookmarks.clear()
                fragment.bookmarks.addAll(value as List<CategoryTableEntity>)
                fragment.binding!!.addCategoryButton.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}

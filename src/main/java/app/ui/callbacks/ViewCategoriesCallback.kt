/*
 * Applies asynchronous results to a ViewCategoriesFragment, with branch choosing how the untyped
 * value is cast and used. The uses are colour items, the two category lists, a delete confirmation
 * for one category, or the displayed categories and content visibility.
 */
package app.ui.callbacks

import android.view.View
import app.preferences.PreferenceWriter
import app.activity.TaskActionRunner
import app.ui.binding.FragmentViewCategoriesBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class ViewCategoriesCallback(private val fragment: ViewCategoriesFragment, private val branch: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                fragment.colorItems.clear()
                fragment.colorItems.addAll(value as List<Any>)

            }

            1 -> {
                val tempCategoriesList = value as List<CategoryTableEntity>
                // Logs the size of allCategories before it is replaced, so the count is that of
                // the previous list.
                PreferenceWriter.logCount(fragment.allCategories.size, "tempCategoriesList: ")
                fragment.allCategories.clear()
                fragment.categoryItems.clear()
                fragment.allCategories.addAll(tempCategoriesList)
                // allCategories keeps the received objects while categoryItems gets a copy() of
                // each, so the two lists hold distinct entry objects with equal contents.
                fragment.categoryItems.addAll(tempCategoriesList.map { it.copy() })
            }

            2 -> {
                val color = value as CategoryTableEntity
                // Nothing is deleted here; the dialog is handed a TaskActionRunner built from code
                // 5, the fragment and this category, to act on from the dialog.
                showDeleteDialogFragment(fragment, fragment.getString(R.string.delete_category), fragment.getString(R.string.are_you_sure_delete_category), fragment.getString(R.string.delete), TaskActionRunner(5, fragment, color))

            }

            else -> {
                fragment.categories.clear()
                fragment.categories.addAll(value as List<CategoryTableEntity>)
                (fragment.binding!! as FragmentViewCategoriesBinding).contentView.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
                // The create button shows only while colours are free; they may arrive after the list.
                fragment.updateEmptyState()
            }
        }
    }
}

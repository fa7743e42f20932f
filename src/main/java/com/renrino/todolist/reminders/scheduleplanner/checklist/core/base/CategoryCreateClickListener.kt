/*
 * Validates the text typed into the create-category dialog and either reports an error or saves a
 * new category. On a valid, unused name it saves the category, marks its color row as used by a
 * main category and saves that row. If any empty categories were collected, it deletes them and
 * re-inserts them after a delay with new ids and positions placed after the new category. It then
 * hides the keyboard and dismisses the dialog.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.base

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.CreateListDialogBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import app.editor.listeners.BindingDialog
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles creation of a new category
 */
class CategoryCreateClickListener(
    private val viewModel: TaskViewModel,
    private val binding: CreateListDialogBinding,
    private val fragment: BaseBottomSheetFragment<*>,
    private val category: CategoryTableEntity,
    private val colorTableRef: Ref.ObjectRef<CategoryColorTable?>,
    private val categoriesToDelete: List<CategoryTableEntity>,
    private val dialog: BindingDialog
) : View.OnClickListener {

    /**
     * Each check is tried in order, and the first failing one ends the click with a message while
     * the dialog stays open.
     */
    override fun onClick(v: View) {
        try {
            logFirebaseEvent("crt_btn_click", "crt_btn_click")
            logMessage("allListCat-addCategoryDialog2: ${viewModel.getLastPositionCategory()}")

            val categoryText = binding.categoryInput.text.toString()
            when {
                // A field with no characters at all stops here.
                categoryText.isEmpty() -> {
                    d_2.showToast(fragment, fragment.getString(R.string.error_please_fill_category))
                }

                // Because empty text was caught above, this branch only sees text made of
                // whitespace.
                categoryText.isBlank() -> {
                    d_2.showToast(fragment, fragment.getString(R.string.emoji_not_allowed))
                }

                else -> {
                    // The name is set before the duplicate check, so it is also written on a
                    // rejected attempt. It keeps the typed case and spacing, while the lookup uses
                    // the trimmed, upper-cased form.
                    category.categoryName = categoryText

                    // Check for existing category
                    val categoryExists = fragment.taskViewModel
                        .getCategoryByName(
                            categoryText.uppercase(Locale.ROOT).trim().toString()
                        ) != null

                    if (categoryExists) {
                        d_2.showToast(fragment, fragment.getString(R.string.category_already_exists))
                    } else {
                        // Insert the new category
                        viewModel.insertCategory(category)
                        // A null color table throws here. The exception is caught below after the
                        // category has already been inserted.
                        colorTableRef.element!!.isColorAddedToMainCat = true
                        viewModel.updateCategoryColorTable(colorTableRef.element!!)

                        // If there are categories to delete, handle them
                        if (categoriesToDelete.isNotEmpty()) {
                            // Every collected empty category is removed now and written back later
                            // by the coroutine below.
                            categoriesToDelete.forEach { viewModel.deleteCategory(it) }

                            // Re-insert them with new ids, positioned after the new category
                            val counts = Ref.IntRef()
                            // The count starts two past the last position. For example, a last
                            // position of 5 gives 7, 8, 9 for three re-inserted categories, in
                            // list order.
                            counts.element = viewModel.getLastPositionCategory() + 2

                            fragment.lifecycleScope.launch(NonCancellable) {
                                // Re-inserts run 800 ms later and still complete if the
                                // fragment's lifecycle scope is cancelled first.
                                delay(800)

                                categoriesToDelete.forEach { deletedCategory ->
                                    // Each gets its own id: one shared id made each insert replace the last.
                                    deletedCategory.categoryId = System.currentTimeMillis() + counts.element
                                    // Post-increment: the id above and this position use the same
                                    // value (say 7), and the counter then moves to 8 for the next
                                    // category.
                                    deletedCategory.positionCat = counts.element++
                                    viewModel.insertCategory(deletedCategory)
                                }
                            }
                        }

                        // Close keyboard and dismiss dialog
                        fragment.activity?.hideKeyboard()
                        // Dismissing the dialog does not stop the re-insert coroutine, which runs
                        // in the fragment's scope.
                        dialog.dismiss()

                        // Show success message
                        d_2.showToast(fragment, fragment.getString(R.string.category_created))
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so steps already done stay applied and the
            // dialog may remain open.
            e.printStackTrace()
        }
    }

}

/*
 * Runs as the dialog's setup lambda each time the dialog is built, before the user sees it. It
 * wires the colour list, and both create triggers, to state shared through colorTableRef.
 */
package taskui

import android.view.inputmethod.EditorInfo
import app.activity.MultiActionListener
import app.editor.listeners.BindingDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.CategoryCreateClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.CreateListDialogBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ChooseColorAdapter
import kotlin.jvm.internal.Ref

/**
 * Sets up the "create list" dialog: a colour picked in chooseColorAdapter goes into colorTableRef
 * and onto the new category (the first colour counts as picked when the list is first drawn), and
 * the create button or the keyboard's done action creates the category through CategoryCreateClickListener.
 */
class AddCategoryDialogSetup(
    private val chooseColorAdapter: ChooseColorAdapter,
    private val colorList: List<Any?>,
    private val fragment: BaseBottomSheetFragment<*>,
    private val colorTableRef: Ref.ObjectRef<CategoryColorTable?>,
    private val category: CategoryTableEntity,
    private val categoriesViewModel: TaskViewModel,
    private val categoriesToDelete: List<CategoryTableEntity>
) : (BindingDialog, CreateListDialogBinding) -> Unit {

    override fun invoke(dialog: BindingDialog, binding: CreateListDialogBinding) {
        // Kind 12 carries colorTableRef and category, so a tapped colour lands in the same Ref
        // that the create listener reads.
        chooseColorAdapter.onColorSelected = MultiActionListener(12, colorTableRef, category)
        // Both selection fields are set before the adapter is attached and filled, so its first
        // draw already sees them and marks colour 0.
        chooseColorAdapter.selectedPosition = 0
        chooseColorAdapter.pendingSelection = true
        binding.colorList.adapter = chooseColorAdapter
        // Only CategoryColorTable entries are shown; other elements are dropped, and an empty list
        // leaves nothing to pick.
        chooseColorAdapter.setItems(colorList.filterIsInstance<CategoryColorTable>())
        // One listener instance serves both the button and the keyboard action, so both create the
        // category the same way.
        val createListener = CategoryCreateClickListener(
            categoriesViewModel,
            binding,
            fragment,
            category,
            colorTableRef,
            categoriesToDelete,
            dialog
        )
        binding.crtBtn.setOnClickListener(createListener)
        binding.categoryInput.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returning true consumes the done action; any other action returns false and keeps the
        // keyboard's default handling.
        binding.categoryInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The text field, not the button, is passed as the clicked view.
                createListener.onClick(view)
                true
            } else {
                false
            }
        }
    }
}

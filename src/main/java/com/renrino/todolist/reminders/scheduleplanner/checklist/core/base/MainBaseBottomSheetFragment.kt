/*
 * Provides a bottom-sheet base that shares two activity-scoped view models and opens the
 * create-category dialog. Before the dialog is shown, the code reads the current empty categories
 * and builds a new category entity with a time-based id and the next free position. It also builds
 * a fresh color table held in a mutable reference. These values go to the dialog setup, which also
 * receives the adapter and color list.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.base

import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.CreateListDialogBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ChooseColorAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import kotlin.jvm.internal.Ref
import taskui.AddCategoryDialogSetup

open class MainBaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Provided through activityViewModels, so every fragment in the same activity gets the same
     * instance.
     */
    val settingsViewModel: SettingViewModel by activityViewModels()

    val taskViewModel: TaskViewModel by activityViewModels()

    companion object {
        // Shows one of two filter icons depending on whether the item is selected.
        fun setCheckedIcon(view: android.widget.ImageView, select: Boolean) {
            view.setImageResource(
                if (select) R.drawable.ic_filter_selected
                else R.drawable.ic_filter_not_selected
            )
        }
    }

    /**
     * Gathers the empty categories, the new entity and the color holder before the dialog opens,
     * so they reflect the data at the moment of opening.
     */
    fun showAddCategoryDialog(
        chooseColorAdapter: ChooseColorAdapter,
        categoriesViewModel: TaskViewModel,
        colorList: List<Any?>
    ) {
        logMessage("allListCat-addCategoryDialog1: ${categoriesViewModel.getLastPositionCategory()}")

        val categoriesToDelete = categoriesViewModel.getAllEmptyCategories()
        logMessage("allListCat-addCategoryDialog2: ${categoriesToDelete.size}")

        // With a last position of 4 the new category gets 5. Re-inserted empty categories then
        // start at 6 in the click listener.
        val category = CategoryTableEntity(
            categoryId = System.currentTimeMillis(),
            positionCat = categoriesViewModel.getLastPositionCategory() + 1
        )
        // A shared holder lets any code given this reference replace or read the same color table.
        val colorTable = Ref.ObjectRef<CategoryColorTable?>()
        colorTable.element = CategoryColorTable()

        // If the fragment has no activity, nothing is shown and the values built above are
        // discarded.
        val activity = this.activity ?: return
        // The cast throws if this fragment is not a BaseBottomSheetFragment.
        c_2.showBindingDialog(activity, CreateListDialogBinding::inflate,
            AddCategoryDialogSetup(
                chooseColorAdapter = chooseColorAdapter,
                colorList = colorList,
                fragment = this as BaseBottomSheetFragment<*>,
                colorTableRef = colorTable,
                category = category,
                categoriesViewModel = categoriesViewModel,
                categoriesToDelete = categoriesToDelete
            ))
    }
}

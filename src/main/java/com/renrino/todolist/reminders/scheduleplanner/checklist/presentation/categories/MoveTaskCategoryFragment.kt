/*
 * Bottom sheet for moving a task to another category. It attaches moveTaskAdapter to the list,
 * passes it the theme and the current selection, and observes three task view-model streams tied
 * to the view lifecycle. Each observer, the adapter's click listener and the action button use
 * MoveTaskCategoryCallback, each with its own index from 0 to 4, while the add button uses
 * ViewClickDispatcher code 16.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories

import app.activity.ViewClickDispatcher
import app.editor.listeners.EditTaskCallback
import app.ui.callbacks.MoveTaskCategoryCallback

import calendarview.handlers.LambdaObserverAdapter

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isDarkTheme
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentMoveTaskCategoryBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoveTaskCategoryFragment : Hilt_MoveTaskCategoryFragment<FragmentMoveTaskCategoryBinding>(FragmentMoveTaskCategoryBinding::inflate) {

    /**
     * Not assigned in setupViews, and reading it before it is set throws.
     */
    lateinit var chooseColorAdapter: ChooseColorAdapter
    /**
     * Set by the edit sheet; receives the category the user picked, so the sheet can move the
     * task there.
     */
    var onCategorySelected: ((CategoryTableEntity) -> Unit)? = null
    /**
     * Must be assigned before setupViews runs, since it is read there without a check.
     */
    lateinit var moveTaskAdapter: MoveTaskAdapter
    val categories: ArrayList<Any> = ArrayList()
    val colors: ArrayList<Any> = ArrayList()
    val bookmarks: ArrayList<Any> = ArrayList()

    /**
     * Copied into the adapter once during setupViews, so changing it later does not reach the
     * adapter.
     */
    var selectedCategory: CategoryTableEntity? = null
    var editTaskCallback: EditTaskCallback? = null



    override fun setupViews() {
        setBehaviorHeight(R.dimen.default_pop_up_height)
        binding!!.apply {

            recyclerView.adapter = moveTaskAdapter
            moveTaskAdapter.apply {
                darkTheme = isDarkTheme()
                selectedCategory = this@MoveTaskCategoryFragment.selectedCategory
            }
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
            taskViewModel.getAllCategoriesWithoutBookmarkEmpty.observe(
                viewLifecycleOwner,
                LambdaObserverAdapter(MoveTaskCategoryCallback(this@MoveTaskCategoryFragment, 0), 1)
            )
            moveTaskAdapter.clickListener = MoveTaskCategoryCallback(this@MoveTaskCategoryFragment, 1)
            taskViewModel.getAllCat.observe(
                viewLifecycleOwner,
                LambdaObserverAdapter(MoveTaskCategoryCallback(this@MoveTaskCategoryFragment, 2), 1)
            )

            addButton.setOnClickListener(ViewClickDispatcher(this@MoveTaskCategoryFragment, 16))

            actionButton.setClickAction(MoveTaskCategoryCallback(this@MoveTaskCategoryFragment, 3))
            taskViewModel.getAllCategoryColors.observe(
                viewLifecycleOwner,
                LambdaObserverAdapter(MoveTaskCategoryCallback(this@MoveTaskCategoryFragment, 4), 1)
            )

        }
    }
}

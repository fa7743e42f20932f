/*
 * Lists categories in rcvCat through viewEditCategoryAdapter and lets the user drag rows into a
 * new order with an ItemTouchHelper. setupViews attaches the adapter, starts the observers on
 * taskViewModel and wires the buttons, the drag start, the reorder report and the delete and edit
 * events, each to a callback object bound to this fragment. The callbacks and the fragment share
 * the public lists below, and tempCategoriesList is allCategories under another name. Both
 * adapters are lateinit and must be assigned before setupViews runs.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories

import app.activity.MultiActionListener
import app.activity.ViewClickDispatcher
import taskui.BindingViewHolder
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiTypeCallback
import app.ui.callbacks.ViewCategoriesCallback
import app.snooze.ui.ActionClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isDarkTheme
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setCardStrokeColor
import app.ui.binding.FragmentViewCategoriesBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ViewEditCategoryRecyclerListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.util.CallbackAdapter
import listeners.ActionListener
import calendarview.handlers.LambdaObserverAdapter
import app.presentation.SwipeCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class ViewCategoriesFragment :
    Hilt_ViewCategoriesFragment<FragmentViewCategoriesBinding>(FragmentViewCategoriesBinding::inflate) {


    /**
     * Must be set before setupViews, which attaches it to rcvCat, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewEditCategoryAdapter: ViewEditCategoryAdapter

    lateinit var chooseColorAdapter: ChooseColorAdapter


    /**
     * One callback and touch helper per fragment instance; setupViews attaches the helper to
     * rcvCat and gives the callback its reorder listener.
     */
    private val swipeCallback = SwipeCallback()
    private val itemTouchHelper = ItemTouchHelper(swipeCallback)

    val allCategories = mutableListOf<CategoryTableEntity>()
    val categoryItems = mutableListOf<CategoryTableEntity>()
    val colorItems = mutableListOf<Any>()
    /**
     * updateEmptyState hides the save button when this holds exactly 10 entries.
     */
    val selectedItems = mutableListOf<CategoryTableEntity>()
    /**
     * A non-empty list keeps the save button visible unless 10 items are selected.
     */
    val categories = mutableListOf<Any>()

    /** The categories being edited, in their current order; a drag reorders this list. */
    val tempCategoriesList: MutableList<CategoryTableEntity>
        get() = allCategories

    /** The category list's adapter, once setupViews has run. */
    fun requireAdapter(): ViewEditCategoryAdapter = viewEditCategoryAdapter

    // Applies the stroke color to the card of a category row, if the holder shows one.
    fun setHolderStrokeColor(holder: RecyclerView.ViewHolder?, color: Int) {
        // A holder that is not a BindingViewHolder, or that binds another layout, yields null and
        // is skipped; an exception from setCardStrokeColor is only printed.
        try {
            val itemBinding =
                (holder as? BindingViewHolder)?.binding as? ViewEditCategoryRecyclerListBinding
            itemBinding?.let { it.cardView.setCardStrokeColor(color) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs a live view binding, since binding!! throws NullPointerException when there is none.
     */
    override fun setupViews() = binding!!.run {
        setBehaviorHeight(R.dimen._200sdp)

        logMessage("isDarkThemeEnabled: ${this@ViewCategoriesFragment.isDarkTheme()}")
        rcvCat.adapter = viewEditCategoryAdapter
        viewEditCategoryAdapter.apply {
            // Rows start read-only, so bindItem shows titleText and hides the input field.
            editable = false
            darkTheme = this@ViewCategoriesFragment.isDarkTheme()
        }


        // Each observer hands its data to a callback built with this fragment and a selector
        // number; the selector and the 2 given to LambdaObserverAdapter are read by those classes.
        taskViewModel.getAllCat.observe(
            viewLifecycleOwner,
            LambdaObserverAdapter(ViewCategoriesCallback(this@ViewCategoriesFragment, 0), 2)
        )

        taskViewModel.invokeAllCategories.observe(
            viewLifecycleOwner,
            LambdaObserverAdapter(ViewCategoriesCallback(this@ViewCategoriesFragment, 1), 2)
        )

        taskViewModel.getAllCategoriesWithoutAllEmpty.observe(
            viewLifecycleOwner,
            LambdaObserverAdapter(MultiActionListener(19, this@ViewCategoriesFragment, this@run), 2)
        )

        // Without this attachment startDrag below would have no RecyclerView to drag rows in.
        itemTouchHelper.attachToRecyclerView(rcvCat)

        btnAddCat.setOnClickListener(ActionClickListener(10, this@run, this@ViewCategoriesFragment))

        // The listener's argument goes straight to startDrag, so it is the row's ViewHolder.
        viewEditCategoryAdapter.onItemClickListener = app.util.AttachmentAdapter {
            // The touch helper only lets a row move while a drag is active; releasing it ends the
            // drag again.
            swipeCallback.isSwipeActive = true
            itemTouchHelper.startDrag(it)
        }




        btnSave.setOnClickListener(ViewClickDispatcher(this@ViewCategoriesFragment, 17))

        // Order changes reported by swipeCallback pass through CategoryReorderListener to this
        // adapter, which is bound to the fragment with selector 28.
        val reorderCallback = CallbackAdapter(this@ViewCategoriesFragment, 28)

        swipeCallback.listener = CategoryReorderListener(reorderCallback)

        // Delete and edit events from the rows reach this fragment through separate callbacks with
        // their own selectors.
        viewEditCategoryAdapter.onDeleteListener = ViewCategoriesCallback(this@ViewCategoriesFragment, 2)
        viewEditCategoryAdapter.onEditListener = MultiTypeCallback(this@ViewCategoriesFragment, 5)

        taskViewModel.getAllCategoryColors.observe(
            viewLifecycleOwner,
            LambdaObserverAdapter(ViewCategoriesCallback(this@ViewCategoriesFragment, 3), 2)
        )
    }

    /**
     * The when below sets the visibility again, and its result is what stays. Example: 10 selected
     * gives GONE whatever categories holds, 3 selected with 2 categories gives VISIBLE, and 3
     * selected with no categories gives GONE. Only exactly 10 hides the button on the first test,
     * so 11 selected with categories present shows it.
     */
    fun updateEmptyState() {
        if (selectedItems.size == 10) {
            binding!!.btnSave.makeGone()
        } else {
            binding!!.btnSave.makeVisible()
        }

        binding!!.btnSave.visibility = when {
            selectedItems.size == 10 -> View.GONE
            categories.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
    }

    companion object {
        /**
         * Paints the card stroke of a category row being dragged (a color resource) or, when the
         * drag ends, clears it.
         */
        @JvmStatic
        fun setItemBackground(fragment: ViewCategoriesFragment, holder: RecyclerView.ViewHolder?, colorRes: Int) {
            fragment.setHolderStrokeColor(holder, colorRes)
        }
    }
}

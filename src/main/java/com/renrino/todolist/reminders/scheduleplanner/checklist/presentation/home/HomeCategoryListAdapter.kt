/*
 * Shows the home screen's category chips and tracks which one is highlighted. bindItem draws each
 * chip from selectedPosition: the selected chip gets the filled primary background and white text,
 * the others the card background and primary text. The Bookmark category shows an icon with its
 * localized word. When onBindItem is called for a row other than the selected one, it reports that
 * row to listener, moves the highlight there and rebinds every row. setSelectedPosition and
 * selectPosition change the highlight without telling listener.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeInvisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setImageTint
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setTypefaceFromResource
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import app.ui.binding.HomeCategoryRecyclerListBinding
import app.home.HomeTaskActionHandler
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

 class HomeCategoryListAdapter(context: Context) : BaseBindingAdapter<CategoryTableEntity, HomeCategoryRecyclerListBinding>(
     HomeCategoryRecyclerListBinding::inflate
 ) {
    private val context: Context = context

    /**
     * Starts at 1, so the second chip is highlighted until another selection is made.
     */
    private var selectedPosition: Int = 1

    /**
     * Receives the category and its adapter position when onBindItem moves the selection; while it
     * is null, nothing is told.
     */
    var listener: HomeTaskActionHandler? = null

     override fun bindItem(
         item: CategoryTableEntity,
         binding: HomeCategoryRecyclerListBinding,
         position: Int,
         holder: BindingViewHolder
     ) {

        val ivHomeIcon = binding.ivHomeIcon
        val llCategory = binding.llCategory
        val tvCategory = binding.tvCategory



        // Set in both cases because recycled holders keep the previous row's background.
        llCategory.setBackgroundResource(
            if (selectedPosition == position) R.drawable.bg_round_filled_primary
            else R.drawable.bg_round_filled_card
        )

        // "Bookmark" shows an icon and its word, other categories their text; both wrap their content,
        // as the word needs, and both branches set the width because holders are recycled.
        if (item.categoryName == "Bookmark") {
            tvCategory.text = context.getString(R.string.bookmark)
            ivHomeIcon.makeVisible()

            (binding.llCategory.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.llCategory.layoutParams = this
            }
        } else {
            tvCategory.makeVisible()
            ivHomeIcon.makeGone()

            // The stored "All" category shows its name in the app's language, as the home header does.
            tvCategory.text = if (item.categoryName == "All") context.getString(R.string.home_all) else item.categoryName
            tvCategory.isSelected = true

            (binding.llCategory.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.llCategory.layoutParams = this
            }
        }

        // Only the selection decides the colour, and the Bookmark arms give the same values as the
        // others. For example, with position 3 selected, row 3 is white and row 0 is primary.
        val colorRes = when {
            selectedPosition == position && item.categoryName == "Bookmark" -> R.color.white
            selectedPosition == position -> R.color.white
            item.categoryName == "Bookmark" -> R.color.color_primary
            else -> R.color.color_primary
        }

        // "Bookmark" also tints its icon; every row colours its word, so it reads on either background.
        if (item.categoryName == "Bookmark") {
            ivHomeIcon.setImageTint(colorRes)
        }
        tvCategory.setTextColor(ContextCompat.getColor(context, colorRes))

        if (selectedPosition == position){
            // Each branch sets a typeface, so a recycled holder never keeps the selected chip's
            // style.
            tvCategory.setTypefaceFromResource(700)
        }else{
            tvCategory.setTypefaceFromResource(400)
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row, because both the old and the new highlighted chip must be redrawn.
        notifyDataSetChanged()
    }

    override fun onBindItem(
        item: CategoryTableEntity,
        binding: HomeCategoryRecyclerListBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        // A tap on the already selected position is ignored. Otherwise listener gets
        // absoluteAdapterPosition, which can differ from position while changes are pending. The
        // highlight then moves, and every row rebinds so the old chip is redrawn too.
        if (selectedPosition != position) {
            listener?.invoke(item, holder.absoluteAdapterPosition)
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    /** Shows categories as the chips, replacing the current ones. */
    fun submitList(categories: List<CategoryTableEntity>) {
        setItems(categories)
    }

    /** Highlights the chip at position, as setSelectedPosition does. */
    fun selectPosition(position: Int) {
        setSelectedPosition(position)
    }

    /** The position of the highlighted chip. */
    fun getSelectedPosition(): Int = selectedPosition
}

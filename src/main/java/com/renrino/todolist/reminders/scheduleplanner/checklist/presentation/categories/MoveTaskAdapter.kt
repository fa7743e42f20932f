/*
 * Binds category rows for the move-task list. Each item is cast to CategoryTableEntity, labelled,
 * given either an icon or the marker for "All", tinted for the current theme, and outlined when it
 * equals selectedCategory. darkTheme and selectedCategory are plain fields that the owner sets
 * before binding. Title taps go to ActionClickListener with code 9 and the row's entity.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories

import android.content.Context

import app.snooze.ui.ActionClickListener
import app.ui.callbacks.MoveTaskCategoryCallback

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorSafe
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeInvisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setBackgroundTinted
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setCardStrokeColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ViewEditCategoryRecyclerListBinding

import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

class MoveTaskAdapter(private val context: Context) : BaseBindingAdapter<Any?, ViewEditCategoryRecyclerListBinding>(ViewEditCategoryRecyclerListBinding::inflate) {

    /**
     * Assigned by the owning fragment and not read in bindItem itself; the adapter is passed to
     * ActionClickListener instead.
     */
    var clickListener: MoveTaskCategoryCallback? = null
    var darkTheme: Boolean = false
    var selectedCategory: CategoryTableEntity? = null
    override fun bindItem(
        item: Any?, binding: ViewEditCategoryRecyclerListBinding,
        position: Int, holder: BindingViewHolder
    ) {
        // Items are typed Any?, so a null item or an item of another type throws at this cast.
        val model = item as CategoryTableEntity
        binding.apply {
            // Because holders are never recycled, stroke and visibility changes made for one row
            // are not carried into another row.
            holder.setIsRecyclable(false)
            cardView.apply {
                inputField.makeGone()
                titleText.apply {
                    makeVisible()
                    text = model.categoryName
                    isSelected = true
                }
                // This overwrites the text set just above. A stored name of "All" is swapped for
                // the localized word, and each apply block runs its visibility changes while still
                // yielding the string.
                titleText.text = if (model.categoryName == "All") {
                    context.getString(R.string.word_all).apply {
                        actionOne.makeVisible()
                        iconImage.makeInvisible()
                    }
                } else {
                    actionOne.makeGone()
                    iconImage.makeVisible()
                    model.categoryName.apply {
                        iconImage.setBackgroundTinted(
                            R.drawable.background_primary,
                            model.categoryColor
                        )
                    }
                }
                // With no selection the stroke is not set at all, so each row keeps the stroke
                // from its layout.
                if(selectedCategory != null){
                    if (selectedCategory!!.equals(model)) {
                        setCardStrokeColor(R.color.colorPrimary)
                    } else {
                        setCardStrokeColor(android.R.color.transparent)
                    }
                }

                // The color values are resource ids resolved through getColorSafe. When the
                // current theme's background field is 0, it falls back to colorBlue.
                setCardBackgroundColor(
                    if (darkTheme)
                        context.getColorSafe(if (model.categoryBgDark != 0) model.categoryBgDark else R.color.colorBlue)
                    else
                        context.getColorSafe(if (model.categoryBg != 0) model.categoryBg else R.color.colorBlue)
                )

            }
            binding.actionThree.makeGone()
            binding.titleText.setOnClickListener(ActionClickListener(9, this@MoveTaskAdapter, model))

        }

    }
}

/*
 * Shows the category colors as tinted circles and puts a tick on the one at selectedPosition.
 * onBindItem reports its item through onColorSelected, makes that position the selected one and
 * redraws every row so the tick moves. pendingSelection lets the next bind of the selected row
 * report that row's item once.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories

import app.activity.MultiActionListener
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setBackgroundTinted
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import app.ui.binding.ChooseColorBinding

class ChooseColorAdapter : BaseBindingAdapter<CategoryColorTable, ChooseColorBinding>(ChooseColorBinding::inflate) {

    var selectedPosition = 0

    var onColorSelected: MultiActionListener? = null

    /**
     * When true, the next bindItem for selectedPosition calls onColorSelected and clears the flag,
     * so the report happens only once however often the row is rebound.
     */
    var pendingSelection = false

    override fun bindItem(
        item: CategoryColorTable,
        binding: ChooseColorBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        binding.colorIcon.apply {
            setBackgroundTinted(R.drawable.rounded_color_background_circle, item.categoryColor)
            if (selectedPosition == position) {
                if (pendingSelection) {
                    pendingSelection = false
                    onColorSelected?.invoke(item)
                }
                setImageResource(R.drawable.ic_tick)
            } else {
                // Resource 0 clears the image, so a reused row that held the tick loses it.
                setImageResource(0)
            }
        }
    }

    override fun onBindItem(
        item: CategoryColorTable,
        binding: ChooseColorBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        onColorSelected?.invoke(item)
        selectedPosition = position
        // Rebinds all rows: the previous row drops its tick and the new one gets it.
        notifyDataSetChanged()
    }
}

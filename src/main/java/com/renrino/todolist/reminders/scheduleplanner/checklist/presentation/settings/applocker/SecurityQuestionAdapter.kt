/*
 * Binds SecurityQuestion rows into the popup list. The row at selectedPosition gets a checked box
 * and the select colour, and the others are unchecked with the heading colour. Taps on a row or
 * its checkbox go through handleItemSelected, which stores the position, redraws every row and
 * passes the question name to onItemSelectedListener; with no listener set, taps do nothing.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.content.Context
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import app.ui.binding.SecuritySpinnerRowBinding
import app.activity.LockerSecurityQuestionHandler
import app.activity.SecurityQuestion
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import app.ui.binding.BindingHolder

class SecurityQuestionAdapter(val context: Context) :
    BaseBindingAdapter<Any?, BindingHolder>(SecuritySpinnerRowBinding::inflate) {
    /**
     * Starts at 0, so the first row shows as checked until a pick.
     */
    var selectedPosition = 0
    var onItemSelectedListener: LockerSecurityQuestionHandler? = null
    override fun bindItem(
        item: Any?,
        binding: BindingHolder,
        position: Int,
        holder: BindingViewHolder
    ) {
        // Unchecked casts: an item that is not a SecurityQuestion, or a binding of another type,
        // throws ClassCastException.
        bindItem(item as SecurityQuestion, binding as SecuritySpinnerRowBinding, position)
    }

    private fun bindItem(itemData: SecurityQuestion, binding: SecuritySpinnerRowBinding, position: Int) {
        binding.label.text = itemData.questionName
        binding.label.isSelected = true
        if (selectedPosition == position) {
            binding.checkBox.apply {
                isChecked = true
            }
            binding.label.setTextColor(getColorOrDefault(R.color.prioritySelectColor, context))
        } else {
            binding.checkBox.apply {
                isChecked = false
            }
            binding.label.setTextColor(getColorOrDefault(R.color.headingColor, context))
        }

        // The position is captured when the row is bound, and the row and its checkbox report the
        // same selection.
        binding.layout.setOnClickListener {
            onItemSelectedListener?.handleItemSelected(position, itemData, this@SecurityQuestionAdapter)
        }

        binding.checkBox.setOnClickListener {
            onItemSelectedListener?.handleItemSelected(position, itemData, this@SecurityQuestionAdapter)
        }
    }

    /**
     * A question row was picked: its row is checked and the question goes to the handler, which
     * puts it into the question field and closes the list.
     */
    private fun LockerSecurityQuestionHandler.handleItemSelected(
        position: Int,
        item: SecurityQuestion,
        adapter: SecurityQuestionAdapter
    ) {
        adapter.selectedPosition = position
        // The whole list is refreshed, so the previously checked row is redrawn unchecked as well
        // as the new one checked.
        adapter.notifyDataSetChanged()
        invoke(item.questionName)
    }
}

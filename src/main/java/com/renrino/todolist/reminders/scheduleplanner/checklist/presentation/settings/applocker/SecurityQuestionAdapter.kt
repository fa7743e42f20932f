package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.content.Context
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import app.ui.binding.SecuritySpinnerRowBinding
import app.activity.LockerSecurityQuestionHandler
import app.activity.SecurityQuestion
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

/**
 * selectedPosition starts at 0, so the first row is checked, matching the first question the
 * fragment shows.
 */
class SecurityQuestionAdapter(val context: Context) :
    BaseBindingAdapter<SecuritySpinnerRowBinding>(SecuritySpinnerRowBinding::inflate) {
    var selectedPosition = 0
    var onItemSelectedListener: LockerSecurityQuestionHandler? = null
    override fun bindItem(
        item: Any,
        binding: SecuritySpinnerRowBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        val itemData = item as SecurityQuestion
        binding.label.text = itemData.questionName
        binding.label.isSelected = true
        // Both branches set the check state and colour because recycled rows keep the previous
        // row's state.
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

        // The row and its checkbox report the same selection. The position is the one captured at
        // bind time. With no listener, clicks are ignored.
        binding.layout.setOnClickListener {
            onItemSelectedListener?.handleItemSelected(position, itemData, this@SecurityQuestionAdapter)
        }

        binding.checkBox.setOnClickListener {
            onItemSelectedListener?.handleItemSelected(position, itemData, this@SecurityQuestionAdapter)
        }
    }
}

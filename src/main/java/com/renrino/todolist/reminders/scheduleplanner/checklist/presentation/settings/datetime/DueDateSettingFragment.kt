/*
 * Shows a two-option bottom sheet for the default due date, held in selectedDueDate. setupViews
 * lets the c_2.loadDueDate callback overwrite the field. It then wires each option's radio button
 * and checkbox to a listener that checks one box, clears the other and records TODAY or NO_DATE.
 * Save hands the field to c_2.saveDueDate when a context exists, calls viewModel.onAction and
 * dismisses; cancel only dismisses.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime

import android.view.View

import com.bumptech.glide.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DueDate
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentDueDateSettingBinding

import app.settings.SettingsActionHandler

class DueDateSettingFragment : BaseBottomSheetFragment<FragmentDueDateSettingBinding>(
    FragmentDueDateSettingBinding::inflate
) {

    /**
     * TODAY until the c_2.loadDueDate callback delivers the stored value; each option sets its own.
     */
    var selectedDueDate = DueDate.TODAY

    /**
     * Must be set before save is tapped; an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsActionHandler

    /**
     * The sheet's binding for its click listeners, while its view exists.
     */
    val viewBinding get() = binding

    // Each option listener checks its own box and clears the other one.
    private val firstOptionListener = View.OnClickListener {
        with(binding) {
            secondOptionCheckBox.isChecked = true
            firstOptionCheckBox.isChecked = false
        }
        // The names cross over: this listener checks secondOptionCheckBox and records NO_DATE.
        selectedDueDate = DueDate.NO_DATE
    }
    private val secondOptionListener = View.OnClickListener {
        with(binding) {
            firstOptionCheckBox.isChecked = true
            secondOptionCheckBox.isChecked = false
        }
        selectedDueDate = DueDate.TODAY
    }

    override fun setupViews() {
        with(binding) {
            // Loads the stored due date.
            context?.let { context ->
                c_2.loadDueDate(context) { dueDate ->
                    selectedDueDate = dueDate
                }
            }

            cancelBtn.setOnClickListener {
                dismissNow()
            }

            saveBtn.setOnClickListener {
                // With a null context nothing is stored, but onAction and dismissNow still run.
                context?.let { c_2.saveDueDate(it, selectedDueDate) }
                viewModel.onAction()
                dismissNow()
            }

            // The first option's views get secondOptionListener (TODAY) and the second option's
            // views get firstOptionListener (NO_DATE).
            firstOptionRadioButton.setOnClickListener(secondOptionListener)
            firstOptionCheckBox.setOnClickListener(secondOptionListener)

            secondOptionRadioButton.setOnClickListener(firstOptionListener)
            secondOptionCheckBox.setOnClickListener(firstOptionListener)
        }
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime

import android.view.View

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentTimeChangeBinding

import preferences.loadTimeFormat
import app.settings.SettingsActionHandler

/**
 * Bottom sheet with three mutually exclusive time-format checkboxes. Each row and its checkbox
 * share one listener.
 */
class TimeChangeFragment :
    BaseBottomSheetFragment<FragmentTimeChangeBinding>(FragmentTimeChangeBinding::inflate) {

    /**
     * Only ever assigned TWELVE_HOUR in this class, including by the load callback.
     */
    var selectedTimeFormat = TimeFormat.TWELVE_HOUR

    lateinit var viewModel: SettingsActionHandler

    /**
     * The sheet's binding for its click listeners, while its view exists.
     */
    val viewBinding get() = binding

    // Each option listener checks its own box and clears the other two.
    private val firstOptionListener = View.OnClickListener {
        with(binding) {
            // Setting true re-checks the tapped box, which CheckBox toggles itself before this
            // listener runs.
            twentyFourHoursCheckBox.isChecked = true
            twelveHoursCheckBox.isChecked = false
            selectedTwoFourCheckBox.isChecked = false
        }
    }
    private val secondOptionListener = View.OnClickListener {
        with(binding) {
            selectedTwoFourCheckBox.isChecked = true
            twentyFourHoursCheckBox.isChecked = false
            twelveHoursCheckBox.isChecked = false
        }
    }
    private val thirdOptionListener = View.OnClickListener {
        with(binding) {
            twelveHoursCheckBox.isChecked = true
            selectedTwoFourCheckBox.isChecked = false
            twentyFourHoursCheckBox.isChecked = false
        }
    }

    override fun setupViews() {
        // In the load below, only the second and third callbacks touch checkboxes, and each sets
        // one box without clearing the others.
        with(binding) {
            // Loads the stored time format and reflects it in the checkboxes.
            context?.let { context ->
                context.loadTimeFormat(
                    { selectedTimeFormat = TimeFormat.TWELVE_HOUR },
                    { twelveHoursCheckBox.isChecked = true },
                    { twentyFourHoursCheckBox.isChecked = true }
                )
            }

            cancelBtn.setOnClickListener {
                dismissNow()
            }

            // Listener names do not follow row order: twelve-hour uses thirdOptionListener and
            // twenty-four-hour uses firstOptionListener.
            twelveHoursRadioButton.setOnClickListener(thirdOptionListener)
            twelveHoursCheckBox.setOnClickListener(thirdOptionListener)

            twentyFourHoursRadioButton.setOnClickListener(firstOptionListener)
            twentyFourHoursCheckBox.setOnClickListener(firstOptionListener)

            selectedTwoFourRadioButton.setOnClickListener(secondOptionListener)
            selectedTwoFourCheckBox.setOnClickListener(secondOptionListener)

            saveBtn.setClickAction {
                dismissNow()
            }
        }
    }
}

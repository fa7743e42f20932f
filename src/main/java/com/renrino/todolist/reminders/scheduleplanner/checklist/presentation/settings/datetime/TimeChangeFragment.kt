package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime

import android.view.View

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentTimeChangeBinding

import preferences.loadTimeFormat
import app.settings.SettingsActionHandler
import prefs.getPreferences
import serialization.GsonSerializer

/**
 * Bottom sheet with three mutually exclusive time-format checkboxes. Each row and its checkbox
 * share one listener.
 */
class TimeChangeFragment :
    BaseBottomSheetFragment<FragmentTimeChangeBinding>(FragmentTimeChangeBinding::inflate) {

    /**
     * The format the sheet shows as chosen: loaded from the stored one, set by each option and
     * stored on save.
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
        selectedTimeFormat = TimeFormat.TWENTY_FOUR_HOUR
    }
    private val secondOptionListener = View.OnClickListener {
        with(binding) {
            selectedTwoFourCheckBox.isChecked = true
            twentyFourHoursCheckBox.isChecked = false
            twelveHoursCheckBox.isChecked = false
        }
        selectedTimeFormat = TimeFormat.SYS_DEFAULT
    }
    private val thirdOptionListener = View.OnClickListener {
        with(binding) {
            twelveHoursCheckBox.isChecked = true
            selectedTwoFourCheckBox.isChecked = false
            twentyFourHoursCheckBox.isChecked = false
        }
        selectedTimeFormat = TimeFormat.TWELVE_HOUR
    }

    override fun setupViews() {
        // The load below checks the stored format's box: system default, or 12-hour (true) or
        // 24-hour (false).
        with(binding) {
            // Loads the stored time format and reflects it in the checkboxes.
            context?.let { context ->
                context.loadTimeFormat(
                    { selectedTimeFormat = TimeFormat.TWELVE_HOUR },
                    { secondOptionListener.onClick(selectedTwoFourCheckBox) },
                    { isTwelve -> (if (isTwelve) thirdOptionListener else firstOptionListener).onClick(root) }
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
                getPreferences(requireContext()).edit().putString("TIME_FORMAT", GsonSerializer().toJson(selectedTimeFormat)).commit()
                viewModel.onAction()
                dismissNow()
            }
        }
    }
}

/*
 * Shows a bottom sheet for choosing one of four reminder offsets, held in selectedReminderAt.
 * setupViews lets the c_2.loadReminderAt callback overwrite the field. It then wires each option's
 * radio button and checkbox to one listener, which checks that option's box, clears the other
 * three through selectOnly and writes its ReminderAt into the field. Save passes the field to
 * c_2.saveReminderAt when a context exists, calls viewModel.onAction and dismisses the sheet.
 * Cancel only dismisses.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime

import android.view.View
import android.widget.CheckBox

import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentTaskReminderSettingBinding

import app.settings.SettingsActionHandler

class TaskReminderSettingFragment : BaseBottomSheetFragment<FragmentTaskReminderSettingBinding>(
    FragmentTaskReminderSettingBinding::inflate
) {

    /**
     * Keeps FIVE_MINUTES until the c_2.loadReminderAt callback delivers the stored value. The option listeners
     * leave it unchanged.
     */
    var selectedReminderAt = ReminderAt.FIVE_MINUTES

    /**
     * Must be assigned before save is tapped; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsActionHandler

    /**
     * The sheet's binding for its click listeners, while its view exists.
     */
    val viewBinding get() = binding

    // Each option listener checks its own box and clears the other three.
    private val firstOptionListener = View.OnClickListener {
        with(binding) {
            selectOnly(
                fiveMinutesBeforeCheckBox,
                thirtyMinuteBeforeCheckBox,
                oneHourFiveMinutesBeforeCheckBox,
                oneDayFiveMinutesBeforeCheckBox
            )
        }
        // Each listener does write selectedReminderAt. By box: fiveMinutesBefore gives
        // FIVE_MINUTES, thirtyMinuteBefore FIFTEEN_MINUTES, oneHourFiveMinutesBefore
        // TWENTY_MINUTES and oneDayFiveMinutesBefore ONE_HOUR.
        selectedReminderAt = ReminderAt.FIVE_MINUTES
    }
    private val secondOptionListener = View.OnClickListener {
        with(binding) {
            selectOnly(
                thirtyMinuteBeforeCheckBox,
                fiveMinutesBeforeCheckBox,
                oneHourFiveMinutesBeforeCheckBox,
                oneDayFiveMinutesBeforeCheckBox
            )
        }
        selectedReminderAt = ReminderAt.FIFTEEN_MINUTES
    }
    private val thirdOptionListener = View.OnClickListener {
        with(binding) {
            selectOnly(
                oneHourFiveMinutesBeforeCheckBox,
                fiveMinutesBeforeCheckBox,
                thirtyMinuteBeforeCheckBox,
                oneDayFiveMinutesBeforeCheckBox
            )
        }
        selectedReminderAt = ReminderAt.TWENTY_MINUTES
    }
    private val fourthOptionListener = View.OnClickListener {
        with(binding) {
            selectOnly(
                oneDayFiveMinutesBeforeCheckBox,
                fiveMinutesBeforeCheckBox,
                thirtyMinuteBeforeCheckBox,
                oneHourFiveMinutesBeforeCheckBox
            )
        }
        selectedReminderAt = ReminderAt.ONE_HOUR
    }

    /**
     * The load runs before with(binding) here, and its callback only assigns the field; it touches
     * no checkbox.
     */
    override fun setupViews() {
        // Loads the stored reminder offset.
        context?.let { context ->
            c_2.loadReminderAt(context) { reminderAt ->
                selectedReminderAt = reminderAt
            }
        }

        with(binding) {
            cancelBtn.setOnClickListener {
                dismissNow()
            }

            saveBtn.setOnClickListener {
                // A null context skips only the store; onAction still runs and the sheet still
                // closes.
                context?.let { c_2.saveReminderAt(it, selectedReminderAt) }
                viewModel.onAction()
                // dismissNow runs last, so onAction is called while the sheet is still showing.
                dismissNow()
            }

            // Each radio button shares its checkbox's listener, so tapping either view gives the
            // same checked box and the same stored value.
            fiveMinutesBeforeRadioButton.setOnClickListener(firstOptionListener)
            fiveMinutesBeforeCheckBox.setOnClickListener(firstOptionListener)

            thirtyMinuteBeforeRadioButton.setOnClickListener(secondOptionListener)
            thirtyMinuteBeforeCheckBox.setOnClickListener(secondOptionListener)

            oneHourFiveMinutesBeforeRadioButton.setOnClickListener(thirdOptionListener)
            oneHourFiveMinutesBeforeCheckBox.setOnClickListener(thirdOptionListener)

            oneDayFiveMinutesBeforeRadioButton.setOnClickListener(fourthOptionListener)
            oneDayFiveMinutesBeforeCheckBox.setOnClickListener(fourthOptionListener)
        }
    }

    /**
     * Ensures only the specified [checkBox] is checked; all others are unchecked.
     */
    fun selectOnly(
        checkBox: CheckBox,
        firstCheckBOx: CheckBox,
        secondCheckBOx: CheckBox,
        thirdCheckBOx: CheckBox
    ) {
        // The first argument is always left checked and the other three cleared. If one box
        // appears both first and later, it ends unchecked.
        checkBox.isChecked = true
        firstCheckBOx.isChecked = false
        secondCheckBOx.isChecked = false
        thirdCheckBOx.isChecked = false
    }

    /**
     * Holds the same four assignments as the member selectOnly, callable without a fragment
     * instance.
     */
    companion object {
        /**
         * Checks [checkBox] and clears the other three, as the sheet's own option listeners do.
         */
        fun selectOnly(
            checkBox: CheckBox,
            firstCheckBOx: CheckBox,
            secondCheckBOx: CheckBox,
            thirdCheckBOx: CheckBox
        ) {
            checkBox.isChecked = true
            firstCheckBOx.isChecked = false
            secondCheckBOx.isChecked = false
            thirdCheckBOx.isChecked = false
        }
    }
}

/*
 * Shows a bottom sheet for choosing one of four default task times and keeps the choice in
 * selectedDefaultTaskTime. setupViews first lets the a_2.loadDefaultTaskTime callback overwrite
 * that field. It then wires each option's row view and its checkbox to one shared listener, which
 * checks that box, clears the other three through selectOnly and records its DefaultTaskTime. Save
 * passes the field to a_2.saveDefaultTaskTime when a context exists, then calls viewModel.onAction
 * and dismisses the sheet. Cancel only dismisses, so nothing is stored.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.CheckBox

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DefaultTaskTime
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentDefaultTaskTimeBinding

import app.settings.SettingsActionHandler

class DefaultTaskTimeFragment : BaseBottomSheetFragment<FragmentDefaultTaskTimeBinding>(
    FragmentDefaultTaskTimeBinding::inflate
) {

    /**
     * Starts as ONE_HOURS and is changed only by the load callback and the four option listeners.
     * Save reads it at click time, so whichever of these wrote last is what gets stored.
     */
    var selectedDefaultTaskTime = DefaultTaskTime.ONE_HOURS

    /**
     * Must be assigned before the save button is tapped, or reading it throws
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
                firstOptionCheckBox,
                secondOptionCheckBox,
                whenITypeTaskNameCheckBox,
                doNotAddDueDateCheckBox
            )
        }
        // Mapping by box: firstOption gives ONE_HOURS, secondOption TWO_HOURS, whenITypeTaskName
        // THREE_HOURS and doNotAddDueDate FOUR_HOURS.
        selectedDefaultTaskTime = DefaultTaskTime.ONE_HOURS
    }
    private val secondOptionListener = View.OnClickListener {
        with(binding) {
            selectOnly(
                secondOptionCheckBox,
                firstOptionCheckBox,
                whenITypeTaskNameCheckBox,
                doNotAddDueDateCheckBox
            )
        }
        selectedDefaultTaskTime = DefaultTaskTime.TWO_HOURS
    }
    private val thirdOptionListener = View.OnClickListener {
        with(binding) {
            selectOnly(
                whenITypeTaskNameCheckBox,
                firstOptionCheckBox,
                secondOptionCheckBox,
                doNotAddDueDateCheckBox
            )
        }
        selectedDefaultTaskTime = DefaultTaskTime.THREE_HOURS
    }
    private val fourthOptionListener = View.OnClickListener {
        with(binding) {
            selectOnly(
                doNotAddDueDateCheckBox,
                firstOptionCheckBox,
                secondOptionCheckBox,
                whenITypeTaskNameCheckBox
            )
        }
        selectedDefaultTaskTime = DefaultTaskTime.FOUR_HOURS
    }

    override fun setupViews() {
        with(binding) {
            // Loads the stored default task time.
            context?.let { context ->
                a_2.loadDefaultTaskTime(context) { defaultTaskTime ->
                    selectedDefaultTaskTime = defaultTaskTime
                }
            }

            // A null context only skips the store: onAction still runs and the sheet still closes.
            saveBtn.setOnClickListener {
                context?.let { a_2.saveDefaultTaskTime(it, selectedDefaultTaskTime) }
                viewModel.onAction()
                // dismissNow removes the sheet synchronously, and only after onAction has
                // returned.
                dismissNow()
            }

            cancelBtn.setOnClickListener {
                dismissNow()
            }

            // saveSelection shares the first option's listener, so tapping it selects ONE_HOURS
            // exactly as the first checkbox does.
            saveSelection.setOnClickListener(firstOptionListener)
            firstOptionCheckBox.setOnClickListener(firstOptionListener)

            secondOptionRadioButton.setOnClickListener(secondOptionListener)
            secondOptionCheckBox.setOnClickListener(secondOptionListener)

            doNotAddDueDate.setOnClickListener(fourthOptionListener)
            doNotAddDueDateCheckBox.setOnClickListener(fourthOptionListener)

            whenITypeTaskName.setOnClickListener(thirdOptionListener)
            whenITypeTaskNameCheckBox.setOnClickListener(thirdOptionListener)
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
        // Only the first argument ends checked, and the other three are cleared whatever their
        // state. If the same box is passed both first and in a later slot, it ends unchecked.
        checkBox.isChecked = true
        firstCheckBOx.isChecked = false
        secondCheckBOx.isChecked = false
        thirdCheckBOx.isChecked = false
    }

    /**
     * Runs the same four assignments as the member selectOnly but needs no fragment instance;
     * callers supply all four boxes.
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

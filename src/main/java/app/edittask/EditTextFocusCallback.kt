/*
 * Switches the edit sheet's description between a collapsed read-more label and an editable
 * CustomEditText. EditTextFocusCallback is the callback for a label change: p1 true shows the
 * label with read-more applied, and p1 false shows the edit field and may restore focus and the
 * keyboard. The read-more applied to the label is given an EditTextExpandCallback. When its p1 is
 * false, that callback expands the sheet, shows the field and sets the fragment's
 * isKeyboardVisible flag. EditTextFocusCallback reads that shared flag and resets it.
 */
package app.edittask

import app.helpers.AppHelpers
import app.splash.ContextFoldFunction
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.focusAndShowKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment

/**
 * Switches between the read-more label and the editable text field.
 */
class EditTextFocusCallback(
    private val label: MaterialTextView,
    private val editText: CustomEditText,
    private val formattedText: String,
    private val fragment: EditTaskFragment,
) : Function2<Boolean, Boolean, Unit> {
    override fun invoke(
        p1: Boolean,
        p2: Boolean,
    ) {
        // The label gets read-more with collapsing enabled, and tapping it runs
        // EditTextExpandCallback.
        if (p1) {
            logMessage("first invoke: " + p2)
            label.makeVisible()
            editText.makeGone()
            AppHelpers.applyReadMore(
                label,
                formattedText,
                true,
                EditTextExpandCallback(fragment, editText, formattedText, label)
            )
        } else {
            logMessage("3rd invoke: " + p2)
            label.makeGone()
            editText.makeVisible()

            // When p2 is false the content height falls back to the minHeight dimension.
            if (!p2) {
                fragment.setContentHeight(fragment.resources.getDimension(R.dimen.minHeight).toInt())
            }
            if (fragment.binding.descriptionEditText.hasFocus()) {
                fragment.isKeyboardVisible = true
            }
            // The flag is consumed once: focus, keyboard and cursor at the end of the text, then
            // reset to false.
            if (fragment.isKeyboardVisible) {
                editText.requestFocus()
                editText.focusAndShowKeyboard()
                // setSelection can throw if the length is out of range; the error is only printed.
                try {
                    editText.setSelection(editText.length())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fragment.isKeyboardVisible = false
            }
        }
    }
}

/**
 * Expands the bottom sheet and shows the editable text field when the label is collapsed.
 */
class EditTextExpandCallback(
    private val fragment: EditTaskFragment,
    private val editText: CustomEditText,
    private val formattedText: String,
    private val label: MaterialTextView,
) : Function2<Boolean, Boolean, Unit> {
    override fun invoke(
        p1: Boolean,
        p2: Boolean,
    ) {
        // Only the p1 false case acts; p1 true does nothing.
        if (!p1) {
            logMessage("2nd invoke")
            fragment.bottomSheetBehavior.state = STATE_EXPANDED
            editText.makeVisible()

            // Read-more is applied to the edit field with collapsing disabled and a
            // ContextFoldFunction(3) callback.
            AppHelpers.applyReadMore(
                editText,
                formattedText,
                false,
                { first, second -> ContextFoldFunction(3).invoke(first, second) }
            )
            label.makeGone()
            fragment.isKeyboardVisible = true
            fragment.setContentHeight(fragment.resources.getDimension(R.dimen.minHeight).toInt())
        }
    }
}

/**
 * Maps the binding's taskDescription view to the descriptionEditText name used in this file.
 */
private val app.ui.binding.EditTaskBinding.descriptionEditText get() = taskDescription

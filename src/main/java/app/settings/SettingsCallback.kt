/*
 * Runs one of two callbacks chosen by operation. 0 wires click and rating callbacks onto a rating
 * dialog's views, and any other value formats two Long arguments into the settings summary text.
 * Each branch casts its arguments, so a caller passing other types gets a ClassCastException.
 */
package app.settings

import app.callbacks.RatingCallback
import app.editor.listeners.BindingDialog
import app.presentation.DismissClickListener
import app.ui.binding.DragRatingBinding
import app.ui.binding.SettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsFragment

class SettingsCallback(val fragment: SettingsFragment, val operation: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (operation) {
            0 -> {
                val container = arg1 as BindingDialog
                val view = arg2 as DragRatingBinding
                // Separator clicks go to DismissClickListener, which gets the dialog and code 3.
                view.separator.setOnClickListener(DismissClickListener(container, 3))
                if (isAppInForeground) {
                }
                view.ratingView.setCallback(RatingCallback(view, container, fragment, 11))
            }
            else -> {
                // A custom snooze of an hour or more: its hours and minutes under the Snooze row.
                val greaterEquals: Long = arg1 as Long
                val lessEquals: Long = arg2 as Long
                // The !! throws NullPointerException if the fragment's binding is null when this
                // runs.
                val superState = fragment.binding!!
                val notificationOption = (superState as SettingsBinding).summaryText
                // Example: 1 and 30 become the strings "1" and "30", passed in that order as
                // format arguments.
                val args = arrayOf<Any>(greaterEquals.toString(), lessEquals.toString())
                notificationOption.setText(fragment.getString(R.string.pl_scriptln_nd_pop, *args))
            }
        }
    }
}

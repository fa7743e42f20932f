/*
 * Wraps a PriorityPopupBinding radio group in a PopupController dropdown for choosing a task
 * Priority. priority is read only by updateSelection, which init runs so the matching button
 * starts checked; a caller that changes priority must call updateSelection again. showAt opens the
 * dropdown and, on the first changed button, reports the Priority and its icon from priorityIcon,
 * then dismisses.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.editor.listeners.PopupController
import app.ui.binding.PriorityPopupBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority

class PriorityPopUpMenu(context: Context) {

    val binding by lazy {
        PriorityPopupBinding.inflate(LayoutInflater.from(context))
    }

    val popupMenu by lazy { PopupController(binding) }
    var priority: Priority = Priority.NO_PRIORITY

    init {
        updateSelection()
    }

    fun showAt(view: View, callback: (Priority, Int) -> Unit) {
        popupMenu.apply {
            // The group listener is set again on each call, replacing the earlier one and its
            // callback.
            showDropDown(view)
            (this.binding as PriorityPopupBinding).priorityRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                val popupBinding = this.binding as PriorityPopupBinding
                // Any id not listed, including defaultPriority, maps to NO_PRIORITY.
                val selectedPriority = when (checkedId) {
                    popupBinding.urgentPriority.id -> Priority.URGENT
                    popupBinding.highPriority.id -> Priority.HIGH
                    popupBinding.mediumPriority.id -> Priority.MEDIUM
                    popupBinding.lowPriority.id -> Priority.LOW
                    else -> Priority.NO_PRIORITY
                }
                // The priority field is not updated here.
                callback(selectedPriority, priorityIcon(selectedPriority))
                dismiss()
            }
        }
    }

    /**
     * Once showAt has attached the listener, checking a different button here fires it, which runs
     * the callback and closes the popup.
     */
    fun updateSelection() {
        when (priority) {
            Priority.NO_PRIORITY -> binding.defaultPriority.isChecked = true
            Priority.URGENT -> binding.urgentPriority.isChecked = true
            Priority.HIGH -> binding.highPriority.isChecked = true
            Priority.MEDIUM -> binding.mediumPriority.isChecked = true
            Priority.LOW -> binding.lowPriority.isChecked = true
        }
    }
}

/** The flag icon the add-task screens show for [priority]; the callbacks set it as an image. */
private fun priorityIcon(priority: Priority): Int = when (priority) {
    // With no else branch the when must cover every Priority, so a new value won't compile until
    // it has an icon.
    Priority.URGENT -> com.renrino.todolist.reminders.scheduleplanner.checklist.R.drawable.ic_priority_urgent
    Priority.HIGH -> com.renrino.todolist.reminders.scheduleplanner.checklist.R.drawable.ic_priority_high
    Priority.MEDIUM -> com.renrino.todolist.reminders.scheduleplanner.checklist.R.drawable.ic_priority_medium
    Priority.LOW -> com.renrino.todolist.reminders.scheduleplanner.checklist.R.drawable.ic_priority_low
    Priority.NO_PRIORITY -> com.renrino.todolist.reminders.scheduleplanner.checklist.R.drawable.ic_priority_none
}

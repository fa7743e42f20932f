/*
 * Handles a tap on one option of a reminder popup menu, with the constructor's parameter order
 * setting the mode. (fragment, option, sheet) serves the reminder-type menu, and (sheet, option,
 * fragment) serves the "remind at" menu. Type mode reads a ReminderType from the option's tag,
 * stores it, refreshes the selection and dismisses. At mode dismisses first, then either stores a
 * ReminderAt from the tag or, for the tag CUSTOM, opens a time picker. That picker's confirm is
 * passed to MultiActionClickListener with mode 3.
 */
package app.listeners

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.activity.ActionDispatcher
import app.compat.UiCompatUtils
import app.editor.listeners.PopupController
import app.main.MultiActionClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment
import java.util.Date
import prefs.checkTimeFormat
import java.util.concurrent.TimeUnit

class ReminderOptionClickListener : View.OnClickListener {
    private lateinit var bottomSheet: PopupController
    private lateinit var fragment: ReminderFragment
    private lateinit var optionKey: LinearLayoutCompat
    private var branch: Int = 0
    /**
     * This order sets branch 0, used for the reminder-type menu.
     */
    constructor(
        fragment: ReminderFragment,
        optionKey: LinearLayoutCompat,
        bottomSheet: PopupController
    ) {
        this.fragment = fragment
       this.optionKey = optionKey
        this.bottomSheet = bottomSheet
        this.branch = 0
    }

    /**
     * This order sets branch 1, used for the "remind at" menu.
     */
    constructor(
        bottomSheet: PopupController,
        optionKey: LinearLayoutCompat,
        fragment: ReminderFragment
        ) {
        this.bottomSheet = bottomSheet
        this.optionKey = optionKey
        this.fragment = fragment
        this.branch = 1
    }

    override fun onClick(v: View?) {
        when(this.branch) {
            0 ->  handleReminderType(v, fragment, optionKey, bottomSheet)
            else -> handleReminderAt(v, optionKey, bottomSheet, fragment)
        }
    }

    private fun handleReminderAt(
        v: View?,
        optionKey: LinearLayoutCompat,
        bottomSheet: PopupController,
        fragment: ReminderFragment
    ) {
        bottomSheet.dismiss()
        val tag = optionKey.tag.toString()
        // CUSTOM is the only tag handled apart from the enum; any other tag goes to valueOf, which
        // throws IllegalArgumentException when no constant matches.
        val isCustomTime = tag == "CUSTOM"
        if (isCustomTime) {
            val tag = optionKey.tag.toString()
            logMessage("time picked: ${fragment.dateTimeSelect.date}")
            // The picker opens five minutes before the due time; a task due at 10:30 opens at
            // 10:25.
            val timeInMillis =
                fragment.dateTimeSelect.date.time - TimeUnit.MINUTES.toMillis(5)

            fragment.context?.apply {
                // The second callback gets the 12-hour flag and stores its inverse in isEdited,
                // which the builder below reads as its 24-hour switch.
                checkTimeFormat(
                    this,
                    null,
                    { ViewBinderFactory(fragment, 0).invoke() },
                    { is12Hour: Boolean -> fragment.isEdited = !is12Hour }
                )
            }
            // Date.hours and Date.minutes are legacy getters that read the time in the default
            // time zone.
            val selectedTime = Date(timeInMillis)
            logMessage("time reminder: $selectedTime")
            val builder: MaterialTimePicker.Builder =
                MaterialTimePicker.Builder()
                    .setTimeFormat(if (fragment.isEdited) 1 else 0)
                    .setHour(selectedTime.hours)
                    .setMinute(selectedTime.minutes)
                    .setTitleText(fragment.getString(R.string.set_reminder_time))
            val picker: MaterialTimePicker = builder.build()
            picker.show(fragment.childFragmentManager, "tag")
            picker.addOnPositiveButtonClickListener(MultiActionClickListener(fragment, picker, tag, 3))
        } else {
            // Presets map by tag straight onto a ReminderAt constant.
            fragment.reminderAt = ReminderAt.valueOf(optionKey.tag.toString())
            fragment.updateAtSelection()
        }
    }

    private fun handleReminderType(
        v: View?,
        fragment: ReminderFragment,
        optionKey: LinearLayoutCompat,
        bottomSheet: PopupController
    ) {
        val type =
            ReminderType.valueOf(optionKey.tag.toString())
        fragment.reminderType = type
        fragment.updateTypeSelection()
        bottomSheet.dismiss()

    }
}

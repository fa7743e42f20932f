/*
 * Provides a bottom sheet for choosing when a task reminder fires relative to the task time
 * (ReminderAt) and what kind it is (ReminderType). setReminderData loads the task's date and any
 * existing reminder before the view is built. setupViews then draws the labels and wires each
 * control to a ReminderSetupListener, and the two menus live in lazily inflated layouts shown in
 * popups. updateAtSelection and updateTypeSelection restyle the menus from reminderAt and
 * reminderType, and updateReminderLabel also writes the offset in milliseconds into
 * taskReminder.reminderDateTime. saveReminder copies the choice into taskReminder, hands it to
 * listener and then onReminderSelected, and dismisses the sheet.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setImageTint
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setTypefaceFromResource
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentReminderBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ReminderOptionsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ReminderTypeBinding
import app.presentation.CachedDate
import extensions.loadTimeFormat
import android.content.Context
import app.editor.listeners.PopupController
import app.listeners.ReminderSetupListener
import app.listeners.ViewBinderFactory
import java.util.Date
import java.util.concurrent.TimeUnit

class ReminderFragment :
    Hilt_ReminderFragment<FragmentReminderBinding>(FragmentReminderBinding::inflate) {

    /**
     * Inflated once on first use and then reused, so each opening restyles the same views; the
     * first use needs layoutInflater and must come after the fragment is attached.
     */
    private val typeBinding by lazy { ReminderTypeBinding.inflate(layoutInflater) }
    private val optionsBinding by lazy { ReminderOptionsBinding.inflate(layoutInflater) }
    /**
     * The fourth argument makes the popup focusable, so it takes key input and a touch outside it
     * dismisses it.
     */
    private val typePopup by lazy {
        PopupWindow(
            typeBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
    }
    private val optionsPopup by lazy {
        PopupWindow(
            optionsBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
    }

    /**
     * Holds the task's date; setReminderData assigns it from dateTimeSelect.
     */
    val dateTimePicker = CachedDate()

    var selectedDate: Date? = null
    /**
     * The task time in epoch milliseconds; a CUSTOM offset is measured back from it as baseTime
     * minus customReminderTime.
     */
    private var baseTime = 0L
    private var customReminderTime = 0L

    /**
     * Defaults used when setReminderData gets no reminder: a notification five minutes before.
     */
    var reminderType = ReminderType.NOTIFICATION
    var reminderAt = ReminderAt.FIVE_MINUTES
    var taskReminder = TaskReminder()
    /**
     * True while a loaded CUSTOM reminder is shown as loaded; updateReminderLabel then prints the
     * stored offset instead of working it out again, and applyReminder clears it.
     */
    private var isCustomReminder: Boolean = false
    /**
     * Called by saveReminder with the updated reminder and true, before onReminderSelected.
     */
    var listener: ((TaskReminder, Boolean) -> Any?)? = null
    var dateTimeSelect: DateTimeSelect = DateTimeSelect()
    @JvmField
    var helper: AddTaskTitleClickAction? = null
    /**
     * Set by setReminderData; when true, setupViews turns off the sheet's own isCancelable and
     * handles the back key itself by dismissing.
     */
    private var cancelable = false
    var isEdited: Boolean = false
    /**
     * Expects setReminderData to have run already, so the labels and menus show the loaded
     * reminder. The time-format loader's callback redraws the time label once the format is known,
     * while the direct call draws it at once.
     */
    override fun setupViews() {
        setBehaviorHeight(R.dimen.reminder_sheet)
        if (cancelable) {
            isCancelable = false
        }
        context?.let { loadTimeFormat(it, null, { this }, { updateReminderLabel() }) }
        updateReminderLabel()
        updateTypeLabel()
        // binding!! throws if this runs without a created view.
        with(binding!!) {
            // Each control gets its own ReminderSetupListener code (1 time label, 0 type row, 3
            // done, 2 cancel), and what each code does is decided in that listener.
            reminderTextReminderTimeLabel.setOnClickListener(ReminderSetupListener(this@ReminderFragment, 1))
            // Styles the options menu up front, which also refreshes the time label and the stored
            // offset.
            updateAtSelection()
            // Each opening refreshes the type list, because the type can change between openings.
            reminderTypeOptionLayout.setOnClickListener(ReminderSetupListener(this@ReminderFragment, 0))
            reminderTextDone.setOnClickListener(ReminderSetupListener(this@ReminderFragment, 3))
            reminderTextCancel.setOnClickListener(ReminderSetupListener(this@ReminderFragment, 2))
            if (cancelable) {
                // Returning true consumes the back press, so the dialog's default back handling
                // does not also run.
                dialog?.setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss()
                        true
                    } else false
                }
            }
        }
    }

    /**
     * The edit sheet's receiver of the saved reminder; called after listener.
     */
    var onReminderSelected: ((TaskReminder, Boolean) -> Any?)? = null

    /** The type menu and the reminder-time menu, each in its own popup. */
    val dialogBinding: Lazy<PopupController> = lazy { ViewBinderFactory(this, 3).invoke() as PopupController }
    val dialogBinding2: Lazy<PopupController> = lazy { ViewBinderFactory(this, 4).invoke() as PopupController }

    /** The two menu layouts, for the popups above. */
    fun getTypeBindingValue(): ReminderTypeBinding = typeBinding
    fun getOptionsBindingValue(): ReminderOptionsBinding = optionsBinding

    /** Whether the custom-time picker is open; cleared when a time is picked there. */
    var isTimePickerOpen = false

    /** The task's date, as a copy on each read (the custom-time picker compares against it). */
    val cachedDate: CachedDate
        get() = dateTimePicker

    /** The time picked for a CUSTOM reminder, in epoch milliseconds. */
    var reminderTime: Long
        get() = customReminderTime
        set(value) {
            // Only stores the value; the offset is not worked out again until updateReminderLabel
            // runs with isCustomReminder false.
            customReminderTime = value
        }

    /** The task time a CUSTOM reminder may not come after, in epoch milliseconds. */
    var specificFutureTime: Long
        get() = baseTime
        set(value) {
            baseTime = value
        }

    /**
     * Applies a CUSTOM time just picked: the offset is worked out again from specificFutureTime
     * and reminderTime instead of the stored one, and the options are redrawn.
     */
    fun applyReminder() {
        // Example: a task at 10:00 with 9:45 picked gives 900,000 ms, shown as 15 minutes.
        isCustomReminder = false
        updateAtSelection()
    }

    /** The expanded widget screen's name for setReminderData. */
    fun applyArguments(taskReminder: TaskReminder?, dateTimeSelect: DateTimeSelect) =
        setReminderData(taskReminder, dateTimeSelect)

    /** The add-task screen's name for setReminderData with the sheet cancelable as usual. */
    fun updateReminder(taskReminder: TaskReminder?, dateTimeSelect: DateTimeSelect) =
        setReminderData(taskReminder, dateTimeSelect)

    /**
     * Example: mask 6 gives 6 and 4 = 4, so cancelable is false; mask 2 gives 0, so cancelable is
     * true.
     */
    companion object {
        /**
         * setReminderData for a caller passing a default mask: bit 4 set leaves cancelable at its
         * default (false).
         */
        @JvmStatic
        fun applyArguments(fragment: ReminderFragment, taskReminder: TaskReminder?, dateTimeSelect: DateTimeSelect, mask: Int) =
            fragment.setReminderData(taskReminder, dateTimeSelect, (mask and 4) == 0)
    }

    /**
     * The date fields are always replaced. A null reminder keeps the current taskReminder,
     * reminderAt and reminderType. cancelable defaults to false.
     */
    fun setReminderData(
        taskReminder: TaskReminder?,
        dateTimeSelect: DateTimeSelect,
        cancelable: Boolean = false,
    ) {
        this.dateTimeSelect = dateTimeSelect
        this.selectedDate = dateTimeSelect.date
        this.dateTimePicker.date = this.dateTimeSelect.date
        // The CUSTOM offset is measured back from this task time.
        this.baseTime = dateTimeSelect.date.time
        // The passed object itself is kept, so later writes to reminderDateTime and saveReminder's
        // updates land on it.
        taskReminder?.let { reminder ->
            this.taskReminder = reminder
            this.reminderAt = reminder.reminderAt
            this.reminderType = reminder.reminderType
            logMessage("dateTimeSelect: $dateTimeSelect")
            // For CUSTOM, the stored reminderDateTime goes into customReminderTime, and the flag
            // makes the first label draw print the stored value as it is.
            if (this.reminderAt == ReminderAt.CUSTOM) {
                this.isCustomReminder = true
                this.customReminderTime = reminder.reminderDateTime
            }
        }
        this.cancelable = cancelable
    }

    /**
     * Marks a row as chosen when its target equals reminderAt. The font weight is set even with no
     * context, but the text color is set only when the view has a context.
     */
    private fun highlightOption(option: MaterialTextView, targetType: ReminderAt) {
        val isSelected = reminderAt == targetType
        // Font weight: bold for the selected option, regular otherwise
        option.setTypefaceFromResource(if (isSelected) 700 else 400)
        if (isSelected) option.context?.let { option.setTextColor(getColorOrDefault(R.color.black_alt, it)) }
        else option.context?.let { option.setTextColor(getColorOrDefault(R.color.gray_alt2, it)) }
    }
    /**
     * reminderDateTime is not set here; it keeps whatever the last updateReminderLabel wrote, so
     * the label must have been refreshed for the current reminderAt. reminderAdded is false only
     * for NONE. Both callbacks get true before the sheet is dismissed.
     */
    fun saveReminder() {
        with(taskReminder) {
            this.reminderAt = this@ReminderFragment.reminderAt
            this.reminderType = this@ReminderFragment.reminderType
            this.reminderAdded = this@ReminderFragment.reminderAt != ReminderAt.NONE
        }
        listener?.invoke(taskReminder, true)
        onReminderSelected?.invoke(taskReminder, true)
        dismiss()
    }

    /**
     * Refreshes the type label, then styles the two type rows. For NONE, the alarm row takes the
     * chosen look (bg_selection_bottom, green icon, bold text) and the notification row the plain
     * one.
     */
    fun updateTypeSelection() {
        updateTypeLabel()
        with(typeBinding) {
            when (reminderType) {
                ReminderType.NOTIFICATION -> {
                    reminderTypeBgNotification.setBackgroundResource(R.drawable.bg_selection)
                    reminderTypeImageNotification.setImageTint(R.color.green_default)
                    reminderTypeBgAlarm.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderTypeImageAlarm.setImageTint(R.color.gray_alt2)
                    reminderTypeTextAlarm.setTypefaceFromResource(400)
                    reminderTypeTextNotification.setTypefaceFromResource(700)
                    context?.let { reminderTypeTextAlarm.setTextColor(getColorOrDefault(R.color.gray_alt2, it)) }
                    context?.let { reminderTypeTextNotification.setTextColor(getColorOrDefault(R.color.black_alt, it)) }

                }

                ReminderType.NONE -> {
                    reminderTypeBgAlarm.setBackgroundResource(R.drawable.bg_selection_bottom)
                    reminderTypeImageAlarm.setImageTint(R.color.green_default)
                    reminderTypeBgNotification.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderTypeImageNotification.setImageTint(R.color.gray_alt2)
                    reminderTypeTextAlarm.setTypefaceFromResource(700)
                    reminderTypeTextNotification.setTypefaceFromResource(400)
                    context?.let { reminderTypeTextAlarm.setTextColor(getColorOrDefault(R.color.black_alt, it)) }
                    context?.let { reminderTypeTextNotification.setTextColor(getColorOrDefault(R.color.gray_alt2, it)) }
                }

            }
        }
    }
    fun updateAtSelection() {
        updateReminderLabel()
        // The divider color used as the chosen row's background; it is null with no context, and
        // the rows then fall back to transparent.
        val t = context?.let { getColorOrDefault(R.color.reminder_divider, it) }
        with(optionsBinding) {
            // Rows are matched to values by this code rather than by their names: the Twenty row
            // is FIVE_MINUTES, Ten is TWENTY_MINUTES, Fiver is FIFTEEN_MINUTES and Den is
            // ONE_HOUR; the custom row has no icon here.
            reminderOptionTwentyImage.setImageTint(if (reminderAt == ReminderAt.FIVE_MINUTES) R.color.green_default else R.color.gray_alt2)
            reminderOptionTenImage.setImageTint(if (reminderAt == ReminderAt.TWENTY_MINUTES) R.color.green_default else R.color.gray_alt2)
            reminderOptionFiverImage.setImageTint(if (reminderAt == ReminderAt.FIFTEEN_MINUTES) R.color.green_default else R.color.gray_alt2)
            reminderOptionDenImage.setImageTint(if (reminderAt == ReminderAt.ONE_HOUR) R.color.green_default else R.color.gray_alt2)
            reminderOptionNoneImage.setImageTint(if (reminderAt == ReminderAt.NONE) R.color.green_default else R.color.gray_alt2)


            highlightOption(reminderTextTwentyOption, ReminderAt.FIVE_MINUTES)
            highlightOption(reminderTextTenOption, ReminderAt.TWENTY_MINUTES)
            highlightOption(reminderTextFiverOption, ReminderAt.FIFTEEN_MINUTES)
            highlightOption(reminderTextCustomOption, ReminderAt.CUSTOM)
            highlightOption(reminderTextDenOption, ReminderAt.ONE_HOUR)
            highlightOption(reminderTextNoneOption, ReminderAt.NONE)

            // Every branch sets all six row backgrounds, so no earlier choice stays marked. A
            // chosen preset gets the flat divider color, NONE gets bg_selection, CUSTOM gets
            // bg_selection_bottom, and the rest get bg_text_view_line_black.
            when (reminderAt) {
                ReminderAt.NONE -> {
                    reminderOptionLayoutNone.setBackgroundResource(R.drawable.bg_selection)
                    reminderOptionLayoutTen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutTwenty.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutFiver.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutDen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutCustom.setBackgroundResource(R.drawable.bg_text_view_line_black)
                }
                ReminderAt.TWENTY_MINUTES -> {
                    reminderOptionLayoutTen.setBackgroundColor(t ?: android.graphics.Color.TRANSPARENT)
                    reminderOptionLayoutFiver.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutDen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutTwenty.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutCustom.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutNone.setBackgroundResource(R.drawable.bg_text_view_line_black)
                }
                ReminderAt.FIFTEEN_MINUTES -> {
                    reminderOptionLayoutFiver.setBackgroundColor(t ?: android.graphics.Color.TRANSPARENT)
                    reminderOptionLayoutTen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutDen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutCustom.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutTwenty.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutNone.setBackgroundResource(R.drawable.bg_text_view_line_black)
                }
                ReminderAt.FIVE_MINUTES -> {
                    reminderOptionLayoutTwenty.setBackgroundColor(t ?: android.graphics.Color.TRANSPARENT)
                    reminderOptionLayoutTen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutFiver.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutDen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutCustom.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutNone.setBackgroundResource(R.drawable.bg_text_view_line_black)
                }
                ReminderAt.ONE_HOUR -> {
                    reminderOptionLayoutDen.setBackgroundColor(t ?: android.graphics.Color.TRANSPARENT)
                    reminderOptionLayoutTen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutFiver.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutTwenty.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutCustom.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutNone.setBackgroundResource(R.drawable.bg_text_view_line_black)

                }
                ReminderAt.CUSTOM -> {
                    reminderOptionLayoutTen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutFiver.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutDen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutTwenty.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutNone.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutCustom.setBackgroundResource(R.drawable.bg_selection_bottom)

                }
                ReminderAt.ON_TIME -> {
                    // No row of the menu stands for "on time", so none is marked.
                    reminderOptionLayoutTen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutFiver.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutDen.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutTwenty.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutNone.setBackgroundResource(R.drawable.bg_text_view_line_black)
                    reminderOptionLayoutCustom.setBackgroundResource(R.drawable.bg_text_view_line_black)
                }
            }
        }
    }

    fun updateTypeLabel() {
        // This when is an expression with no else, so it compiles only while it covers every
        // ReminderType; adding a value needs a branch here.
        binding!!.textViewReminderTypeLabel.text = when (reminderType) {
            ReminderType.NOTIFICATION -> getString(R.string.notification)
            ReminderType.NONE -> getString(R.string.reminder_options_none)
        }
    }
    /**
     * Besides setting the label, this writes the offset before the task time into
     * taskReminder.reminderDateTime in milliseconds: FIVE_MINUTES gives 300,000, FIFTEEN_MINUTES
     * 900,000, ONE_HOUR 3,600,000 and NONE 0.
     */
    @SuppressLint("SetTextI18n")
    fun updateReminderLabel() {
        binding!!.textReminderTimeLabel.text = when (reminderAt) {
            ReminderAt.FIVE_MINUTES -> {
                taskReminder.reminderDateTime = TimeUnit.MINUTES.toMillis(5)
                getString(R.string.reminder_options_five_mins_before)
            }
            ReminderAt.TWENTY_MINUTES -> {
                taskReminder.reminderDateTime = TimeUnit.MINUTES.toMillis(20)
                getString(R.string.reminder_options_twenty_mins_before)
            }
            ReminderAt.FIFTEEN_MINUTES -> {
                taskReminder.reminderDateTime = TimeUnit.MINUTES.toMillis(15)
                getString(R.string.reminder_options_ten_mins_before)
            }
            ReminderAt.ONE_HOUR -> {
                taskReminder.reminderDateTime = TimeUnit.HOURS.toMillis(1)
                getString(R.string.reminder_options_one_hour_before)
            }
            ReminderAt.CUSTOM -> {
                // A loaded CUSTOM offset is printed unchanged as whole minutes; for example
                // 1,800,000 ms shows as 30.
                if (isCustomReminder) {
                    getString(
                        R.string.reminder_options_custom_mins_before,
                        "${TimeUnit.MILLISECONDS.toMinutes(taskReminder.reminderDateTime)}"
                    )
                } else {
                    // Otherwise the offset is the task time minus the picked time; a picked time
                    // later than baseTime gives a negative number.
                    taskReminder.reminderDateTime = baseTime - customReminderTime
                    getString(
                        R.string.reminder_options_custom_mins_before,
                        "${TimeUnit.MILLISECONDS.toMinutes(taskReminder.reminderDateTime)}"
                    )
                }
            }
            ReminderAt.NONE -> {
                taskReminder.reminderDateTime = 0
                getString(R.string.reminder_options_none)
            }

            else -> {
                // ReminderAt values with no branch of their own, such as ON_TIME, land here and
                // are stored and shown as five minutes before.
                taskReminder.reminderDateTime = TimeUnit.MINUTES.toMillis(5)
                getString(R.string.reminder_options_five_mins_before)
            }
        }
    }

    /**
     * Acts only when saved state is being restored, for example after the screen is recreated, and
     * then hides the keyboard.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            logMessage("onViewStateRestored: $it")
            activity?.hideKeyboard()
            logMessage("activity: ${activity}")
        }
    }

}

/**
 * Turns a color resource id into a color int by calling the Context extension of the same name on
 * the given context.
 */
private fun getColorOrDefault(colorResId: Int, context: Context): Int = context.getColorOrDefault(colorResId)

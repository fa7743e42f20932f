/*
 * Lets the user pick a snooze option in a bottom sheet: no snooze, 5, 10, 15 or 20 minutes, or a
 * saved custom length. Each option has a row and a checkbox that share one listener. That listener
 * checks only its own box through selectOnly and sets selectedSnooze, snoozeMillis, customHours
 * and customMinutes. setupViews first loads the stored option through the AppHelpers extensions at
 * the end of the file, opens the custom picker when the CUSTOM_SNOOZE preference is set, and then
 * wires the listeners. The close icon dismisses the sheet, the calendar icon runs
 * ActionClickListener, and the select button runs ActionDispatcher with code 3.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze

import android.content.Context
import android.view.View
import android.widget.CheckBox
import app.compat.UiCompatUtils
import app.helpers.AppHelpers
import app.presentation.CalendarSnoozeCallback
import app.activity.ActionDispatcher
import app.snooze.ui.ActionClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSnoozeChangeBinding
import java.util.concurrent.TimeUnit

class SnoozeChangeFragment :
    Hilt_SnoozeChangeFragment<FragmentSnoozeChangeBinding>(FragmentSnoozeChangeBinding::inflate) {


    var pickerListener: CalendarSnoozeCallback? = null

    /**
     * The sheet's binding for its click listeners, while its view exists.
     */
    val viewBinding get() = binding

    /**
     * Length of the current choice in milliseconds; 0 means no snooze.
     */
    var snoozeMillis: Long = 0
    /**
     * Hours and minutes of the current choice; the presets leave hours at 0 and put their whole
     * length in minutes.
     */
    var customHours: Int = 0
    var customMinutes: Int = 0
    /**
     * Stays TEN_MINUTE until setupViews or a tap replaces it.
     */
    var selectedSnooze: Snooze = Snooze.TEN_MINUTE

    /**
     * No snooze sets snoozeMillis to 0 but leaves customHours and customMinutes as they were.
     */
    private val stickyListener = View.OnClickListener {
        binding!!.apply {
            selectOnly(stickyOption, tenMinSb, fiveMinSb, fiveSnoozeSb, tenSnoozeSb, tenCustomSb)
        }
        selectedSnooze = Snooze.NO_SNOOZE
        snoozeMillis = 0L
    }
    /**
     * This listener records 15 minutes, which is 15 × 60000 = 900000 ms.
     */
    private val fiveSnoozeListener = View.OnClickListener {
        binding!!.apply {
            selectOnly(fiveSnoozeSb, tenMinSb, fiveMinSb, stickyOption, tenSnoozeSb, tenCustomSb)
        }
        selectedSnooze = Snooze.FIFTEEN_MINUTE
        snoozeMillis = TimeUnit.MINUTES.toMillis(15L)
        customHours = 0
        customMinutes = 15
    }
    private val tenMinuteListener = View.OnClickListener {
        binding!!.apply {
            selectOnly(tenMinSb, fiveMinSb, stickyOption, fiveSnoozeSb, tenSnoozeSb, tenCustomSb)
        }
        selectedSnooze = Snooze.TEN_MINUTE
        snoozeMillis = TimeUnit.MINUTES.toMillis(10L)
        customHours = 0
        customMinutes = 10
    }
    private val fiveMinuteListener = View.OnClickListener {
        binding!!.apply {
            selectOnly(fiveMinSb, tenMinSb, stickyOption, fiveSnoozeSb, tenSnoozeSb, tenCustomSb)
        }
        selectedSnooze = Snooze.FIVE_MINUTE
        snoozeMillis = TimeUnit.MINUTES.toMillis(5L)
        customHours = 0
        customMinutes = 5
    }
    /**
     * This listener records 20 minutes, which is 1200000 ms.
     */
    private val tenSnoozeListener = View.OnClickListener {
        binding!!.apply {
            selectOnly(tenSnoozeSb, tenMinSb, fiveMinSb, stickyOption, fiveSnoozeSb, tenCustomSb)
        }
        selectedSnooze = Snooze.TWENTY_MINUTE
        snoozeMillis = TimeUnit.MINUTES.toMillis(20L)
        customHours = 0
        customMinutes = 20
    }
    private val customListener = View.OnClickListener {
        binding!!.apply {
            selectOnly(tenCustomSb, tenMinSb, fiveMinSb, stickyOption, fiveSnoozeSb, tenSnoozeSb)
        }
        selectedSnooze = Snooze.CUSTOM_SNOOZE
        // Takes the saved custom length, or 600000 ms (10 minutes) when there is no context; for
        // example, 5400000 ms gives 1 hour and 90 % 60 = 30 minutes.
        snoozeMillis = context?.let { AppHelpers.getSnoozeTime(it) } ?: 600000L
        customHours = TimeUnit.MILLISECONDS.toHours(snoozeMillis).toInt()
        customMinutes = (TimeUnit.MILLISECONDS.toMinutes(snoozeMillis) % 60).toInt()
    }

    override fun setupViews() {
        val snoozeBinding = binding!!
        context?.let {
            // The two-parameter lambda selects this file's extension, which maps the stored option
            // to milliseconds and checks tenCustomSb only when the option is custom.
            AppHelpers.getSnoozeOption(it) { snoozeDuration: Long, isCustomInterval: Boolean ->
                snoozeMillis = snoozeDuration
                snoozeBinding.tenCustomSb.isChecked = isCustomInterval
            }
            // The one-parameter lambda selects the AppHelpers member, which passes back the stored
            // Snooze itself.
            AppHelpers.getSnoozeOption(it) { snooze: Snooze -> selectedSnooze = snooze }
        }
        val intervalPrefs = context?.let { UiCompatUtils.getPreferences(it) }
        // A missing key, or no preferences because there is no context, counts as false and skips
        // the picker.
        if (intervalPrefs?.getBoolean("CUSTOM_SNOOZE", false) == true) {
            showCustomPicker()
        }

        binding!!.apply {
            closeSnooze.setOnClickListener {
                finishActivity()
            }
            calendar.setClickAction {
                AppHelpers.openCalendarSnooze(this@SnoozeChangeFragment)
            }
            selectSnooze.setOnClickListener { ActionDispatcher(this@SnoozeChangeFragment, 3).invoke(it) }
            // Each option's row and checkbox share one listener, so tapping either one leaves the
            // same state.
            fiveMinuteSnooze.setOnClickListener(fiveMinuteListener)
            fiveMinSb.setOnClickListener(fiveMinuteListener)
            tenMinSb.setOnClickListener(tenMinuteListener)
            tenMinSnooze.setOnClickListener(tenMinuteListener)
            fiveSnoozeSb.setOnClickListener(fiveSnoozeListener)
            fiveSnooze.setOnClickListener(fiveSnoozeListener)
            stickyOption.setOnClickListener(stickyListener)
            stickyNoteSnooze.setOnClickListener(stickyListener)
            tenSnoozeSb.setOnClickListener(tenSnoozeListener)
            tenSnooze.setOnClickListener(tenSnoozeListener)
            tenCustomSb.setOnClickListener(customListener)
            tenCustom.setOnClickListener(customListener)
        }
    }

    /**
     * The close icon: the sheet is dismissed without saving.
     */
    fun finishActivity() = dismiss()

    fun showCustomPicker() {
        val pickerBinding = binding!!
        // Both callbacks capture these locals: the first sets the hours and minutes of an hour or
        // more, the second the minutes of a shorter length (the hours stay 0).
        var longMin = 0L
        var longHours = 0L
        // Shows the custom option's row before its length has been worked out.
        makeVisible(pickerBinding.tenCustom)

        // Passes the saved custom length, or 600000 ms when there is no context.
        AppHelpers.formatDuration(
            { hours: Long, minutes: Long ->
                longMin = minutes
                longHours = hours
                // This path sets the hour and minute fields but touches neither selectedSnooze nor
                // snoozeMillis.
                customMinutes = longMin.toInt()
                customHours = longHours.toInt()
                pickerBinding.tenSnoozeSb.isChecked = false
                pickerBinding.fiveMinSb.isChecked = false
                pickerBinding.fiveSnoozeSb.isChecked = false
                pickerBinding.tenCustomSb.isChecked = true
            },
            {
                // Reads the saved length again instead of using the value passed in; for example,
                // 1800000 ms gives 30 minutes, with longHours still 0.
                val snoozeDuration = context?.let {
                    AppHelpers.getSnoozeTime(it)
                } ?: 600000L
                longMin = TimeUnit.MILLISECONDS.toMinutes(snoozeDuration)

                // Of the two callbacks, only this one marks the choice as custom.
                selectedSnooze = Snooze.CUSTOM_SNOOZE

                customHours = longHours.toInt()
                customMinutes = longMin.toInt()
                snoozeMillis = snoozeDuration
                pickerBinding.fiveSnoozeSb.isChecked = false
                pickerBinding.tenMinSb.isChecked = false
                pickerBinding.tenSnoozeSb.isChecked = false
                pickerBinding.tenCustomSb.isChecked = true
            },
            context?.let { AppHelpers.getSnoozeTime(it) } ?: 600000L
        )

        // Runs after formatDuration returns, when selectedSnooze is custom either from the stored
        // option or from the second callback, and copies whatever the locals hold at this point
        // into the hour and minute fields.
        if (selectedSnooze == Snooze.CUSTOM_SNOOZE) {
            customMinutes = longMin.toInt()
            customHours = longHours.toInt()

            val snoozeDuration = context?.let {
                AppHelpers.getSnoozeTime(it)
            } ?: 600000L

            // Reloads the length, so snoozeMillis equals the saved custom value even when the
            // first callback was the one that ran.
            snoozeMillis = snoozeDuration


            binding!!.apply {
                fiveSnoozeSb.isChecked = false
                tenMinSb.isChecked = false
                fiveMinSb.isChecked = false
            }
            pickerBinding.tenCustomSb.isChecked = true
        }

    }


    companion object {
        // Checks the first box and clears the other five
        @JvmStatic
        fun selectOnly(
            selected: CheckBox,
            second: CheckBox,
            third: CheckBox,
            fourth: CheckBox,
            fifth: CheckBox,
            sixth: CheckBox
        ) {
            selected.isChecked = true
            second.isChecked = false
            third.isChecked = false
            fourth.isChecked = false
            fifth.isChecked = false
            sixth.isChecked = false
        }
    }
}

/**
 * The stored snooze option as its length in milliseconds and whether it is the custom one. The
 * presets give their minutes, no snooze gives 0, and the custom option its saved length.
 */
private fun AppHelpers.getSnoozeOption(context: Context, onResult: (Long, Boolean) -> Unit) {
    // The one-parameter lambda makes this call resolve to the AppHelpers member instead of
    // recursing into this extension.
    getSnoozeOption(context) { snooze: Snooze ->
        val millis = when (snooze) {
            // Because this when is an expression with no else, it must cover every Snooze value,
            // so a new constant needs a branch here.
            Snooze.NO_SNOOZE -> 0L
            Snooze.FIVE_MINUTE -> TimeUnit.MINUTES.toMillis(5L)
            Snooze.TEN_MINUTE -> TimeUnit.MINUTES.toMillis(10L)
            Snooze.FIFTEEN_MINUTE -> TimeUnit.MINUTES.toMillis(15L)
            Snooze.TWENTY_MINUTE -> TimeUnit.MINUTES.toMillis(20L)
            Snooze.CUSTOM_SNOOZE -> getSnoozeTime(context)
        }
        onResult(millis, snooze == Snooze.CUSTOM_SNOOZE)
    }
}

/**
 * The calendar icon opens the custom length picker, whose result comes back to this sheet.
 */
private fun AppHelpers.openCalendarSnooze(fragment: SnoozeChangeFragment) {
    // Does nothing once the sheet's view is gone and the binding is null.
    val binding = fragment.viewBinding ?: return
    // Calls the listener directly with action code 0, as if the calendar view had been clicked.
    ActionClickListener(0, fragment, binding).onClick(binding.calendar)
}

/**
 * formatDuration with the hours-and-minutes callback first. Under an hour only onMinutes runs,
 * otherwise only onHoursAndMinutes.
 */
private fun AppHelpers.formatDuration(
    onHoursAndMinutes: (Long, Long) -> Unit,
    onMinutes: () -> Unit,
    millis: Long
) = formatDuration({ onMinutes() }, onHoursAndMinutes, millis)

/*
 * Hosts a bottom-sheet calendar for picking a task's due date, time and weekly repeat days. A
 * caller seeds the selection through applySelection or datePickerComplete before the view is
 * built. setupViews then copies that state into the widgets, hands this fragment to each listener
 * object, and scrolls the calendar to the seeded day. scrollToDate, used by setupViews and by most
 * of onResume's shortcut chips, ends in onDateSelected. That method combines the day with hour and
 * minute, or a default time, through the shared calendar field and writes the result to
 * selectedDate and dateTimeSelect. onCalendarIntercept blocks days before today, and
 * updateMarkedDates reads the repeat switch and weekday picker to mark repeat dates on the
 * calendar.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import app.activity.ActionDispatcher
import app.activity.DispatchSupplier
import app.activity.ViewClickDispatcher
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import app.presentation.CachedDate
import app.callbacks.MultiTypeCallback
import com.haibin.calendarview.CalendarView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.WeekDays
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setImageTint
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.UiCallbackDispatcher
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentDueDateCalendarViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dates.thisWeekend
import dispatch.DispatchAdapter
import app.listeners.CalendarChangeListener
import app.listeners.ChipTextListener
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.listeners.CalendarSelectListener
import app.listeners.DueDateClickListener
import app.listeners.DueDateDialogClickListener
import app.listeners.KeyDismissListener
import app.listeners.TaskTimeCallback
import app.listeners.WeekdayPickerListener
import scheduling.dayFromMillis
import scheduling.getRepeatDatesInMonth
import scheduling.getTasksDatesBasedOnRepeatSchedule
import scheduling.setTimeWithMinDate
import scheduling.toEpochMillis
import timeformat.loadTimeFormat
import toggle.CheckedChangeListener
import app.ui.weekday.WeekdayButtonUpdater
import weekday.WeekdayConsumer
import java.time.LocalDate
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Receives the CalendarView's intercept callbacks itself, and passes itself as the target to every
 * listener object built in setupViews.
 */
@AndroidEntryPoint
class DueDateCalendarViewFragment : Hilt_DueDateCalendarViewFragment<FragmentDueDateCalendarViewBinding>(
    FragmentDueDateCalendarViewBinding::inflate
), CalendarView.OnCalendarInterceptListener {

    @JvmField
    var pickerHelper: TaskTimeCallback? = null
    /**
     * Time of day, hour 0 to 23 plus minute, that onDateSelected applies when a time is selected;
     * setupViews fills both from dateHolder before its final scroll.
     */
    var hour: Int = 0
    var minute: Int = 0
    var pending = false
    /**
     * Set only through the companion applySelection; when true, setupViews makes the sheet
     * non-cancelable and installs a key listener on the dialog.
     */
    var isDialogMode = false
    var isSyncing = false
    @JvmField
    var isUpdating = false

    /**
     * Refreshed from the system 12/24-hour setting by showDatePicker, and passed to
     * setTimeWithMinDate in setupViews.
     */
    var is24Hour = false
    /**
     * Null until setupViews seeds it; updateMarkedDates treats null as epoch 0. onDateSelected
     * replaces it with each newly built date.
     */
    var selectedDate: Date? = null
    var selectedLocalDate: LocalDate = LocalDate.now()
    /**
     * Kept as one instance for the fragment's life: applySelection copies values into it rather
     * than replacing it.
     */
    val dateTimeSelect = DateTimeSelect()
    /**
     * The repeat state seeded by applySelection, used only to initialise the switch and weekday
     * picker; readTaskRepeat reads the widgets instead, so later edits are not written back here.
     */
    var taskRepeat = TaskRepeat()
    /**
     * Shared by onDateSelected and buildTime: onDateSelected sets the day, then buildTime
     * overwrites hour, minute and second on the same instance.
     */
    val calendar = Calendar.getInstance()
    /**
     * Holds the seeded date that setupViews reads the hour, minute and scroll target from.
     */
    val dateHolder = CachedDate()
    /**
     * One-based month, kept with year and dayOfMonth by setCurrentDate as the calendar moves;
     * setCurrentDate indexes the month-name array with month minus 1.
     */
    @JvmField
    var month = LocalDate.now().monthValue
    @JvmField
    var year = LocalDate.now().year
    @JvmField
    var dayOfMonth = LocalDate.now().dayOfMonth
    /** The device's 12/24-hour setting, read by DispatchSupplier kind 24. */
    var use24HourFormat = false

    /**
     * Marks repeat dates from the switch and weekday picker as they currently stand, not from the
     * taskRepeat field. With repeating off, the list stays empty and an empty list is passed to
     * setDates.
     */
    fun updateMarkedDates() {
        val dateList = mutableListOf<Date>()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDate?.time?:0L
        val taskRepeat = readTaskRepeat()
        if (taskRepeat.isRepeating) {
            val repeatSchedule = listOf(
                WeekDays.MONDAY to taskRepeat.monday,
                WeekDays.TUESDAY to taskRepeat.tuesday,
                WeekDays.WEDNESDAY to taskRepeat.wednesday,
                WeekDays.THURSDAY to taskRepeat.thursday,
                WeekDays.FRIDAY to taskRepeat.friday,
                WeekDays.SATURDAY to taskRepeat.saturday,
                WeekDays.SUNDAY to taskRepeat.sunday
            )
            logMessage("getDatesFromTaskList->taskRepeat: $taskRepeat")
            // The anchor day comes from selectedDate, falling back to epoch 0 when it is null.
            val taskDateList = getTasksDatesBasedOnRepeatSchedule(dayFromMillis(selectedDate?.time?:0L), repeatSchedule)


                // For each day the schedule yields, getRepeatDatesInMonth receives month minus 2:
                // with month 5, prevMonth logs as 4 and 3 is passed. Every returned millis value
                // becomes a Date in the list.
                for (itDay in taskDateList) {
                    val prevMonth = month - 1
                    logMessage("Month: $prevMonth")
                    logMessage("date is progress: $selectedDate")
                    val taskTime = getRepeatDatesInMonth(itDay.value, hour, minute, selectedDate?.time ?: 0L, prevMonth - 1, year)
                    taskTime.forEach { dateList.add(Date(it)) }
                }

        }

        logMessage("CalendarView->dateList: ${dateList.size}")
        binding!!.calendarView.setDates(dateList.toMutableList())
    }
    /**
     * Stores the new position before touching the view, so the fields update even if the label
     * fails. The label joins the name at index month minus 1 with the year, e.g. month 3 uses
     * index 2. A null context yields text starting with null; an out-of-range index or a missing
     * binding is caught and printed.
     */
    fun setCurrentDate(month: Int, year: Int, dayOfMonth: Int) {
        this.month = month
        this.year = year
        this.dayOfMonth = dayOfMonth
        try {
            binding!!.calendarMonth.text =
                "${context?.resources?.getStringArray(R.array.months)?.get(month - 1)} $year"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true for any day strictly before the view's current day, comparing year, then month,
     * then day; today and later return false. A null calendar is read as year 0 and so is
     * intercepted. Example: with current month 6, day 15, day 14 of month 6 returns true and day
     * 15 returns false.
     */
    override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar?): Boolean {
        val calendarView = binding!!.calendarView
        return when {
            (calendar?.year ?: 0) < calendarView.curYear -> true
            (calendar?.year ?: 0) == calendarView.curYear && (calendar?.month
                ?: 0) < calendarView.curMonth -> true

            (calendar?.year ?: 0) == calendarView.curYear && (calendar?.month
                ?: 0) == calendarView.curMonth && (calendar?.day ?: 0) < calendarView.curDay -> true

            else -> false
        }
    }


    /**
     * Called by the CalendarView for taps on intercepted days; it only logs them.
     */
    override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        logMessage("onCalendarInterceptClick: $calendar, isClick: $isClick")
    }

    /**
     * Re-reads the time format and refreshes the view's current date, then re-applies whichever
     * shortcut chip is checked. Only the today branch skips onDateSelected; the others go through
     * scrollToDate and rebuild selectedDate. With no chip checked, the selection is left as it
     * was.
     */
    override fun onResume() {
        super.onResume()
        logMessage("onResume->DueDateCalendarViewFragment")
        logMessage("onResume->Date: ${Date()}")
        showDatePicker()
        binding!!.calendarView.updateCurrentDate()
        with(binding!!) {
            when {
                dateShortcutGroup.btnToday.isChecked -> {

                    calendarView.scrollToCurrent()
                }
                dateShortcutGroup.btnTomorrow.isChecked -> {
                    val tomorrowDate = LocalDate.now().plusDays(1)
                    scrollToDate(tomorrowDate)
                }
                dateShortcutGroup.btnThisWeekend.isChecked -> {
                    val dateWeekEnd = thisWeekend()
                    scrollToDate(dateWeekEnd)
                }
                dateShortcutGroup.btnNextWeek.isChecked -> {
                    // The chip worded "3 days later": today plus 3 days.
                    val dateNextWeek = LocalDate.now().plusDays(3)
                    scrollToDate(dateNextWeek)
                }
            }
        }
    }
    /**
     * Only a restore with saved state hides the soft keyboard; a first creation does nothing
     * extra.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {

            logMessage("onViewStateRestored: $savedInstanceState")
            activity?.hideKeyboard()
            logMessage("activity: $activity")
        }
    }
    /**
     * Order matters here. The date is seeded before any widget reads it. The listeners are wired
     * before the switch and weekday state are set. Hour and minute are filled in before the
     * closing scrollToDate, whose onDateSelected call rebuilds the date from them.
     */
    override fun setupViews() {
        setBehaviorHeight(R.dimen.bottom_sheet_add_task_height)
        showDatePicker()
        if (isDialogMode) {
            isCancelable = false
        }
        pending = false

        // With no seeded date, the current moment becomes the date in all three places.
        if (dateTimeSelect.isDateSelected) {
            dateHolder.date = dateTimeSelect.date
            selectedDate = dateTimeSelect.date
        } else {
            dateTimeSelect.date = Date()
            selectedDate = Date()
            dateHolder.date = selectedDate
        }

        with(binding!!) {
            calendarView.setDates(mutableListOf())
            // Labels the header with the view's current month and year rather than the seeded
            // date; the final scrollToDate moves the view afterwards.
            setCurrentDate(calendarView.curMonth, calendarView.curYear, calendarView.curDay)
            calendarView.setOnCalendarInterceptListener(this@DueDateCalendarViewFragment)
            calendarView.setOnCalendarSelectListener(CalendarSelectListener(this@DueDateCalendarViewFragment))
            calendarView.setOnMonthChangeListener(CalendarChangeListener(this@DueDateCalendarViewFragment))
            calendarView.setOnYearChangeListener(CalendarChangeListener(this@DueDateCalendarViewFragment))
            dateShortcutGroup.dateChips.setOnCheckedChangeListener(
                ChipTextListener(DueDateClickListener(this@DueDateCalendarViewFragment, 0))
            )
            switchPickerToggle.setOnCheckedChangeListener(CheckedChangeListener(this@DueDateCalendarViewFragment, 1))
            weekDayPicker.setOnClickListener(WeekdayPickerListener(this,this@DueDateCalendarViewFragment))

            // Set after the switch listener is attached, so a change in the checked state here
            // reaches that listener.
            switchPickerToggle.isChecked = taskRepeat.isRepeating

            weekDayPicker.apply {
                val heads = listOf(
                    com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.MONDAY to taskRepeat.monday,
                    com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.TUESDAY to taskRepeat.tuesday,
                    com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.WEDNESDAY to taskRepeat.wednesday,
                    com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.THURSDAY to taskRepeat.thursday,
                    com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.FRIDAY to taskRepeat.friday,
                    com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.SATURDAY to taskRepeat.saturday,
                    com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.SUNDAY to taskRepeat.sunday
                )

                // Only days that are true in taskRepeat are dispatched; false days are skipped, so
                // this never unchecks a day the picker already shows.
                heads.toMap().forEach { (weekDay, isChecked) ->
                    when (isChecked) {
                        true -> Arrays.stream(arrayOf(weekDay)).map(dayViewMapper)
                            .forEach(WeekdayConsumer(UiCallbackDispatcher(2), 3))

                        else -> {
                        }
                    }
                }
            }

            setClickAction(
                binding!!.btnPickTime,
                DueDateClickListener(this@DueDateCalendarViewFragment, 2)
            )
            binding!!.btnClearDate.setOnClickListener(
                ViewClickDispatcher(
                    binding,
                    14
                )
            )

            btnClose.setOnClickListener(DueDateDialogClickListener(this@DueDateCalendarViewFragment,0))
            btnSave.setOnClickListener(DueDateDialogClickListener(this@DueDateCalendarViewFragment,1))
            calendarMonth.setOnClickListener(DueDateDialogClickListener(this@DueDateCalendarViewFragment,2))
            btnDone.setOnClickListener(DueDateDialogClickListener(this@DueDateCalendarViewFragment,3))

            // Key events are routed to KeyDismissListener only in dialog mode, where the sheet is
            // not cancelable.
            if (isDialogMode) {
                dialog?.setOnKeyListener(KeyDismissListener(this@DueDateCalendarViewFragment, 0))
            }
            if (dateTimeSelect.isTimeSelected) {
                // This runs only when a time was chosen, and it honours is24Hour.
                setTimeWithMinDate(dateHolder.date!!, is24Hour, MultiTypeCallback(this@DueDateCalendarViewFragment, 4))
            }

            // Extract year, month, dayOfMonth from dateHolder
            val (extractedYear, extractedMonth, extractedDay) = dateHolder.date?.let {
                // Requires a non-null dateHolder.date; if isDateSelected was set with a null date,
                // the !! below throws. Each part is a zero-padded string, e.g. "07", converted
                // with toInt further down.
                Triple(
                    DateFormat.format("yyyy", it).toString(),
                    DateFormat.format("MM", it).toString(),
                    DateFormat.format("dd", it).toString()
                )
            }!!

            // The hour comes from the Date's hours field, 0 to 23 in local time, read under a lock
            // on dateHolder; a null date gives 0.
            val currentHour = synchronized(dateHolder) {
                dateHolder.date?.hours ?: 0
            }
            hour =  currentHour
            // The minute is formatted as two digits and parsed back, e.g. "05" gives 5; a null
            // date gives 0.
            minute = dateHolder.date?.let { DateFormat.format("mm", it).toString() }?.toInt()?:0

            // Scrolling last makes onDateSelected run with the hour and minute just set.
            val scrollToDate = LocalDate.of(extractedYear.toInt(),extractedMonth.toInt(),extractedDay.toInt())
            scrollToDate(scrollToDate)
        }
    }

    /**
     * Builds the full due date for a chosen day. The shared calendar is first set to that day's
     * epoch millis, then buildTime sets the time on it. A selected time uses hour and minute;
     * otherwise the default-time path below supplies them. The result goes to selectedDate and
     * dateTimeSelect, and localDate is kept.
     */
    fun onDateSelected(localDate: LocalDate) {
        calendar.timeInMillis = toEpochMillis(localDate)
        val date = if (dateTimeSelect.isTimeSelected) {
                buildTime(hour, minute)
            } else {
                // defaultHour starts at 1 and is handed to the loader callback through
                // ActionDispatcher kind 20; whatever value it holds when the next statement runs
                // is the one used. Without a context the loader is skipped and 1 is used.
                val defaultHour = Ref.IntRef()
                defaultHour.element = 1
                context?.let { android.support.v4.media.session.a_2.loadDefaultTaskTime(it) { time -> ActionDispatcher(defaultHour, 20).invoke(time) } }
               // The returned pair is destructured into hours and minutes for buildTime.
               val (hours,minutes) = com.google.android.play.core.appupdate.c_2.timeAfterOrDefault(defaultHour.element, 2)
                buildTime(hours,minutes)
            }

        selectedDate = date
        dateTimeSelect.date = date
        selectedLocalDate = localDate
        logMessage("date: $localDate")
    }


    /**
     * Does nothing while the pick-time button is enabled. Otherwise it re-enables the time button
     * and repeat switch, restores the switch drawables, recolours icons and labels, and passes
     * every weekday view to WeekdayButtonUpdater with kind 3.
     */
    fun toggleRepeatControls() {
        val (weekPicker,taskRepeatLabel,typeRepeatSwitch) = with(binding!!) {
           Triple(
               weekDayPicker,
               labelTaskRepeat,
               switchPickerToggle,
           )
        }

        with(binding!!) {
            if (!btnPickTime.isEnabled) {
                // Both colours fall back to black when there is no context.
                val textColorDisabled = context?.let { getColorOrDefault(R.color.disabledTextColor, it) } ?: Color.BLACK
                val textColor = context?.let { getColorOrDefault(R.color.black, it) } ?: Color.BLACK
                setImageTint(iconEdit, R.color.dark_icon_tint)
                textEdit.setTextColor(textColorDisabled)
                btnPickTime.isEnabled = true
                taskRepeatLabel.setTextColor(textColor)
                taskRepeatLabel.text = getString(R.string.lb_repeat_task)

                setImageTint(imageLoop, R.color.dark_icon_tint)
                textLoop.setTextColor(textColorDisabled)
                typeRepeatSwitch.isEnabled = true
                typeRepeatSwitch.setTrackResource(R.drawable.bg_switch_track)
                typeRepeatSwitch.setThumbResource(R.drawable.bg_switch_thumb)
                for (day in weekPicker.daysCheckBoxPair) {
                    Arrays.stream(arrayOf(day)).map(weekPicker.dayViewMapper)
                        .forEach(WeekdayConsumer(WeekdayButtonUpdater(weekPicker, 3), 0))
                }
            }
        }

    }

    /**
     * LocalDate months are one-based and passed as they are. Moving the calendar alone does not
     * change the selection; the onDateSelected call does.
     */
    fun scrollToDate(scrollToDate: LocalDate) {
        binding!!.calendarView.scrollToCalendar(scrollToDate.year, scrollToDate.monthValue, scrollToDate.dayOfMonth)
        onDateSelected(scrollToDate)
    }
    /**
     * Unchecks every chip in the date shortcut group; the weekday picker is not touched.
     */
    fun clearWeekdays() {
        with(binding!!) {
           dateShortcutGroup.dateChips.clearCheck()
        }
    }

    /**
     * Takes a fresh snapshot of the switch and each weekday checkbox; the taskRepeat field is
     * neither read nor updated.
     */
    fun readTaskRepeat(): TaskRepeat {
        with(binding!!) {
            val isRepeating = switchPickerToggle.isChecked
            val monday = weekDayPicker.isDaySelected(com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.MONDAY)
            val tuesday = weekDayPicker.isDaySelected(com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.TUESDAY)
            val wednesday = weekDayPicker.isDaySelected(com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.WEDNESDAY)
            val thursday = weekDayPicker.isDaySelected(com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.THURSDAY)
            val friday = weekDayPicker.isDaySelected(com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.FRIDAY)
            val saturday = weekDayPicker.isDaySelected(com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.SATURDAY)
            val sunday = weekDayPicker.isDaySelected(com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker.Weekday.SUNDAY)
            return TaskRepeat(
                isRepeating = isRepeating,
                monday = monday,
                tuesday = tuesday,
                wednesday = wednesday,
                thursday = thursday,
                friday = friday,
                saturday = saturday,
                sunday = sunday
            )
        }
    }
    /**
     * Shows nothing itself: it hands loadTimeFormat a lambda that sets is24Hour from the system
     * setting, plus DueDateClickListener kind 1. With no context the call is skipped and is24Hour
     * keeps its old value.
     */
    fun showDatePicker() {
        context?.let { loadTimeFormat(it, null, { is24Hour = DateFormat.is24HourFormat(it) }, DueDateClickListener(this, 1)) }
    }
    /**
     * Changes only the hour, minute and second of the shared calendar, keeping its day and its
     * milliseconds. Example: with the calendar on some day, buildTime(9, 30) yields that day at
     * 09:30:05. The returned Date is a new object, so later calls do not alter it.
     */
    fun buildTime(hour: Int, minute: Int): Date {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 5)
        logMessage("updateCalendarTime 1: ${calendar}")
        return calendar.time
    }

    /**
     * Seeds the picker with the current choice before it is shown. Outside dialog mode the sheet
     * can be cancelled.
     */
    fun datePickerComplete(dateTimeSelect: DateTimeSelect, taskRepeat: TaskRepeat, isDialogMode: Boolean = false) =
        applySelection(this, dateTimeSelect, taskRepeat, if (isDialogMode) 0 else 4)

    /** The expanded widget screen's name for datePickerComplete. */
    fun applySelection(dateTimeSelect: DateTimeSelect, taskRepeat: TaskRepeat) =
        datePickerComplete(dateTimeSelect, taskRepeat)

    companion object {
        @JvmStatic
        fun applySelection(
            fragment: DueDateCalendarViewFragment, dateTimeSelect: DateTimeSelect, repeatSelectDays: TaskRepeat, max: Int
        ) {
            // Dialog mode unless bit 4 of the mask marks that flag as left at its default
            val dialogMode = (max and 4) == 0
            // Values are copied field by field into the fragment's own DateTimeSelect, and
            // taskRepeat is assigned by reference; setupViews reads these fields, so this must run
            // before it. Example: datePickerComplete with isDialogMode false passes 4, giving
            // dialogMode false; true passes 0, giving dialog mode.
            fragment.dateTimeSelect.date = dateTimeSelect.date
            fragment.dateTimeSelect.isTimeSelected = dateTimeSelect.isTimeSelected
            fragment.dateTimeSelect.isDateSelected = dateTimeSelect.isDateSelected
            fragment.taskRepeat = repeatSelectDays
            fragment.isDialogMode = dialogMode
        }
    }

}

/**
 * File-private forms of the imported extension functions that take the receiver as the first
 * argument, called by setupViews and toggleRepeatControls.
 */
private fun setClickAction(view: View, onClickAction: (View) -> Unit) = view.setClickAction(onClickAction)

private fun getColorOrDefault(colorResId: Int, context: Context): Int = context.getColorOrDefault(colorResId)

private fun setImageTint(imageView: ImageView, colorResId: Int) = imageView.setImageTint(colorResId)

/*
 * Shows a full calendar screen with a list of one selected day's tasks below it, and date marks
 * built from every loaded task, including weekly repeats. initViews connects the calendar, day
 * buttons and list adapter to small handler objects that call back into this fragment's public
 * members. It then observes uncompleted tasks through CalendarListCallback, which reads this
 * fragment's tasks and view-active flag. The selected day lives in mYear, mMonth and mDay:
 * setSelectedDate writes them, and getSelectedTimeMillis and getTasksForSelectedDay read them, so
 * the day must be set before tasks are filtered. Deleting goes through a confirmation whose cancel
 * undoes the delete mark.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview

import android.os.Bundle
import android.view.View

import app.activity.TaskActionRunner

import calendarview.handlers.CalendarActionHandler
import calendarhandlers.CalendarBackHandler
import calendarview.handlers.CalendarChangeListener
import calendarview.handlers.CalendarClickListener
import calendarview.handlers.CalendarSelectListener
import calendarview.handlers.CalendarTaskActionFunction
import calendarview.handlers.LambdaObserverAdapter

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.WeekDays
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentCalendarFullViewBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeTaskListAdapter

import dagger.hilt.android.AndroidEntryPoint

import app.presentation.NotificationConstants

import timeutils.formatDate
import timeutils.getRepeatDatesInMonth
import timeutils.getRepeatWeekDays
import timeutils.millisToDate
import timeutils.toEpochMillis

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.delay

@AndroidEntryPoint
class CalendarFullViewFragment :
    Hilt_CalendarFullViewFragment<FragmentCalendarFullViewBinding>(FragmentCalendarFullViewBinding::inflate) {
    /**
     * True only between initViews and onDestroyView, so callbacks that arrive after the view is
     * gone can tell.
     */
    var mIsViewActive: Boolean = false

        @Inject
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository
    /**
     * Set from the "fromWidget" argument; when true, initViews also scrolls to the passed date and
     * observes categories.
     */
    var isFromWidget = false
    /**
     * Holds the loaded tasks; updateCalendarDates builds its date marks from this list, not from
     * the list it is given.
     */
    var tasks = ArrayList<TaskFullData>()

    /** The loaded tasks, under the names the list callback and calendar marks use. */
    val allTasks: ArrayList<TaskFullData>
        get() = tasks

    val taskList: ArrayList<TaskFullData>
        get() = tasks
    /**
     * Start as today's date, with the month from LocalDate.monthValue (1 to 12); initViews
     * replaces them at once from the calendar view through setSelectedDate.
     */
    var mYear = LocalDate.now().year
    var mMonth = LocalDate.now().monthValue
    var mDay = LocalDate.now().dayOfMonth

    /** The day shown in the calendar, its month 1-based. */
    val selectedYear: Int
        get() = mYear

    val selectedMonth: Int
        get() = mMonth

    val selectedDay: Int
        get() = mDay

    /** True when the calendar was opened from a search result, so it starts at the passed date. */
    var mIsFromSearch: Boolean
        get() = isFromSearch
        set(value) {
            isFromSearch = value
        }

    /** mIsViewActive, under the name the list callback reads it by. */
    var isViewActive: Boolean
        get() = mIsViewActive
        set(value) {
            mIsViewActive = value
        }

    /**
     * Sets up in a fixed order: flags and arguments first, then the adapter, because the handlers
     * and observer below reference it.
     */
    override fun initViews() {
        mIsViewActive = true
        setFragmentStatusBarColor(R.color.color_calendar_tool_bar)

        readArguments()
        // The key is a string resource; a missing argument or a null arguments bundle reads as
        // false.
        mIsFromSearch = arguments?.getBoolean(getString(R.string.str_is_from_search)) == true
        isFromWidget = arguments?.getBoolean("fromWidget",false) == true
        logMessage("calendar->mIsFromCongratulations: $mIsFromSearch")
        logFirebaseEvent( "cal_screen_shown", "cal_screen_shown"
        )

        // The !! throws if the fragment has no context at this point.
        homeTaskListAdapter = context?.let { HomeTaskListAdapter(it) }!!
        binding.apply {

            // Seeds the selected day and header text from the calendar's current page before any
            // listener is set.
            setSelectedDate(calendarView.curMonth, calendarView.curYear, calendarView.curDay)
            // Listeners are set before the scroll below, so any select or month-change event the
            // scroll raises already reaches this fragment.
            calendarView.setOnCalendarSelectListener(CalendarSelectListener(this@CalendarFullViewFragment))
            // The week box is shown only while the calendar is in month view.
            calendarView.setOnViewChangeListener { isMonthView ->
                this@CalendarFullViewFragment.binding.llWeekBox.visibility =
                    if (isMonthView) View.VISIBLE else View.GONE
            }

            calendarView.setOnYearChangeListener(CalendarChangeListener(this@CalendarFullViewFragment))
            calendarView.setOnMonthChangeListener(CalendarChangeListener(this@CalendarFullViewFragment))

            if (mIsFromSearch || isFromWidget) {
                mYear = arguments?.getInt("mYear") ?: 0
                mMonth = arguments?.getInt("mMonth") ?: 0
                mDay = arguments?.getInt("mDay") ?: 0
                // getInt returns 0 for a missing key, so a zero day or year falls back to today
                // (a zero month is January).
                if (mDay != 0 && mYear != 0) {
                    // The month argument is zero-based
                    calendarView.scrollToCalendar(mYear, mMonth + 1, mDay)
                } else {
                    calendarView.scrollToCurrent()
                }
            } else {
                calendarView.scrollToCurrent()
            }

            // The integer passed to each handler picks which of its actions runs; one class serves
            // several controls, so next day, previous day and the week box differ only by that
            // code.
            btnNextDay.setOnClickListener(CalendarClickListener(this@CalendarFullViewFragment, 0))
            btnPreviousDay.setOnClickListener(
                CalendarClickListener(
                    this@CalendarFullViewFragment,
                    1
                )
            )
            toolBar.ivCalendar.setClickListener(CalendarActionHandler(this@CalendarFullViewFragment, 3))
            llWeekBox.setOnClickListener(CalendarClickListener(this@CalendarFullViewFragment, 2))

            // Task click, done, long click and pin all route back to this fragment through the
            // same handler classes, each with its own code.
            homeTaskListAdapter.onTaskClick = CalendarActionHandler(this@CalendarFullViewFragment, 4)
            homeTaskListAdapter.onDoneClick = CalendarActionHandler(this@CalendarFullViewFragment, 5)
            homeTaskListAdapter.onTaskLongClick = CalendarTaskActionFunction(this@CalendarFullViewFragment, 0)
            homeTaskListAdapter.onPinClick = CalendarTaskActionFunction(this@CalendarFullViewFragment, 1)

            llCalendarNotes.makeVisible()
            rvCalendarNotes.adapter = homeTaskListAdapter
            // Observing with viewLifecycleOwner ties the observer to the view, so it stops at
            // onDestroyView and a new one is added each time the view is rebuilt.
            taskViewModel.uncompletedTasks.observe(viewLifecycleOwner, CalendarListCallback(this@CalendarFullViewFragment))
            // Only a widget launch also observes the non-empty category list.
            if (isFromWidget){
                taskViewModel.getAllCategoriesWithoutBookmarkEmpty.observe(viewLifecycleOwner, LambdaObserverAdapter(CalendarActionHandler(this@CalendarFullViewFragment,2), 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so each fragment instance has one back callback, not one per
        // view.
        addBackPressedCallback(CalendarBackHandler(this, 1))

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the flag the list callback reads, and resets the shared isScheduled flag.
        mIsViewActive = false
        NotificationConstants.isScheduled = false
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only after initViews.
        binding.calendarView.updateCurrentDate()
    }

    /**
     * Waits 60 ms before expanding. Any exception from the expand, including reading binding after
     * the view is gone, is caught and printed.
     */
    suspend fun expandCalendarAfterDelay() {
        delay(60)
        try {
            binding.calendarLayout.expand()
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    /**
     * Builds the date from mYear, mMonth (1-based) and mDay; LocalDate.of throws if any is out of
     * range, for example mMonth 0 or day 31 in April. The string is only logged.
     */
    fun getSelectedTimeMillis(): Long {
        val stringTime = "mYear: $mYear, mMonth: $mMonth, mDay: $mDay"
        logMessage("stringTime> $stringTime")
        val localDate = LocalDate.of(mYear, mMonth, mDay)
        return localDate.toEpochMillis()
    }

    /**
     * Returns tasks dated on the selected day, plus repeating tasks whose enabled weekday matches
     * that day, with no duplicates.
     */
    fun getTasksForSelectedDay(tasks: ArrayList<TaskFullData>): ArrayList<TaskFullData> {
        // Dates are compared as formatDate strings of the millis, not as raw millis.
        val selectedTasks = tasks.filter { task ->
            val taskDate = task.taskTableEntity.taskDateTime.formatDate()
            val selectedDate = getSelectedTimeMillis().formatDate()
            taskDate == selectedDate
        }.toMutableList()

        // A second pass over the same input adds repeating tasks whose own date falls on another
        // day.
        tasks.forEach { task ->
            task.taskRepeat?.let { repeat ->
                if (repeat.isRepeating) {
                    // Pairs each weekday with the task's on/off flag; a null flag fails the
                    // isEnabled == true test below, so it counts as off.
                    val weekDayTimePairs: List<Pair<WeekDays, Boolean?>> = listOf(
                        WeekDays.MONDAY to task.taskRepeat?.monday,
                        WeekDays.TUESDAY to task.taskRepeat?.tuesday,
                        WeekDays.WEDNESDAY to task.taskRepeat?.wednesday,
                        WeekDays.THURSDAY to task.taskRepeat?.thursday,
                        WeekDays.FRIDAY to task.taskRepeat?.friday,
                        WeekDays.SATURDAY to task.taskRepeat?.saturday,
                        WeekDays.SUNDAY to task.taskRepeat?.sunday
                    )

                    // Only days strictly later than the stored start date-time count here; the
                    // start day itself is caught by the first pass.
                    if (getSelectedTimeMillis() > task.taskTableEntity.taskDateTime) {
                        val selectTime = getSelectedTimeMillis()
                        val calendar = Calendar.getInstance().apply {
                            timeInMillis = selectTime
                        }
                        // Calendar.DAY_OF_WEEK numbers Sunday 1 to Saturday 7, so a match needs
                        // WeekDays.value on the same scale; a Wednesday, for example, gives 4.
                        val selectedDay = calendar.get(Calendar.DAY_OF_WEEK)
                        logMessage("selectedDay: $selectedDay")

                        // find takes the first enabled weekday with that value; if there is none,
                        // the result is null and the task is skipped.
                        val day = weekDayTimePairs.find { (day, isEnabled) ->
                            isEnabled == true && day.value == selectedDay
                        }?.first

                        day?.let {
                            val selectedDay = getSelectedTimeMillis()
                            val calendar = Calendar.getInstance().apply {
                                timeInMillis = selectedDay
                            }
                            // A second check: the weekday's toString must equal the English day
                            // name, ignoring case, such as WEDNESDAY against "Wednesday".
                            val selectedDayName = SimpleDateFormat(
                                "EEEE", Locale.ENGLISH
                            ).format(calendar.time)
                            if (it.toString().equals(selectedDayName, ignoreCase = true)) {
                                selectedTasks.add(task)
                            }
                        }
                    }
                }
            }
        }

        // distinct drops a task added by both passes, since both entries are the same instance;
        // the result is a new ArrayList.
        return ArrayList(selectedTasks.distinct())
    }

    fun showDeleteConfirmation(data: TaskFullData) {
        // Confirming runs deleteTask; cancelling runs TaskActionRunner with the task and this
        // fragment.
        com.bumptech.glide.d_2.confirmDelete(
            binding.mainParent,
            getString(R.string.are_you_sure),
            getString(R.string.str_delete_note_alert),
            // The task is already marked deleted: cancel undoes that (TaskActionRunner 4).
            TaskActionRunner(4, data, this)
        ) {
            deleteTask(data)
        }
    }

    /**
     * The confirmed delete: the task stays marked deleted.
     */
    fun deleteTask(data: TaskFullData) {
        // Writes the deleted flag through the view model; nothing here removes the task from the
        // adapter directly.
        taskViewModel.updateHomeTask(data.taskTableEntity, paramDeleted = true)
    }

    fun requestNotificationPermission() {
        // Does nothing when the fragment is not attached to an activity.
        val home = activity ?: return
        // Passes the notification setting and the injected repository to the activity-level
        // helper.
        val prefs = settingViewModel.isNotificationEnabled()
        home.showAddTaskNotification(prefs, addTaskNotificationRepository)
    }



    /**
     * The list and the empty state follow the given tasks, while the calendar marks come from
     * taskList. So a day with no tasks shows the empty view while other days keep their marks.
     */
    fun updateCalendarDates(tasks: List<TaskFullData>) {
        homeTaskListAdapter.setItems(tasks)
        val dateList = mutableListOf<Date>()
        val calendar = Calendar.getInstance()

        for (task in taskList) {
            // A zero date-time means no date, so that task gets neither its own mark nor repeat
            // dates.
            if (task.taskTableEntity.taskDateTime != 0L) {
                logMessage("getDatesFromTaskList->Date: ${Date(task.taskTableEntity.taskDateTime)}")
                calendar.timeInMillis = task.taskTableEntity.taskDateTime
                // Each dated task marks its own date first; repeating tasks add more marks below.
                dateList.add(calendar.time)

                task.taskRepeat?.let {
                    if (it.isRepeating) {
                        val weekDayTimePairs: List<Pair<WeekDays, Boolean?>> = listOf(
                            WeekDays.MONDAY to task.taskRepeat?.monday,
                            WeekDays.TUESDAY to task.taskRepeat?.tuesday,
                            WeekDays.WEDNESDAY to task.taskRepeat?.wednesday,
                            WeekDays.THURSDAY to task.taskRepeat?.thursday,
                            WeekDays.FRIDAY to task.taskRepeat?.friday,
                            WeekDays.SATURDAY to task.taskRepeat?.saturday,
                            WeekDays.SUNDAY to task.taskRepeat?.sunday
                        )
                        logMessage("getDatesFromTaskList->taskRepeat: ${task.taskRepeat}")
                        // getRepeatWeekDays receives the start date and the weekday flags; each
                        // returned item is cast to WeekDays, which throws if anything else comes
                        // back.
                        val dates = getRepeatWeekDays(
                            millisToDate(task.taskTableEntity.taskDateTime),
                            weekDayTimePairs
                        )
                        dates.forEach { item ->
                            val week = item as WeekDays
                            logMessage("Month: ${mMonth - 1}")
                            // Each weekday returned yields dates computed from its value, the
                            // task's hours, minutes and start, and the current month and year
                            // fields; every one becomes a mark.
                            getRepeatDatesInMonth(
                                week.value,
                                task.taskTableEntity.hours,
                                task.taskTableEntity.minutes,
                                task.taskTableEntity.taskDateTime,
                                mMonth - 2,
                                mYear
                            )
                                .forEach { item ->
                                    dateList.add(Date(item))
                                }


                        }
                    }
                }
            }
        }

        logMessage("CalendarView->dateList: ${dateList.size}")
        // The collected dates go to the calendar as a fresh list, duplicates included.
        binding.calendarView.setDates(dateList.toMutableList())
        if (tasks.isEmpty()) {
            binding.clTaskEmpty.makeVisible()
        } else {
            binding.clTaskEmpty.makeGone()
        }
    }

    /**
     * Takes its arguments as month, year, day, with the month 1-based; the header reads the month
     * name at index month - 1, so 3 gives index 2.
     */
    fun setSelectedDate(mCurrMonth: Int, mCurrYear: Int, mCurrDay: Int) {
        mMonth = mCurrMonth
        mYear = mCurrYear
        mDay = mCurrDay

        val monthArr = context?.resources?.getStringArray(R.array.months)
        val strMonth = monthArr?.get(mCurrMonth - 1)
        // The header shows the month name and year only, not the day.
        binding.tvDateAndTime.text = "$strMonth $mCurrYear"
    }


}

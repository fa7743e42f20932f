/*
 * Runs the app under Robolectric and drives the calendar screen with synthetic touches. Each test
 * seeds tasks through TaskViewModel, waits for them to load, then opens the calendar from the home
 * menu or from the month widget's intent. The first test must follow a fixed order: it dismisses
 * the congratulation sheet, moves to next month with the picker, checks marks, swipes two months
 * on and back, taps days, uses "+", and finally deletes through a row's swipe menu. Each touch
 * helper lays its view out at a fixed size first, so the tap coordinates land on known cells.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.loper7.date_time_picker.number_picker.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.haibin.calendarview.CalendarView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.CongratulationMsgFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget.CalendarWidgetProvider
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import org.robolectric.Robolectric
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * Home menu -> Calendar: days with tasks are marked (weekly repeats included), a tapped day lists
 * its tasks, "+" adds a task on that day, and the month picker moves the calendar.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarFullViewFragmentTest {

    /**
     * Polls up to 300 times, running the main looper and sleeping 10 ms between checks (about 3 s
     * in all). It returns quietly on timeout, so the assertion that follows is what reports a
     * failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    /**
     * The nav host's child fragment manager holds the screen now shown; first() throws if it holds
     * none.
     */
    private fun current(act: MainActivity) =
        act.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!.childFragmentManager.fragments.first()

    /** The days of (year, month) the month grid marks. */
    private fun marks(view: CalendarView, year: Int, month: Int): Set<Int> {
        // markedDays is private, so it is read by reflection.
        val field = CalendarView::class.java.getDeclaredField("markedDays").apply { isAccessible = true }
        // Each entry is taken as year*10000 + month*100 + day: for 20250310, /100 gives 202503,
        // which matches year 2025 and month 3, and %100 gives day 10.
        return (field.get(view) as Set<*>).map { it as Int }.filter { it / 100 == year * 100 + month }.map { it % 100 }.toSet()
    }

    /** Taps the cell of day in the shown month of a 700 x 700 grid (a weekday row over six weeks). */
    private fun tapDay(view: CalendarView, year: Int, month: Int, day: Int) {
        // Seven rows of 100 px (the weekday header over six weeks) and seven columns of 100 px.
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 700, 700)
        val first = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        // The cell index is the 1st's offset from the locale's first weekday plus day - 1. If the
        // 1st is a Wednesday and weeks start on Sunday, (4 - 1 + 7) % 7 = 3, so the 10th is cell
        // 12.
        val cell = (first.get(Calendar.DAY_OF_WEEK) - first.firstDayOfWeek + 7) % 7 + day - 1
        // Cell 12 gives x = (5 + 0.5) * 100 = 550 and y = (1 + 1.5) * 100 = 250; the extra row
        // skips the weekday header.
        val x = (cell % 7 + 0.5f) * 100f
        val y = (cell / 7 + 1.5f) * 100f
        // DOWN and UP share one down time, so they form a single tap.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(t, t + 10, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        }
        AppLaunch.idle()
    }

    /**
     * Reads titles from the adapter's items, so no layout pass is needed.
     */
    private fun listed(f: CalendarFullViewFragment) = f.homeTaskListAdapter.items.map { it.taskTableEntity.taskTitle }

    @Test
    fun marksTaskDaysListsADayAddsForItAndPicksAMonth() {
        val act = AppLaunch.main().get()
        val home = current(act) as HomeFragment
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        // Next month: one-off tasks on the 10th and 20th, and a weekly task from the 3rd on.
        val next = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        val year = next.get(Calendar.YEAR)
        // Calendar months are 0-based; month here is 1 to 12, as the fragment's selectedMonth is
        // compared below.
        val month = next.get(Calendar.MONTH) + 1
        // Works on a clone so next stays on the 1st; every task is put at 10:00.
        fun at(day: Int) = (next.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
        // The weekday of the 3rd picks the single repeat flag set below, so Gym recurs weekly from
        // the 3rd.
        val weekday = at(3).get(Calendar.DAY_OF_WEEK)
        val work = home.taskList.map { it as CategoryTableEntity }.first { it.categoryName == "Work" }.categoryId
        runBlocking {
            vm.insertTask(TaskTableEntity(taskId = 3001, taskTitle = "Dentist", taskDateTime = at(10).timeInMillis, hours = 10, categoryId = work))
            vm.insertTask(TaskTableEntity(taskId = 3002, taskTitle = "Flight", taskDateTime = at(20).timeInMillis, hours = 10, categoryId = work))
            vm.insertTask(TaskTableEntity(taskId = 3003, taskTitle = "Gym", taskDateTime = at(3).timeInMillis, hours = 10, categoryId = work))
            vm.addTaskRepeatNew(TaskRepeat(isRepeating = true, monday = weekday == Calendar.MONDAY, tuesday = weekday == Calendar.TUESDAY,
                wednesday = weekday == Calendar.WEDNESDAY, thursday = weekday == Calendar.THURSDAY, friday = weekday == Calendar.FRIDAY,
                saturday = weekday == Calendar.SATURDAY, sunday = weekday == Calendar.SUNDAY), 3003)
        }
        // Home must show all three tasks before the calendar opens, so the calendar reads them
        // from the start.
        waitFor { home.homeTaskListAdapter.items.size == 3 }

        // The toolbar icon opens the home menu; its second option swaps in the calendar screen.
        AppLaunch.tap(home.binding.toolbar.icon)
        AppLaunch.idle()
        AppLaunch.tap(home.cacheLazy.value.binding.root.findViewById<View>(R.id.second_option)!!)
        AppLaunch.idle()
        val f = current(act) as CalendarFullViewFragment
        val b = f.binding
        // Nothing further runs until the calendar holds all three tasks.
        waitFor { f.tasks.size == 3 }

        // Not premium: the calendar greets with the congratulation sheet; closing it is remembered.
        val congrats = f.childFragmentManager.findFragmentByTag("CongratulationMsgFragment") as CongratulationMsgFragment
        // Only the first and last visible texts of the sheet are compared.
        assertEquals(listOf("Glad you loved it!", "Got it"), AppLaunch.visibleTexts(congrats.binding.root).let { listOf(it.first(), it.last()) })
        AppLaunch.tap(congrats.binding.Done)
        AppLaunch.idle()
        assertTrue(f.settingsViewModel.isCongratsShown())

        // The month picker (tap on the month) moves the calendar to next month.
        AppLaunch.tap(b.llWeekBox)
        AppLaunch.idle()
        // single() fails unless exactly one picker sheet is open.
        val picker = f.childFragmentManager.fragments.filterIsInstance<MonthSelectionFragment>().single()
        // Taps under the middle of a column step it on by one, as on the wheel.
        fun pick(p: NumberPicker, value: Int) {
            // Laid out at 100 x 300, a tap at y 250 falls in the lower third, below the middle
            // row.
            p.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            p.layout(0, 0, 100, 300)
            // Twelve steps cover any month. The year is at most one step away, because next month
            // is in this year or the next. Reaching the value is not asserted here; the
            // selectedYear and selectedMonth checks below catch a miss.
            repeat(12) {
                if (p.value == value) return
                val t = SystemClock.uptimeMillis()
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    MotionEvent.obtain(t, t + 10, action, 50f, 250f, 0).also { p.dispatchTouchEvent(it); it.recycle() }
                }
            }
        }
        // Column 0 is the year wheel and column 1 the month wheel.
        pick(picker.binding!!.datePicker.getChildAt(0) as NumberPicker, year)
        pick(picker.binding!!.datePicker.getChildAt(1) as NumberPicker, month)
        AppLaunch.tap(picker.binding!!.confirmButton)
        AppLaunch.idle()
        assertEquals(month, f.selectedMonth)
        assertEquals(year, f.selectedYear)
        val monthName = act.resources.getStringArray(R.array.months)[month - 1]
        assertEquals("$monthName $year", b.tvDateAndTime.text.toString())

        // Marks: the 10th, the 20th and every weekday of the weekly task from the 3rd.
        val weekly = (3..next.getActualMaximum(Calendar.DAY_OF_MONTH) step 7).toSet()
        assertEquals(weekly + setOf(10, 20), marks(b.calendarView, year, month))

        // Two months on by swipes, the weekly task's days are marked there too; then back again.
        fun swipe(x0: Float, x1: Float) = repeat(2) {
            val t = SystemClock.uptimeMillis()
            listOf(x0, (x0 + x1) / 2, x1).forEachIndexed { i, x ->
                val action = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)[i]
                MotionEvent.obtain(t, t + 20L * i, action, x, 400f, 0).also { b.calendarView.dispatchTouchEvent(it); it.recycle() }
            }
            AppLaunch.idle()
        }
        // Right to left moves forward: two months past next.
        swipe(600f, 50f)
        val later = (next.clone() as Calendar).apply { add(Calendar.MONTH, 2) }
        assertEquals(later.get(Calendar.MONTH) + 1, f.selectedMonth)
        assertTrue(marks(b.calendarView, later.get(Calendar.YEAR), later.get(Calendar.MONTH) + 1).isNotEmpty())
        // Swiping back returns the grid to next month, which tapDay's cell arithmetic below
        // assumes.
        swipe(50f, 600f)

        // A tapped day lists its tasks, the repeat included.
        tapDay(b.calendarView, year, month, 10)
        // The 10th lists the one-off task and the weekly repeat; the 17th only the repeat; the
        // 18th nothing.
        assertEquals(listOf("Dentist", "Gym"), listed(f))
        tapDay(b.calendarView, year, month, 17)
        assertEquals(listOf("Gym"), listed(f))
        tapDay(b.calendarView, year, month, 18)
        assertEquals(listOf<String>(), listed(f))
        assertEquals(listOf("No tasks found"), AppLaunch.visibleTexts(b.clTaskEmpty))

        // "+" adds a task on the selected day.
        tapDay(b.calendarView, year, month, 17)
        AppLaunch.tap(b.toolBar.ivCalendar)
        AppLaunch.idle()
        // nextStartedActivity takes the intent the fragment started.
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(AddTaskActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("isFromCalendar", false))
        val picked = Calendar.getInstance().apply { time = (intent.getSerializableExtra("dateTimeSelectAdd") as DateTimeSelect).date }
        assertEquals(listOf(year, month, 17), listOf(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH)))
        assertFalse(intent.getBooleanExtra("isFromCategory", false))

        // Delete in a row's swipe menu asks first: Cancel keeps the task, Delete removes it.
        fun deleteGym(button: Int) {
            val list = b.rvCalendarNotes
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            val t = SystemClock.uptimeMillis()
            // Dragging left from x 1000 to 200 over five events uncovers the row's swipe menu with
            // action_button.
            listOf(1000f, 800f, 500f, 200f, 200f).forEachIndexed { i, x ->
                val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                MotionEvent.obtain(t, t + 20L * i, action, x, row.top + 20f, 0).also { list.dispatchTouchEvent(it); it.recycle() }
            }
            AppLaunch.idle()
            AppLaunch.tap(row.findViewById<View>(R.id.action_button)!!)
            waitFor { listed(f).isEmpty() }
            // Taps the requested button in the last dialog still showing that holds it.
            AppLaunch.tap(ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(button) != null }.findViewById<View>(button)!!)
            // Waits for an empty list only after Delete; after Cancel it waits until Gym is listed
            // again.
            waitFor { listed(f).isEmpty() == (button == R.id.btn_delete) }
        }
        deleteGym(R.id.btn_cancel)
        assertEquals(listOf("Gym"), listed(f))
        assertFalse(vm.getSingleTask(3003)!!.isTaskDeleted)
        deleteGym(R.id.btn_delete)
        // Deletion sets isTaskDeleted, so the row can still be read back by id.
        assertTrue(vm.getSingleTask(3003)!!.isTaskDeleted)
    }

    @Test
    fun aJanuaryDayTappedOnTheMonthWidgetOpensTheCalendarOnIt() {
        val act = AppLaunch.main().get()
        val home = current(act) as HomeFragment
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        // Two tasks on 10 January next year: the month widget's tap on that day hands both to the app.
        val jan10 = Calendar.getInstance().apply { add(Calendar.YEAR, 1); set(Calendar.MONTH, Calendar.JANUARY); set(Calendar.DAY_OF_MONTH, 10) }
        // Takes the category at index 2 of home's list.
        val work = (home.taskList[2] as CategoryTableEntity).categoryId
        runBlocking { for (id in listOf(3101L, 3102L)) vm.insertTask(TaskTableEntity(taskId = id, taskTitle = "Ski $id", taskDateTime = jan10.timeInMillis, isDateSelect = true, categoryId = work)) }
        // The widget call starts MainActivity from the given context with both tasks in the
        // intent; the started intent is collected below.
        CalendarWidgetProvider.openMainActivity(act, true, ArrayList(listOf(3101L, 3102L).map { TaskFullData(vm.getSingleTask(it)!!) }))
        // A second MainActivity is built from that intent, so the test sees what the widget tap
        // opens.
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(act.application).nextStartedActivity).setup().get()
        AppLaunch.idle()
        val f = current(opened) as CalendarFullViewFragment
        waitFor { f.tasks.size == 2 }
        // Compared as sets, since the order of the two tasks is not checked.
        assertEquals(setOf("Ski 3101", "Ski 3102"), listed(f).toSet())
    }
}

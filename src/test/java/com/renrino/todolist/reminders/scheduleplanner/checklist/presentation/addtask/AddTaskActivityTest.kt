/*
 * Drives the add-task screen the way a user would under Robolectric. The screen is opened from
 * home's create button, filled in through its sheets and popups, and saved with Done. Results are
 * then checked in the database through a newly built use-case chain, and in the shadow
 * AlarmManager's scheduled alarms. The screen writes on background threads, so waitFor polls a
 * read while running the main looper. Popup contents are reached through the application's latest
 * popup window, so each lookup has to follow the tap that opened it. titledDueTomorrow is the
 * common start: a titled task whose due-date sheet is open with tomorrow chosen.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import android.app.AlarmManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.google.android.material.timepicker.MaterialTimePicker
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.repository.TaskDbRepoImpl
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.di.DatabaseModule_ProvideAppDbFactory
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.di.DatabaseModule_ProvideDbInstanceFactory
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddTaskActivityTest {

    /**
     * Idles after the tap so any sheet, popup or list update it posts exists before the next
     * lookup.
     */
    private fun View.click(id: Int) = AppLaunch.tap(findViewById<View>(id)!!).also { AppLaunch.idle() }
    /**
     * Only the most recently shown popup window is reachable, so call this right after the tap
     * that opens the popup.
     */
    private fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /** Runs the main looper until [done] holds; the screen's writes run on IO threads. */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        // Up to 300 rounds of 10 ms. On timeout it returns the last read without failing, so the
        // caller's assertion shows the value.
        repeat(300) { AppLaunch.idle(); read().let { if (done(it)) return it }; Thread.sleep(10) }
        return read()
    }

    private fun RecyclerView.row(i: Int): View {
        // Gives the list a 1080-wide, at most 4000-tall layout pass, so its view holders are
        // bound; without one, findViewHolderForAdapterPosition finds none.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** A finger goes down on [from]'s drag handle, moves past [to] and lifts, through the list as the system routes it. */
    private fun RecyclerView.drag(from: Int, to: Int) {
        val handle = row(from).findViewById<View>(R.id.move_handle)!!
        // The handle's bounds are moved into the list's own coordinates, because the touch events
        // below are dispatched to the list.
        val r = android.graphics.Rect().also { handle.getDrawingRect(it); offsetDescendantRectToMyCoords(handle, it) }
        val y0 = r.exactCenterY()
        // The target goes a quarter of the target row beyond its offset from the start row. With
        // rows 100 tall at tops 100 and 200, dragging 1 to 2 ends at y0 + 100 + 25.
        val y1 = y0 + (row(to).top - row(from).top) + (if (to > from) 1 else -1) * row(to).height / 4f
        // One down time is shared by the whole gesture, while each event gets the current time.
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            row(0) // lays the list out, as a frame would between touch events
            dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, r.exactCenterX(), y, 0))
        }
        send(MotionEvent.ACTION_DOWN, y0)
        // Ten equal steps, so the drag crosses into the next row gradually instead of in one jump.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * step / 10)
        send(MotionEvent.ACTION_UP, y1)
        AppLaunch.idle()
    }

    /** Home's create button, the title typed, then the due-date sheet (the date row's button) on tomorrow. */
    private fun titledDueTomorrow(title: String): Pair<AddTaskActivity, DialogFragment> {
        // Each call launches a new main screen and opens the add-task screen from it.
        val add = AppLaunch.openAddTask(AppLaunch.main().get())
        add.binding.addTitleEditText.setText(title)
        add.window.decorView.click(R.id.cancel_button)
        // The sheet is found by its tag in the screen's fragment manager, which is why the click
        // idles first.
        val due = add.supportFragmentManager.findFragmentByTag("DueDateCalendarViewFragment") as DialogFragment
        due.requireView().click(R.id.btn_tomorrow)
        return add to due
    }

    /**
     * A new chain over the database providers, used only to read back what the screen saved.
     */
    private fun useCases() = TaskUsesCases(TaskDbRepoImpl(DatabaseModule_ProvideDbInstanceFactory.provideDbInstance(
        DatabaseModule_ProvideAppDbFactory.provideAppDb(RuntimeEnvironment.getApplication()))))

    @Test
    fun taskWithAllFieldsIsSavedFromTheHomeCreateButton() {
        val main = AppLaunch.main().get()
        val add = AppLaunch.openAddTask(main)
        val screen = add.window.decorView
        val title = screen.findViewById<EditText>(R.id.add_title_edit_text)!!
        val done = screen.findViewById<View>(R.id.doneButton)!!
        // A blank title keeps Done disabled.
        title.setText("   ")
        // A title of spaces only counts as blank.
        assertFalse(done.isEnabled)
        title.setText("Buy milk")
        assertTrue(done.isEnabled)

        // Due date tomorrow at half past nine, repeating.
        screen.click(R.id.cancel_button)
        val due = add.supportFragmentManager.findFragmentByTag("DueDateCalendarViewFragment") as DialogFragment
        // "Go to today" scrolls the sheet's month to today.
        due.requireView().click(R.id.btn_clear_date)
        due.requireView().click(R.id.btn_tomorrow)
        due.requireView().click(R.id.btn_pick_time)
        // The time picker is a child of the due-date sheet, under the tag "tag".
        val time = due.childFragmentManager.findFragmentByTag("tag") as MaterialTimePicker
        time.setHour(9); time.setMinute(30)
        val hour = time.hour // 9 or 21: the 12-hour picker keeps its AM/PM half
        val month = due.requireView().findViewById<TextView>(R.id.calendar_month)!!.text.toString()
        time.requireView().click(com.google.android.material.R.id.material_timepicker_ok_button)
        // The picked time reads on the time row; the month header keeps the month.
        assertTrue(due.requireView().findViewById<TextView>(R.id.text_edit)!!.text.contains(":30"))
        assertEquals(month, due.requireView().findViewById<TextView>(R.id.calendar_month)!!.text.toString())
        // Turns repeat on; the saved task's repeat record comes out with isRepeating set.
        due.requireView().click(R.id.switch_picker_toggle)
        due.requireView().click(R.id.btn_save)

        // Reminder five minutes before.
        screen.click(R.id.reminder_button)
        val reminder = add.supportFragmentManager.findFragmentByTag("ReminderFragment") as DialogFragment
        reminder.requireView().click(R.id.reminder_text_reminder_time_label)
        popup().click(R.id.five_layout)
        reminder.requireView().click(R.id.reminder_text_done)

        // High priority, the Shopping category from the category row's popup.
        screen.click(R.id.row_two)
        popup().click(R.id.high_priority)
        screen.click(R.id.back_button)
        val categories = popup().findViewById<RecyclerView>(R.id.category_recycler_view)!!
        // The category list fills in asynchronously; the third of its four rows is Shopping, as
        // the category text then shows.
        waitFor({ categories.adapter!!.itemCount }) { it == 4 }
        AppLaunch.tap(categories.row(2))
        AppLaunch.idle()
        assertEquals("Shopping", add.binding.categoryText.text.toString())

        // Three subtasks typed in; the second is dragged below the third, then the third (now second) removed.
        val checklist = add.binding.checklist
        for (name in listOf("Call", "Pay", "Book")) {
            // Each press appends an empty subtask row at the end, and the name is typed into that
            // last row.
            screen.click(R.id.tag_button)
            checklist.row(checklist.adapter!!.itemCount - 1).findViewById<EditText>(R.id.input_name)!!.setText(name)
        }
        // Row 1 (Pay) is dragged past row 2 (Book), giving Call, Book, Pay.
        checklist.drag(1, 2)
        assertEquals(listOf("Call", "Book", "Pay"), add.subTaskAdapter.currentList.map { it.subTaskName })
        checklist.row(1).findViewById<EditText>(R.id.input_name)!!.requestFocus()
        // Only the row in focus shows its remove control, icon and word together.
        assertEquals(listOf("Call", "Book", "Remove subtask"), (0..1).flatMap { AppLaunch.visibleTexts(checklist.row(it)) })
        AppLaunch.tap(checklist.row(1).findViewById<View>(R.id.delete_img)!!)
        AppLaunch.idle()
        assertEquals(listOf("Call", "Pay"), add.subTaskAdapter.currentList.map { it.subTaskName })

        AppLaunch.tap(done)
        // The task, its reminder, repeat and subtasks appear separately, so the wait holds until
        // all are in.
        val saved: TaskFullData = waitFor({ runBlocking { useCases().getUnCompleteTaskWidgets() }.singleOrNull() }) {
            it?.taskReminder != null && it.taskRepeat != null && it.subTaskList?.size == 2
        }!!
        val task = saved.taskTableEntity
        assertEquals("Buy milk", task.taskTitle)
        assertEquals(Priority.HIGH, task.priority)
        // The due date is stored as epoch milliseconds and read back as a date in the device's
        // zone.
        assertEquals(LocalDate.now().plusDays(1), java.time.Instant.ofEpochMilli(task.taskDateTime).atZone(ZoneId.systemDefault()).toLocalDate())
        // The stored hour is the picker's own reading, 9 or 21, taken before it closed.
        assertEquals(hour to 30, task.hours to task.minutes)
        assertEquals(ReminderAt.FIVE_MINUTES, saved.taskReminder!!.reminderAt)
        assertTrue(saved.taskRepeat!!.isRepeating)
        assertEquals("Shopping", saved.categoryInfo!!.categoryName)
        assertEquals(listOf("Call", "Pay"), saved.subTaskList!!.sortedBy { it.subTaskPos }.map { it.subTaskName })
        // The task's alarm and its reminder five minutes earlier are set; the screen closes once
        // its interstitial is over.
        val alarms = shadowOf(add.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // A 09:30 task gives alarms at 09:25, for the reminder, and at 09:30.
        assertEquals(listOf(task.taskDateTime - 5 * 60_000, task.taskDateTime), alarms.map { it.triggerAtTime }.sorted())
        assertTrue(add.isFinishing)
        val home = main.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!
            .childFragmentManager.fragments.first() as HomeFragment
        // The home list updates asynchronously once the screen has closed.
        assertEquals(listOf("Buy milk"), waitFor({ home.homeTaskListAdapter.items.map { it.taskTableEntity.taskTitle } }) { it.isNotEmpty() })
    }

    @Test
    fun reminderSheetPicksARowTheTypeAndACustomTime() {
        val (add, due) = titledDueTomorrow("Call mum")
        val screen = add.window.decorView
        due.requireView().click(R.id.btn_pick_time)
        (due.childFragmentManager.findFragmentByTag("tag") as MaterialTimePicker).apply { setMinute(30) }
            .requireView().click(com.google.android.material.R.id.material_timepicker_ok_button)
        due.requireView().click(R.id.btn_save)

        screen.click(R.id.reminder_button)
        val reminder = (add.supportFragmentManager.findFragmentByTag("ReminderFragment") as DialogFragment).requireView()
        val at = reminder.findViewById<android.widget.TextView>(R.id.text_reminder_time_label)!!
        // A row of the remind-me list picks its time, redraws the label and closes the list.
        reminder.click(R.id.reminder_text_reminder_time_label)
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        list.contentView.click(R.id.one_hour_layout)
        assertEquals("1 hour before", at.text.toString())
        assertFalse(list.isShowing)
        // The type list's None row.
        reminder.click(R.id.reminder_type_option_layout)
        popup().click(R.id.none_layout)
        assertEquals("None", reminder.findViewById<android.widget.TextView>(R.id.text_view_reminder_type_label)!!.text.toString())
        // Custom time opens a picker five minutes before the task (hh:25); ten past is kept.
        reminder.click(R.id.reminder_text_reminder_time_label)
        popup().click(R.id.custom_layout)
        val picker = (add.supportFragmentManager.findFragmentByTag("ReminderFragment") as DialogFragment)
            .childFragmentManager.findFragmentByTag("tag") as MaterialTimePicker
        // The task is at hh:30, so the custom picker opens five minutes earlier, at hh:25.
        assertEquals(25, picker.minute)
        picker.setMinute(10)
        picker.requireView().click(com.google.android.material.R.id.material_timepicker_ok_button)
        // hh:10 against a task at hh:30 gives 20 minutes.
        assertEquals("20 minutes before", at.text.toString())
        reminder.click(R.id.reminder_text_done)

        screen.click(R.id.doneButton)
        val saved = waitFor({ runBlocking { useCases().getUnCompleteTaskWidgets() }.singleOrNull() }) { it?.taskReminder != null }!!
        val stored = saved.taskReminder!!
        // reminderDateTime holds the offset, 20 × 60 000 = 1 200 000 ms, not a clock time.
        assertEquals(listOf<Any>(ReminderAt.CUSTOM, ReminderType.NONE, 20 * 60_000L), listOf(stored.reminderAt, stored.reminderType, stored.reminderDateTime))
        val task = saved.taskTableEntity.taskDateTime
        val alarms = shadowOf(add.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Two alarms: the reminder 20 minutes before the task time, and the task time itself.
        assertEquals(listOf(task - 20 * 60_000, task), alarms.map { it.triggerAtTime }.sorted())
    }

    @Test
    fun taskRepeatingOnTwoWeekdaysIsStoredRepeatingAndFiresOnToTheNextOne() {
        val (add, sheet) = titledDueTomorrow("Gym")
        val screen = add.window.decorView
        val due = sheet.requireView()
        // Repeat is switched on before any day is picked, and stays on after the picks.
        due.click(R.id.switch_picker_toggle)
        // Repeat on the weekdays two and four days from today (the picker's row starts on Monday).
        val picker = due.findViewById<WeekdayPicker>(R.id.week_day_picker)!!
        // Buttons are indexed by DayOfWeek.ordinal, Monday being 0. On a Wednesday, +2 is Friday
        // (4) and +4 is Sunday (6).
        for (n in listOf(2L, 4L)) AppLaunch.tap(picker.buttons[LocalDate.now().plusDays(n).dayOfWeek.ordinal]!!).also { AppLaunch.idle() }
        assertTrue(due.findViewById<CompoundButton>(R.id.switch_picker_toggle)!!.isChecked)
        due.click(R.id.btn_save)
        screen.click(R.id.doneButton)
        val saved = waitFor({ runBlocking { useCases().getUnCompleteTaskWidgets() }.singleOrNull() }) { it?.taskRepeat != null }!!
        val repeat = saved.taskRepeat!!
        assertTrue(repeat.isRepeating)
        // Exactly the two picked weekdays are stored.
        assertEquals(2, listOf(repeat.monday, repeat.tuesday, repeat.wednesday, repeat.thursday, repeat.friday, repeat.saturday, repeat.sunday).count { it })

        // Its alarm fires: the receiver (through the app's context) sets the next one two days from
        // today, the first picked weekday to come.
        shadowOf(add.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single().operation!!.send()
        AppLaunch.idle()
        val task = saved.taskTableEntity
        // Tomorrow isn't a picked day, so the next firing falls two days from today at the task's
        // time, in the device's zone.
        val next = LocalDate.now().plusDays(2).atTime(task.hours, task.minutes).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Read through the application's AlarmManager, which the receiver uses; only the new alarm
        // is expected.
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(listOf(next), alarms.map { it.triggerAtTime })
    }

    @Test
    fun noDateChipSavesTheTaskWithoutADate() {
        val (add, due) = titledDueTomorrow("Someday")
        // No date empties the date text and saves the task with isDateSelect false and
        // taskDateTime 0.
        due.requireView().click(R.id.btn_no_date)
        due.requireView().click(R.id.btn_save)
        assertEquals("", add.binding.dueDateText.text.toString())
        add.window.decorView.click(R.id.doneButton)
        val task = waitFor({ runBlocking { useCases().getUnCompleteTaskWidgets() }.singleOrNull() }) { it != null }!!.taskTableEntity
        assertEquals(false to 0L, task.isDateSelect to task.taskDateTime)
    }

    @Test
    fun weekendAndThreeDaysChipsKeepTheirDateWhenTheSheetIsReopened() {
        // On a Wednesday or Friday the chips' days and the resume's coincide: the clock's zone moves off them.
        val zone = java.util.TimeZone.getDefault()
        // Candidates run from the current zone through UTC−12 and UTC to UTC+14. Their local dates
        // span adjacent days, and Wednesday and Friday are never adjacent, so one candidate always
        // qualifies.
        java.util.TimeZone.setDefault(listOf(zone.id, "Etc/GMT+12", "UTC", "Pacific/Kiritimati").map(java.util.TimeZone::getTimeZone)
            .first { LocalDate.now(it.toZoneId()).dayOfWeek !in listOf(java.time.DayOfWeek.WEDNESDAY, java.time.DayOfWeek.FRIDAY) })
        try {
            val add = titledDueTomorrow("Trip").first
            fun sheet() = (add.supportFragmentManager.findFragmentByTag("DueDateCalendarViewFragment") as DialogFragment).requireView()
            // Each chip is paired with the date it must keep: thisWeekend() for the weekend chip,
            // and three days ahead for next week.
            for ((chip, day) in listOf(R.id.btn_this_weekend to app.dates.thisWeekend(), R.id.btn_next_week to LocalDate.now().plusDays(3))) {
                sheet().click(chip)
                sheet().click(R.id.btn_save)
                // Each reopening (and its resume) keeps the chip's own day.
                repeat(2) {
                    add.window.decorView.click(R.id.cancel_button)
                    sheet().click(R.id.btn_save)
                    assertEquals(day, add.selectedDateTime.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
                }
                // Reopens the sheet so the next chip can be tapped; sheet() looks the fragment up
                // fresh on every call.
                add.window.decorView.click(R.id.cancel_button)
            }
        } finally {
            // Restores the zone the test started with, even after a failure.
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun reminderAlreadyPastIsRefusedAndOneAheadIsSet() {
        val (add, due) = titledDueTomorrow("Meeting")
        val screen = add.window.decorView
        // The time picker opens half an hour from now: today's chip unless that is past midnight, then OK.
        if (java.time.LocalDateTime.now().plusMinutes(30).toLocalDate() == LocalDate.now()) due.requireView().click(R.id.btnToday)
        due.requireView().click(R.id.btn_pick_time)
        (due.childFragmentManager.findFragmentByTag("tag") as MaterialTimePicker)
            .requireView().click(com.google.android.material.R.id.material_timepicker_ok_button)
        due.requireView().click(R.id.btn_save)

        screen.click(R.id.reminder_button)
        val reminder = add.supportFragmentManager.findFragmentByTag("ReminderFragment") as DialogFragment
        reminder.requireView().click(R.id.reminder_text_reminder_time_label)
        // One hour before a task half an hour away is already past: it is refused with a toast,
        // and the sheet stays open.
        popup().click(R.id.one_hour_layout)
        reminder.requireView().click(R.id.reminder_text_done)
        assertEquals("The reminder cannot be after the due time", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(reminder.isAdded)
        reminder.requireView().click(R.id.reminder_text_reminder_time_label)
        // Fifteen minutes before is still ahead, so Done accepts it and the sheet closes.
        popup().click(R.id.fifteen_layout)
        reminder.requireView().click(R.id.reminder_text_done)
        assertFalse(reminder.isAdded)

        screen.click(R.id.doneButton)
        val saved = waitFor({ runBlocking { useCases().getUnCompleteTaskWidgets() }.singleOrNull() }) { it?.taskReminder != null }!!
        assertEquals(ReminderAt.FIFTEEN_MINUTES, saved.taskReminder!!.reminderAt)
        val task = saved.taskTableEntity.taskDateTime
        val alarms = shadowOf(add.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Alarms fire at the task time and 15 minutes before it.
        assertEquals(listOf(task - 15 * 60_000, task), alarms.map { it.triggerAtTime }.sorted())
    }

    @Test
    fun backClosesTheScreenWithoutSaving() {
        val main = AppLaunch.main().get()
        val add = AppLaunch.openAddTask(main)
        add.binding.addTitleEditText.setText("Draft")
        // Back finishes the screen, and the read that follows finds no saved task.
        add.onBackPressed()
        AppLaunch.idle()
        assertTrue(add.isFinishing)
        assertNull(runBlocking { useCases().getUnCompleteTaskWidgets() }.firstOrNull())
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask

import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.MoveTaskCategoryFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import app.ui.binding.EditCardBinding
import taskui.BindingViewHolder
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment
import java.util.Calendar
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import android.app.AlarmManager
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt

/** Tapping a task on home opens the edit sheet: fields are stored; its menu moves, duplicates and deletes. */
@RunWith(RobolectricTestRunner::class)
class EditTaskTest {

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
    }

    private fun RecyclerView.row(i: Int): View = laidOut().findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Room and the share job work on background threads: run the looper until they are done, its
     * clock kept with the real one (the duplicate reads its new row back after a 200 ms delay).
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(3000) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
    }

    /**
     * The duplicate reads its copy back 200 ms (looper time) after the insert starts on an IO
     * thread, as a device's insert is done by then: wait in real time, the looper held, until the
     * row is stored.
     */
    private fun copyStored(title: String) {
        val app = RuntimeEnvironment.getApplication()
        SQLiteDatabase.openDatabase(app.getDatabasePath("todoDb").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            repeat(1000) {
                if (DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM taskTable WHERE taskTitle = ?", arrayOf(title)) > 0) return
                Thread.sleep(10)
            }
        }
    }

    private lateinit var home: HomeFragment
    private lateinit var vm: TaskViewModel
    private lateinit var work: CategoryTableEntity

    private fun tasks(): List<TaskFullData> = vm.uncompletedTasks.value.orEmpty()
    private fun task(title: String) = tasks().single { it.taskTableEntity.taskTitle == title }

    /** Starts the app with the Work task "Buy milk" (one subtask, one tag) listed on home. */
    private fun start() {
        val act = AppLaunch.main().get()
        home = act.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!
            .childFragmentManager.fragments.first() as HomeFragment
        vm = ViewModelProvider(act)[TaskViewModel::class.java]
        work = home.taskList.map { it as CategoryTableEntity }.first { it.categoryName == "Work" }
        runBlocking { vm.insertTask(TaskTableEntity(taskId = 2001, taskTitle = "Buy milk", categoryId = work.categoryId)) }
        vm.insertSingleSubTask(SubTask(3001, "Oat", 2001, false, 0))
        vm.insertSingleTag(TaskTag(4001, 2001, "dairy"))
        waitFor { tasks().singleOrNull()?.let { it.tagList?.size == 1 && it.subTaskList?.size == 1 } == true && home.homeTaskListAdapter.items.size == 1 }
    }

    /** Taps the home row of [title]; returns the edit sheet it opens. */
    private fun openSheet(title: String): EditTaskFragment {
        val i = home.homeTaskListAdapter.items.indexOfFirst { (it as TaskFullData).taskTableEntity.taskTitle == title }
        AppLaunch.tap(home.binding.swipeList.row(i).findViewById<View>(R.id.card)!!)
        AppLaunch.idle()
        return home.childFragmentManager.fragments.filterIsInstance<EditTaskFragment>().single { it.isAdded }
    }

    /** The sheet's menu button opens the edit menu. */
    private fun openMenu(edit: EditTaskFragment): EditTaskMenuFragment {
        AppLaunch.tap(edit.binding.menuButton)
        AppLaunch.idle()
        return edit.childFragmentManager.fragments.filterIsInstance<EditTaskMenuFragment>().single { it.isAdded }
    }

    @Test
    fun editingTheTitleIsStored() {
        start()
        val title = openSheet("Buy milk").binding.titleText
        assertEquals("Buy milk", title.text.toString())
        title.requestFocus()
        title.setText("Buy oat milk")
        waitFor { tasks().singleOrNull()?.taskTableEntity?.taskTitle == "Buy oat milk" }
        assertEquals("Buy oat milk", tasks().single().taskTableEntity.taskTitle)
    }

    @Test
    fun menuMovesDuplicatesAndDeletesTheTask() {
        start()
        val edit = openSheet("Buy milk")
        val menu = openMenu(edit)
        assertEquals(
            listOf("Move to category", "Edit title", "Share", "Bookmark", "Duplicate task", "Mark as completed", "Remove task"),
            AppLaunch.visibleTexts(menu.binding!!.root)
        )

        // Move: the category sheet lists the categories; picking Shopping stores it and shows it.
        AppLaunch.tap(menu.binding!!.primaryActionLayout)
        AppLaunch.idle()
        val move = edit.childFragmentManager.fragments.filterIsInstance<MoveTaskCategoryFragment>().single()
        val list = move.binding!!.recyclerView
        waitFor { move.moveTaskAdapter.items.isNotEmpty() }
        val shopping = move.moveTaskAdapter.items.indexOfFirst { (it as CategoryTableEntity).categoryName == "Shopping" }
        list.row(shopping)
        // Its rows offer no delete: no Delete word stands without its control.
        assertTrue("Delete" !in AppLaunch.visibleTexts(list))
        // With every colour taken by a category, New category leaves the sheet; its Close stays.
        waitFor { move.bookmarks.isNotEmpty() }
        move.bookmarks.forEach { vm.updateCategoryColorTable((it as CategoryColorTable).copy(isColorAddedToMainCat = true)) }
        waitFor { move.bookmarks.isEmpty() }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(move.binding!!.addButton.visibility, move.binding!!.actionButton.visibility))
        AppLaunch.tap(((list.findViewHolderForAdapterPosition(shopping) as BindingViewHolder).binding as EditCardBinding).titleText)
        AppLaunch.idle()
        val shoppingId = (move.moveTaskAdapter.items[shopping] as CategoryTableEntity).categoryId
        waitFor { task("Buy milk").taskTableEntity.categoryId == shoppingId }
        assertEquals(shoppingId, task("Buy milk").taskTableEntity.categoryId)
        assertEquals("Shopping", edit.binding.categoryTitle.text.toString())

        // Duplicate: a "(Copy)" task with its own subtask and tag; the original keeps its own.
        AppLaunch.tap(openMenu(edit).binding!!.duplicateLayout)
        copyStored("Buy milk (Copy)")
        waitFor { tasks().any { it.taskTableEntity.taskTitle == "Buy milk (Copy)" && it.tagList?.size == 1 && it.subTaskList?.size == 1 } }
        val copy = task("Buy milk (Copy)")
        assertEquals(listOf("Oat"), copy.subTaskList!!.map { it.subTaskName })
        assertEquals(listOf("dairy"), copy.tagList!!.map { it.tagName })
        assertTrue(copy.taskTableEntity.taskId != 2001L)
        assertEquals(listOf("Oat"), task("Buy milk").subTaskList!!.map { it.subTaskName })

        // Delete: the menu asks to confirm; the task is then marked deleted and leaves the list.
        waitFor { home.homeTaskListAdapter.items.size == 2 }
        AppLaunch.tap(openMenu(openSheet("Buy milk")).binding!!.deleteCard)
        AppLaunch.idle()
        AppLaunch.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete)!!)
        waitFor { tasks().none { it.taskTableEntity.taskTitle == "Buy milk" } }
        assertEquals(listOf("Buy milk (Copy)"), tasks().map { it.taskTableEntity.taskTitle })

        // Mark as completed: the copy leaves the open tasks.
        waitFor { home.homeTaskListAdapter.items.size == 1 }
        AppLaunch.tap(openMenu(openSheet("Buy milk (Copy)")).binding!!.doneLayout)
        waitFor { tasks().isEmpty() }
        assertEquals(emptyList<TaskFullData>(), tasks())
    }

    @Test
    fun tagChipRemovesItsTagAndCollapseLeavesFullScreen() {
        start()
        val b = openSheet("Buy milk").binding
        // The tag's chip, close icon and all, asks first; confirmed, the tag leaves the sheet and the database.
        AppLaunch.tap(b.tagsRecycler.row(0).findViewById<View>(R.id.tagContainer)!!)
        AppLaunch.idle()
        AppLaunch.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete)!!)
        waitFor { task("Buy milk").tagList.isNullOrEmpty() }
        assertTrue(task("Buy milk").tagList.isNullOrEmpty())
        assertTrue("dairy" !in AppLaunch.visibleTexts(b.tagsRecycler.laidOut()))

        // Full screen shows its Exit full screen button (not shown before), which hides the full-screen rows again.
        assertTrue("Exit full screen" !in AppLaunch.visibleTexts(b.contentLayout))
        AppLaunch.tap(b.expandButton)
        AppLaunch.idle()
        AppLaunch.tap(b.collapseButton)
        AppLaunch.idle()
        assertTrue(AppLaunch.visibleTexts(b.contentLayout).none { it in setOf("No priority", "Add tag", "Exit full screen") })
    }

    @Test
    fun sheetFieldsAreStored() {
        start()
        val edit = openSheet("Buy milk")
        val b = edit.binding
        fun stored() = task("Buy milk")
        // The date and reminder rows, both Add while unset, each show their word.
        assertEquals(listOf("Due date", "Add", "Reminder", "Add", "No priority"), AppLaunch.visibleTexts(b.addDate.parent as View))
        // Without a time the reminder row asks for one.
        AppLaunch.tap(b.addReminder)
        assertEquals("Please set a time", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Notes, typed in the description.
        AppLaunch.tap(b.descriptionLayout)
        AppLaunch.idle()
        b.taskDescription.requestFocus()
        b.taskDescription.setText("Two litres")
        waitFor { stored().taskTableEntity.taskDescription == "Two litres" }
        assertEquals("Two litres", stored().taskTableEntity.taskDescription)

        // Priority, from its popup.
        AppLaunch.tap(b.addPriority)
        AppLaunch.idle()
        AppLaunch.tap(edit.priorityPopUpMenu!!.binding.highPriority)
        waitFor { stored().taskTableEntity.priority == Priority.HIGH }
        assertEquals(Priority.HIGH, stored().taskTableEntity.priority)

        // A tag, typed and committed with the keyboard's done key.
        AppLaunch.tap(b.addTagButton)
        b.tagsAutoCompleteTextView.setText("weekly")
        b.tagsAutoCompleteTextView.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { stored().tagList?.size == 2 }
        assertEquals(setOf("dairy", "weekly"), stored().tagList!!.map { it.tagName }.toSet())

        // The subtask, ticked and renamed in its row.
        waitFor { b.subTaskRecycler.adapter?.itemCount == 1 }
        val row = b.subTaskRecycler.row(0)
        AppLaunch.tap(row.findViewById<CheckBox>(R.id.checked_box)!!.apply { isPressed = true })
        val name = row.findViewById<EditText>(R.id.input_name)!!
        name.requestFocus()
        name.setText("Oat drink")
        waitFor { stored().subTaskList?.singleOrNull()?.subTaskName == "Oat drink" }
        assertEquals(true, stored().subTaskList!!.single().isSubTaskDone)

        // Due date and time, from the date then the time picker (opened on today for an undated task).
        AppLaunch.tap(b.addDate)
        AppLaunch.idle()
        assertEquals(Calendar.getInstance()[Calendar.YEAR], (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.year)
        AppLaunch.tap((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2031, Calendar.MARCH, 14) }
            .getButton(DialogInterface.BUTTON_POSITIVE))
        AppLaunch.idle()
        AppLaunch.tap((ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }
            .getButton(DialogInterface.BUTTON_POSITIVE))
        AppLaunch.idle()
        val due = Calendar.getInstance()
        waitFor { stored().taskTableEntity.isTimeSelect }
        due.timeInMillis = stored().taskTableEntity.taskDateTime
        assertEquals(listOf(2031, Calendar.MARCH, 14, 9, 30), listOf(due[Calendar.YEAR], due[Calendar.MONTH], due[Calendar.DAY_OF_MONTH], due[Calendar.HOUR_OF_DAY], due[Calendar.MINUTE]))
        assertTrue(stored().taskTableEntity.isDateSelect)

        // A reminder an hour before, picked from the sheet's remind-me list, stored with its alarm.
        AppLaunch.tap(b.addReminder)
        AppLaunch.idle()
        val reminder = edit.childFragmentManager.fragments.filterIsInstance<ReminderFragment>().single().binding!!
        AppLaunch.tap(reminder.reminderTextReminderTimeLabel)
        AppLaunch.idle()
        AppLaunch.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.one_hour_layout)!!)
        AppLaunch.idle()
        AppLaunch.tap(reminder.reminderTextDone)
        waitFor { stored().taskReminder?.isReminderAdded == true }
        assertEquals(ReminderAt.ONE_HOUR, stored().taskReminder!!.reminderAt)
        val alarms = shadowOf(edit.requireContext().getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { it.triggerAtTime == due.timeInMillis - 3_600_000 })
        assertEquals(listOf("Due date", "14 Mar 2031, 09:30 AM", "Reminder", "08:30 AM", "High"), AppLaunch.visibleTexts(b.addDate.parent as View))
        // The due time moved an hour on moves the task's and the reminder's alarms, the reminder's shown time
        // and the hour a repeat is set at.
        AppLaunch.tap(b.addDate)
        AppLaunch.idle()
        AppLaunch.tap((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2031, Calendar.MARCH, 14) }.getButton(DialogInterface.BUTTON_POSITIVE))
        AppLaunch.idle()
        AppLaunch.tap((ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 30) }.getButton(DialogInterface.BUTTON_POSITIVE))
        AppLaunch.idle()
        val moved = shadowOf(edit.requireContext().getSystemService(AlarmManager::class.java)).scheduledAlarms.map { it.triggerAtTime }
        assertEquals(listOf(due.timeInMillis, due.timeInMillis + 3_600_000), moved.filter { it >= due.timeInMillis - 3_600_000 }.sorted())
        assertTrue(b.addReminder.text.contains("9:30"))
        waitFor { stored().taskTableEntity.hours == 10 }
        assertEquals(10 to 30, stored().taskTableEntity.let { it.hours to it.minutes })
        // Due in half an hour, its reminder an hour before would be past: the reminder's alarm goes too.
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 30) }
        AppLaunch.tap(b.addDate)
        AppLaunch.idle()
        AppLaunch.tap((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(soon[Calendar.YEAR], soon[Calendar.MONTH], soon[Calendar.DAY_OF_MONTH]) }.getButton(DialogInterface.BUTTON_POSITIVE))
        AppLaunch.idle()
        AppLaunch.tap((ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(soon[Calendar.HOUR_OF_DAY], soon[Calendar.MINUTE]) }.getButton(DialogInterface.BUTTON_POSITIVE))
        AppLaunch.idle()
        val left = shadowOf(edit.requireContext().getSystemService(AlarmManager::class.java)).scheduledAlarms.map { it.triggerAtTime }
        assertTrue(left.toString(), left.none { it >= due.timeInMillis - 3_600_000 })

        // The subtask's remove control, shown on the row in focus, deletes it from the task.
        b.subTaskRecycler.row(0).findViewById<EditText>(R.id.input_name)!!.requestFocus()
        AppLaunch.tap(b.subTaskRecycler.row(0).findViewById<View>(R.id.delete_img)!!)
        waitFor { stored().subTaskList.isNullOrEmpty() }
        assertTrue(stored().subTaskList.isNullOrEmpty())
    }
}

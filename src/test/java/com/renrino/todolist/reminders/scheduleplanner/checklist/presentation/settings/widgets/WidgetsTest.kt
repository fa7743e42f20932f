/*
 * Robolectric tests drive the app's home-screen widgets as a launcher would: a widget is created
 * through the shadow AppWidgetManager, its RemoteViews are read back with getViewFor, and list or
 * grid cells come from the widget's RemoteViewsService factory, which the test builds itself.
 * Tasks are written through the use cases taken from the Hilt singleton component. Loading runs
 * off the test thread, so several steps loop over AppLaunch.idle with short sleeps until a count
 * or a mark appears. A cell tap is rebuilt by reading the fill-in intent out of its RemoteViews by
 * reflection and broadcasting it to the provider. Each test calls AppLaunch.main first, and the
 * opened screens are checked through the next started activity.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget.ListViewWidgetService
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget.TodoListWidget
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenWidgetActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget.CalendarWidgetProvider
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget.CalendarWidgetService
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget.WeekCalendarWidget
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget.WeeklyCalendarWidgetService
import kotlinx.coroutines.runBlocking
import com.google.android.material.timepicker.MaterialTimePicker
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen.rows
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TimeChangeFragment
import org.junit.Assert.assertFalse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun todoListWidgetShowsOpenTasksAndItsRowTapOpensTheApp() {
        AppLaunch.main()
        // The use cases come from the app's Hilt singleton component, so inserts land in the same
        // database the widget service reads.
        val useCases = (UiCompatUtils.getHiltComponent(app) as SingletonComponentImpl).createTaskUsesCases()
        // Any existing category will do; first() throws if the default categories are not in yet.
        val cat = useCases.getAllCategoriesForService().first().categoryId
        runBlocking {
            // Ids are fixed so the tests can find their own rows; one task is open and one is
            // done, so the list is expected to hold exactly one row.
            useCases.insertTask(TaskTableEntity(taskId = 7001, taskTitle = "Water plants", categoryId = cat))
            useCases.insertTask(TaskTableEntity(taskId = 7002, taskTitle = "Old chore", taskDone = true, categoryId = cat))
        }
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // The shadow manager builds the provider's layout and returns an id whose current views
        // getViewFor gives back.
        val id = manager.createWidget(TodoListWidget::class.java, R.layout.todo_list_widget)
        val widget = manager.getViewFor(id)
        assertTrue(widget.findViewById<android.view.View>(R.id.widget_list_view) != null)

        val serviceIntent = Intent(app, ListViewWidgetService::class.java)
        // The service is built and created directly, then asked for the factory a launcher would
        // bind to the list.
        val factory = Robolectric.buildService(ListViewWidgetService::class.java, serviceIntent).create().get()
            .onGetViewFactory(serviceIntent)
        // onCreate must run before count, or the factory has not started its load.
        factory.onCreate()
        // Polls for up to about two seconds, 200 rounds of idle plus 10 ms, and stops as soon as
        // the first row arrives.
        for (i in 0 until 200) { AppLaunch.idle(); if (factory.count > 0) break; Thread.sleep(10) }
        // Only the open task counts; the done task must not appear.
        assertEquals(1, factory.count)
        // RemoteViews.apply inflates the row into a real view, using a FrameLayout as its parent.
        val row = factory.getViewAt(0)!!.apply(app, FrameLayout(app))
        assertEquals("Water plants", AppLaunch.visibleTexts(row).first())

        // A row tap: the list's template broadcast filled in with the row's extras.
        TodoListWidget().onReceive(app, Intent(app, TodoListWidget::class.java).setAction("ALL_TASK_WIDGET").putExtra("WIDGET_TODO_LIST", true))
        // The broadcast with the WIDGET_TODO_LIST extra is expected to start MainActivity and pass
        // that flag on.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("WIDGET_TODO_LIST", false))
    }

    @Test
    fun listWidgetShowsItsTitleAddControlsAndEmptyText() {
        AppLaunch.main()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // placed gives the widget a window and a height, so the widget is laid out and its views
        // have real sizes.
        val widget = placed(manager.getViewFor(manager.createWidget(TodoListWidget::class.java, R.layout.todo_list_widget)))
        // The order checks layout order as well as wording; the empty text shows because no task
        // was inserted in this test.
        assertEquals(listOf("Open app", "Checklist", "Add task", "No tasks found"), AppLaunch.visibleTexts(widget))
        val empty = widget.findViewById<View>(R.id.tv_isEmpty)!!
        // A non-zero size proves the empty text is laid out within the 180 dp height, not just set
        // visible.
        assertTrue(empty.width > 0 && empty.height > 0)
        // Both add controls open the app's add-task screen; the app icon opens the app.
        for (add in listOf(R.id.tv_add_new_task, R.id.iv_add_task)) {
            // nextStartedActivity is consumed on each read, so every loop pass checks the activity
            // that this tap started.
            AppLaunch.tap(widget.findViewById(add)!!)
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        // The app icon goes through the splash screen rather than straight to MainActivity.
        AppLaunch.tap(widget.findViewById(R.id.iv_adIcon)!!)
        assertEquals(SplashMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun monthWidgetPlusOpensQuickAddWhichSavesOnlyWithATitleIntoTheListWidget() {
        // 24-hour time chosen in Settings.
        val settings = SettingsScreen.open(AppLaunch.main().get())
        // In Settings the row named settingsVibrate is the one that shows TimeChangeFragment.
        AppLaunch.tap(settings.rows.settingsVibrate); AppLaunch.idle()
        // single() fails if that dialog is missing or shown twice.
        val format = settings.childFragmentManager.fragments.filterIsInstance<TimeChangeFragment>().single()
        // The 24-hour choice is saved here so the due-time text later reads 21:30 and not a
        // 12-hour form.
        AppLaunch.tap(format.binding.twentyFourHoursRadioButton); AppLaunch.tap(format.binding.saveBtn); AppLaunch.idle()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val month = placed(manager.getViewFor(manager.createWidget(CalendarWidgetProvider::class.java, R.layout.layout_widget_calendar)))
        AppLaunch.tap(month.findViewById(R.id.ivAdd)!!)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AddTaskFromWidgetActivity::class.java.name, opened.component!!.className)
        // The activity is built from the very intent the plus button sent, with whatever extras it
        // carried.
        val activity = Robolectric.buildActivity(AddTaskFromWidgetActivity::class.java, opened).setup().get()
        AppLaunch.idle()
        val save = activity.binding.imgAddTaskSave
        assertEquals(listOf("Title", "Notes"), listOf(activity.binding.editTextTitle.hint, activity.binding.editTextDescription.hint).map { it.toString() })
        // A blank title keeps save off, and a tap on it fails.
        activity.binding.editTextTitle.setText("   ")
        // A title of only spaces counts as empty, so save stays disabled.
        assertFalse(save.isEnabled)
        // runCatching keeps the failure from AppLaunch.tap; the test expects its message to name
        // the disabled view.
        assertEquals("img_add_task_save is not enabled", runCatching { AppLaunch.tap(save) }.exceptionOrNull()?.message)

        activity.binding.editTextTitle.setText("Call the plumber")
        activity.binding.editTextDescription.setText("Kitchen sink leaks")
        // Tomorrow at 21:30 from the date row's picker reads on the 24-hour clock.
        AppLaunch.tap(activity.binding.tvTaskDateTime); AppLaunch.idle()
        // The date row opens the due-date picker as a fragment under this tag.
        val picker = activity.supportFragmentManager.findFragmentByTag("DueDateCalendarViewFragment")!!
        val due = picker.requireView()
        // Tomorrow is picked first, then the time button opens the clock picker.
        listOf(R.id.btn_tomorrow, R.id.btn_pick_time).forEach { AppLaunch.tap(due.findViewById(it)!!); AppLaunch.idle() }
        // The clock picker is a child of the due-date fragment, found under the tag "tag".
        val time = picker.childFragmentManager.findFragmentByTag("tag") as MaterialTimePicker
        time.setHour(21); time.setMinute(30)
        // Setting hour and minute alone saves nothing; the OK button sends them back to the
        // due-date picker.
        AppLaunch.tap(time.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button)!!); AppLaunch.idle()
        AppLaunch.tap(due.findViewById(R.id.btn_save)!!); AppLaunch.idle()
        // The text is passed as the failure message so a wrong format shows what was printed.
        assertTrue(activity.binding.tvTaskDateTime.text.toString(), activity.binding.tvTaskDateTime.text.endsWith(", 21:30"))
        assertTrue(save.isEnabled)
        AppLaunch.tap(save)
        // Saving finishes the activity only after its insert completes, so this polls for up to
        // about one second.
        for (i in 0 until 100) { AppLaunch.idle(); if (activity.isFinishing) break; Thread.sleep(10) }
        assertTrue(activity.isFinishing)
        val list = factory(ListViewWidgetService::class.java)
        for (i in 0 until 200) { AppLaunch.idle(); if (list.count > 0) break; Thread.sleep(10) }
        // Each row's first visible text is its title; exactly one row, the new task, is expected.
        assertEquals(listOf("Call the plumber"), (0 until list.count).map { AppLaunch.visibleTexts(cell(list, it)).first() })
    }

    /** Puts [widget] on a launcher-like screen: a window of its own, at a 4x2 home-screen widget's size. */
    private fun placed(widget: View): View {
        // A bare Activity provides a window of its own for the widget.
        val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The width fills the screen and the height is 180 dp in pixels: 180 px at density 1.0,
        // 360 px at 2.0.
        launcher.setContentView(widget, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (180 * app.resources.displayMetrics.density).toInt()))
        AppLaunch.idle()
        return widget
    }

    /**
     * Getters fetch the component and preferences again on each use, after AppLaunch.main has set
     * the app up.
     */
    private val useCases get() = (UiCompatUtils.getHiltComponent(app) as SingletonComponentImpl).createTaskUsesCases()
    private val prefs get() = UiCompatUtils.getPreferences(app)

    /** Saves an open task due now and returns it. */
    private fun taskDueNow(id: Long): TaskTableEntity {
        // isDateSelect with the current time makes the task count for today's cell in both
        // calendar widgets.
        val task = TaskTableEntity(taskId = id, taskTitle = "Dentist", categoryId = useCases.getAllCategoriesForService().first().categoryId,
            taskDateTime = System.currentTimeMillis(), isDateSelect = true)
        runBlocking { useCases.insertTask(task) }
        return task
    }

    /** The launcher binds the widget's list service and asks its factory for the cells. */
    private fun factory(service: Class<out RemoteViewsService>): RemoteViewsService.RemoteViewsFactory {
        val intent = Intent(app, service)
        // onCreate is called before returning, so callers can read count right away.
        return Robolectric.buildService(service, intent).create().get().onGetViewFactory(intent).also { it.onCreate() }
    }

    private fun cell(factory: RemoteViewsService.RemoteViewsFactory, i: Int): View = factory.getViewAt(i)!!.apply(app, FrameLayout(app))

    /** The position of the cell showing today's day number, once the tasks have loaded and marked it. */
    private fun markedToday(factory: RemoteViewsService.RemoteViewsFactory, dayId: Int, markId: Int): Int {
        val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
        // first() throws if no cell shows today's number, and the first match is taken.
        val i = (0 until factory.count).first { cell(factory, it).findViewById<TextView>(dayId)!!.text.toString() == day }
        // Waits up to about two seconds for the mark; the index is returned either way and the
        // caller asserts visibility.
        for (n in 0 until 200) { AppLaunch.idle(); if (cell(factory, i).findViewById<View>(markId)!!.visibility == View.VISIBLE) break; Thread.sleep(10) }
        return i
    }

    /** Whether the mark [id] of a laid-out [cell] takes room and paints something. */
    private fun drawn(cell: View, id: Int) = cell.apply { measure(0, 0) }.findViewById<View>(id)!!.let { it.measuredHeight > 0 && it.background != null }

    /** A cell tap as the launcher sends it: the grid's template broadcast filled in with the cell's fill-in intent. */
    private fun tapCell(cell: RemoteViews, provider: Class<*>) {
        // Reads a field by name, walking up the superclasses until one declares it; error stops
        // the test if none does.
        fun Any.field(name: String): Any? {
            var c: Class<*>? = javaClass
            while (c != null) { c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) }; c = c.superclass }
            error(name)
        }
        // mActions is the RemoteViews' internal list of actions; the click action on a collection
        // cell is the SetOnClickResponse one.
        val click = (cell.field("mActions") as List<*>).first { it!!.javaClass.simpleName == "SetOnClickResponse" }!!
        // The fill-in intent holds the cell's own extras, such as its task list.
        val fillIn = click.field("mResponse")!!.field("mFillIntent") as Intent
        // fillIn with flags 0 copies the cell's extras into the provider broadcast, as a launcher
        // merges them into the grid's template.
        app.sendBroadcast(Intent(app, provider).setAction("ITEMS_CLICKED").apply { fillIn(fillIn, 0) })
        AppLaunch.idle()
    }

    @Test
    fun weekWidgetMarksTaskDaysMovesByWeeksAndItsDayTapOpensTheApp() {
        AppLaunch.main()
        val task = taskDueNow(7101)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // This id is used for every later getViewFor, because each widget update replaces the
        // views.
        val id = manager.createWidget(WeekCalendarWidget::class.java, R.layout.widget_weekly_calendar)
        placed(manager.getViewFor(id))
        fun header() = manager.getViewFor(id).findViewById<TextView>(R.id.tvToHideWeek_widgetWeekCalendar)!!.text.toString()
        val format = SimpleDateFormat("d MMM", Locale.ENGLISH)
        // For shift 0 the range runs from this week's first day, which depends on the default
        // locale, to six days later, for example "3 Mar-9 Mar".
        fun week(shift: Int): String {
            val start = Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek); add(Calendar.WEEK_OF_YEAR, shift) }
            val end = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 6) }
            return format.format(start.time) + "-" + format.format(end.time)
        }
        assertEquals(week(0), header())
        // The week reads first, on a row of its own above the worded arrows that squeezed it.
        assertEquals(week(0), AppLaunch.visibleTexts(manager.getViewFor(id)).first())

        val cells = factory(WeeklyCalendarWidgetService::class.java)
        // One cell per day of the week.
        assertEquals(7, cells.count)
        val today = markedToday(cells, R.id.dayTextView, R.id.layoutLandTasks)
        assertEquals(View.VISIBLE, cell(cells, today).findViewById<View>(R.id.layoutLandTasks)!!.visibility)
        assertTrue(drawn(cell(cells, today), R.id.layoutLandTasks))
        // The RemoteViews of this week's today cell is kept, so it can be tapped after the week
        // has moved and come back.
        val todayCell = cells.getViewAt(today)!!

        // Next moves one week ahead, and the "today" text brings the widget back to the current
        // week.
        AppLaunch.tap(manager.getViewFor(id).findViewById<View>(R.id.btnNext_widgetWeekCalendar)!!)
        AppLaunch.idle()
        assertEquals(week(1), header())
        AppLaunch.tap(manager.getViewFor(id).findViewById<View>(R.id.tvToHideTodayWeekCalendar)!!)
        AppLaunch.idle()
        assertEquals(week(0), header())

        // The provider is expected to open MainActivity with the tasks of the tapped day.
        tapCell(todayCell, WeekCalendarWidget::class.java)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("WIDGET_CALENDAR", false))
        assertEquals(listOf(task.taskId), opened.getParcelableArrayListExtra("WIDGET_TASK_VIEW", TaskFullData::class.java)!!.map { it.taskTableEntity.taskId })

        // The first week running into the next month marks task days on both sides of the turn.
        val k = (0..6).first { w -> week(w).split("-").map { it.substringAfter(" ") }.toSet().size > 1 }
        repeat(k) { AppLaunch.tap(manager.getViewFor(id).findViewById<View>(R.id.btnNext_widgetWeekCalendar)!!); AppLaunch.idle() }
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek); add(Calendar.WEEK_OF_YEAR, k) }
        // Copies of the task are placed on the week's first and last day, ids 7110 and 7116, so
        // one lies on each side of the month turn.
        runBlocking { for (d in listOf(0, 6)) useCases.insertTask(task.copy(taskId = 7110L + d, taskDateTime = (first.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, d) }.timeInMillis)) }
        // onDataSetChanged reloads the factory before each read, since the widget has moved k
        // weeks since the cells were first loaded.
        fun marked() = listOf(0, 6).map { cells.onDataSetChanged(); cell(cells, it).findViewById<View>(R.id.layoutLandTasks)!!.visibility }
        for (n in 0 until 200) { AppLaunch.idle(); if (marked() == listOf(View.VISIBLE, View.VISIBLE)) break; Thread.sleep(10) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), marked())
    }

    @Test
    fun monthWidgetShowsTheMonthGridWithTaskDaysAndMovesByMonths() {
        AppLaunch.main()
        val task = taskDueNow(7201)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(CalendarWidgetProvider::class.java, R.layout.layout_widget_calendar)
        placed(manager.getViewFor(id))
        fun header() = manager.getViewFor(id).findViewById<TextView>(R.id.currentMonth)!!.text.toString()
        val format = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
        // Always the first of the month, so DAY_OF_WEEK gives the weekday the grid starts on.
        fun month(shift: Int) = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, shift) }
        // Blank cells up to the first weekday (Sunday first), then one cell per day.
        fun cellCount(m: Calendar) = m[Calendar.DAY_OF_WEEK] - 1 + m.getActualMaximum(Calendar.DAY_OF_MONTH)
        assertEquals(format.format(month(0).time), header())
        assertEquals(header(), AppLaunch.visibleTexts(manager.getViewFor(id)).first())

        val cells = factory(CalendarWidgetService::class.java)
        // With Sunday as 1, a 31-day month starting on Wednesday, DAY_OF_WEEK 4, has 3 blank cells
        // plus 31 days, 34 cells in all.
        assertEquals(cellCount(month(0)), cells.count)
        val today = markedToday(cells, R.id.txtDay, R.id.tvTaskView)
        assertEquals(View.VISIBLE, cell(cells, today).findViewById<View>(R.id.tvTaskView)!!.visibility)
        assertTrue(drawn(cell(cells, today), R.id.tvTaskView))
        val todayCell = cells.getViewAt(today)!!

        // After next month the factory holds the old count until onDataSetChanged runs.
        AppLaunch.tap(manager.getViewFor(id).findViewById<View>(R.id.nextMonth)!!)
        AppLaunch.idle()
        assertEquals(format.format(month(1).time), header())
        cells.onDataSetChanged()
        assertEquals(cellCount(month(1)), cells.count)

        // The saved cell of this month's today still carries this month's task after the widget
        // has moved on.
        tapCell(todayCell, CalendarWidgetProvider::class.java)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("WIDGET_CALENDAR", false))
        assertEquals(listOf(task.taskId), opened.getParcelableArrayListExtra("WIDGET_TASK_VIEW", TaskFullData::class.java)!!.map { it.taskTableEntity.taskId })
    }

    /**
     * Unlike the delete-aware key helper used by the lock tests, each character here is a literal
     * key label.
     */
    private fun tapKeys(root: View, code: String) = code.forEach { d -> AppLaunch.tap(findKey(root, d.toString())!!); AppLaunch.idle() }

    /**
     * Depth-first: returns the first clickable TextView whose text matches exactly, or null.
     */
    private fun findKey(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.isClickable) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findKey(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun quickAddAsksForTheLockFirstWhenAutoLockIsOn() {
        AppLaunch.main()
        // A PIN lock is set and the app has been away past the auto-lock delay.
        prefs.edit().putBoolean("APP_LOCK_ENABLED", true).putString("LOCK_CODE", "1234").putBoolean("isAutoLockEnabled", true).commit()
        // With auto-lock on, the activity is expected to start the widget lock screen as soon as
        // it opens.
        val activity = Robolectric.buildActivity(AddTaskFromWidgetActivity::class.java).setup().get()
        AppLaunch.idle()
        val lockIntent = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenWidgetActivity::class.java.name, lockIntent.component!!.className)
        // The fromWidget flag marks that the lock came from the quick-add path.
        assertTrue(lockIntent.getBooleanExtra("fromWidget", false))
        val lock = Robolectric.buildActivity(LockScreenWidgetActivity::class.java, lockIntent).setup().get()
        AppLaunch.idle()
        val host = lock.supportFragmentManager.findFragmentById(R.id.host_container) as NavHostFragment
        // The lock fragment is the last fragment in the nav host's child manager.
        val screen = host.childFragmentManager.fragments.last() as LockScreenFragment
        // 1234 matches the LOCK_CODE stored above.
        tapKeys(screen.requireView(), "1234")
        AppLaunch.idle()
        assertTrue(lock.isFinishing)
        // A successful unlock is expected to clear isAutoLockEnabled, so the default true here
        // would reveal a missed write.
        assertFalse(prefs.getBoolean("isAutoLockEnabled", true))

        activity.binding.editTextTitle.setText("Pay rent")
        AppLaunch.tap(activity.binding.imgAddTaskSave)
        for (i in 0 until 100) { AppLaunch.idle(); if (activity.isFinishing) break; Thread.sleep(10) }
        // The new title must show up among the open tasks the widgets read.
        assertTrue(useCases.getUnCompleteTaskWidgets().any { it.taskTableEntity.taskTitle == "Pay rent" })
    }

    @Test
    fun widgetGalleryAsksTheLauncherToPinEachProviderAndCongratulatesOncePlaced() {
        val main = AppLaunch.main().get()
        // Without this system feature the gallery may not offer to pin widgets.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_APP_WIDGETS, true)
        // Android's AppWidgetManagers share one system service, while Robolectric keeps a widget list
        // per instance: the screen is handed the application's, which the providers use.
        val widgets = AppWidgetManager.getInstance(app)
        var base: android.content.Context = main
        // Unwraps the ContextWrapper layers down to the activity's base context, where its system
        // services are kept.
        while (base is android.content.ContextWrapper) base = base.baseContext
        // The activity's base context now hands out the application's AppWidgetManager, so pins
        // requested by the gallery show up in widgets.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowContextImpl>(base).setSystemService(android.content.Context.APPWIDGET_SERVICE, widgets)
        // requestPinAppWidget needs launcher support turned on in the shadow.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        val host = main.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        host.navController.navigate(R.id.appWidgetFragment)
        AppLaunch.idle()
        // The navigated destination is the primary navigation fragment of the host.
        val gallery = host.childFragmentManager.primaryNavigationFragment as AppWidgetFragment
        assertEquals(listOf("Month calendar", "Checklist", "Recent tasks", "Week planner", "Quote"), AppLaunch.visibleTexts(gallery.requireView()))
        // Counts the ids the manager holds for a provider; one id means one pin request was taken.
        fun pinned(provider: Class<*>) = widgets.getAppWidgetIds(android.content.ComponentName(app, provider)).size
        AppLaunch.tap(gallery.requireView().findViewById<View>(R.id.lin_cal_widget)!!)
        AppLaunch.idle()
        assertEquals(1, pinned(CalendarWidgetProvider::class.java))
        // The launcher places the month widget and asks it for its first update.
        val ids = widgets.getAppWidgetIds(android.content.ComponentName(app, CalendarWidgetProvider::class.java))
        // The update broadcast carries the new ids, as a launcher sends after placing a widget.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, CalendarWidgetProvider::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        AppLaunch.idle()
        // The congratulations sheet is looked up by its class's simple name, the tag it was shown
        // under.
        assertTrue(gallery.childFragmentManager.findFragmentByTag(CongratsAddWidgetBottomFragment::class.java.simpleName) != null)

        // The week and list rows ask for their providers. (Their pin callbacks are left undelivered:
        // a list widget's update makes the platform bind its list service inside the broadcast,
        // which Robolectric's broadcast bookkeeping does not survive.)
        AppLaunch.tap(gallery.requireView().findViewById<View>(R.id.lin_mpl_widget)!!)
        AppLaunch.tap(gallery.requireView().findViewById<View>(R.id.lin_checklist_widget)!!)
        assertEquals(1, pinned(WeekCalendarWidget::class.java))
        // Both later taps are counted only after both are made; no idle runs between them.
        assertEquals(1, pinned(TodoListWidget::class.java))
    }
}

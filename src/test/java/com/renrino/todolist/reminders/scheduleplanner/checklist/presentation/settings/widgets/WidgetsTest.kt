package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import app.compat.UiCompatUtils
import app.di.SingletonComponentImpl
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget.ListViewWidgetService
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget.TodoListWidget
import kotlinx.coroutines.runBlocking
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
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun todoListWidgetShowsOpenTasksAndItsRowTapOpensTheApp() {
        AppLaunch.main()
        val useCases = (UiCompatUtils.getHiltComponent(app) as SingletonComponentImpl).createTaskUsesCases()
        val cat = useCases.getAllCategoriesForService().first().categoryId
        runBlocking {
            useCases.insertTask(TaskTableEntity(taskId = 7001, taskTitle = "Water plants", categoryId = cat))
            useCases.insertTask(TaskTableEntity(taskId = 7002, taskTitle = "Old chore", taskDone = true, categoryId = cat))
        }
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(TodoListWidget::class.java, R.layout.todo_list_widget)
        val widget = manager.getViewFor(id)
        assertTrue(widget.findViewById<android.view.View>(R.id.widget_list_view) != null)

        val serviceIntent = Intent(app, ListViewWidgetService::class.java)
        val factory = Robolectric.buildService(ListViewWidgetService::class.java, serviceIntent).create().get()
            .onGetViewFactory(serviceIntent)
        factory.onCreate()
        for (i in 0 until 200) { AppLaunch.idle(); if (factory.count > 0) break; Thread.sleep(10) }
        assertEquals(1, factory.count)
        val row = factory.getViewAt(0)!!.apply(app, FrameLayout(app))
        assertEquals("Water plants", AppLaunch.visibleTexts(row).first())

        // A row tap: the list's template broadcast filled in with the row's extras.
        TodoListWidget().onReceive(app, Intent(app, TodoListWidget::class.java).setAction("ALL_TASK_WIDGET").putExtra("WIDGET_TODO_LIST", true))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("WIDGET_TODO_LIST", false))
    }

    @Test
    fun quickAddFromTheWidgetSavesTheTask() {
        AppLaunch.main()
        val activity = Robolectric.buildActivity(AddTaskFromWidgetActivity::class.java).setup().get()
        AppLaunch.idle()
        activity.binding.editTextTitle.setText("Buy milk")
        activity.binding.imgAddTaskSave.performClick()
        val useCases = (UiCompatUtils.getHiltComponent(app) as SingletonComponentImpl).createTaskUsesCases()
        for (i in 0 until 100) { AppLaunch.idle(); if (activity.isFinishing) break; Thread.sleep(10) }
        assertTrue(activity.isFinishing)
        assertTrue(useCases.getUnCompleteTaskWidgets().any { it.taskTableEntity.taskTitle == "Buy milk" })
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityExtrasTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(extra: String): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra(extra, true)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { AppLaunch.idle() }
    }

    private fun destination(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment)
            .navController.currentDestination!!.id

    @Test
    fun launchExtrasRouteToTheirScreens() {
        AppLaunch.main()

        // From the add-task notification: the add-task screen opens, once.
        val fromNotification = open("TASK_ADDED_ACTIVITY")
        // Dated by the default due date (Today), as from home's create button.
        assertTrue(shadowOf(fromNotification).peekNextStartedActivity().getBooleanExtra("isFromCalendar", false))
        assertEquals(AddTaskActivity::class.java.name, shadowOf(fromNotification).nextStartedActivity.component!!.className)
        assertFalse(fromNotification.intent.getBooleanExtra("TASK_ADDED_ACTIVITY", true))

        // Calendar widget: the calendar screen, the extra consumed.
        val calendar = open("WIDGET_CALENDAR")
        assertEquals(R.id.bottonCalendar, destination(calendar))
        assertFalse(calendar.intent.hasExtra("WIDGET_CALENDAR"))

        // To-do list widget: the home list.
        val todo = open("WIDGET_TODO_LIST")
        assertEquals(R.id.homeFragment, destination(todo))
        assertFalse(todo.intent.hasExtra("WIDGET_TODO_LIST"))

        // Edit from a notification for a task that no longer exists: home stays, the flag is cleared.
        val edit = open("EDIT_MODE")
        assertEquals(R.id.homeFragment, destination(edit))
        assertFalse(edit.intent.getBooleanExtra("EDIT_MODE", true))
    }
}

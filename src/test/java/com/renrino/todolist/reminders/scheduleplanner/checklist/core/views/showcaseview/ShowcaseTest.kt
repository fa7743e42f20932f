package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.presentation.NotificationConstants
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.ExitBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-run intro spotlight over the home list. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseTest {

    /** Room tells its observers of a change from a background thread: run the looper until it has. */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    @Test
    fun aFirstTaskOpensTheSpotlightOnceWhoseStepsOpenAndCloseTheFirstRowsMenu() {
        val main = AppLaunch.firstRunHome()
        val home = main.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!.childFragmentManager.fragments.first() as HomeFragment
        /** Intents started since the last call, newest first. */
        fun started() = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        /** A task added through home's create button and the add-task screen, which closes; home lists it. */
        fun addTask(title: String): List<Intent> {
            val add = AppLaunch.openAddTask(main)
            add.binding.addTitleEditText.setText(title)
            AppLaunch.tap(add.binding.doneButton)
            waitFor { add.isFinishing && home.homeTaskListAdapter.items.any { it.taskTableEntity.taskTitle == title } }
            AppLaunch.idle()
            assertTrue(add.isFinishing)
            return started()
        }

        // The first task: home opens the spotlight, which holds back until its last step.
        val intro = addTask("Buy milk").single { it.component!!.className == ShowcaseActivity::class.java.name }
        val showcase = Robolectric.buildActivity(ShowcaseActivity::class.java, intro).setup().get()
        AppLaunch.idle()
        showcase.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        assertFalse(showcase.isFinishing)

        // Its first step stands under the first task row: Next opens that row's menu (delete, pin).
        val screen = showcase.window.decorView
        assertEquals(listOf("Swipe a task to the left to delete it.", "Next"), AppLaunch.visibleTexts(screen))
        val row = home.binding.swipeList.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        val menu = row.findViewById<View>(R.id.pin_text)!!.parent as View
        val rowAt = IntArray(2).also { row.getLocationInWindow(it) }
        val stepAt = IntArray(2).also { screen.findViewById<View>(R.id.showcase_delete_step)!!.getLocationInWindow(it) }
        assertEquals(rowAt[1] + row.height, stepAt[1])
        AppLaunch.tap(screen.findViewById(R.id.showcase_delete_next)!!)
        AppLaunch.idle()
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(-menu.width.toFloat(), row.getChildAt(1).translationX)

        // The pin step's Got it closes the menu and ends the intro.
        assertEquals(listOf("Pin a task to keep it at the top of the list.", "Got it"), AppLaunch.visibleTexts(screen))
        AppLaunch.tap(screen.findViewById(R.id.showcase_pin_done)!!)
        AppLaunch.idle()
        assertEquals(0f, row.getChildAt(1).translationX)
        assertTrue(showcase.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(showcase).resultCode)

        // A second load does not show it again, and back works again once that load is shown (each
        // load holds back for 300 ms): the exit sheet.
        assertFalse(addTask("Call mom").any { it.component?.className == ShowcaseActivity::class.java.name })
        waitFor { !NotificationConstants.isActive }
        main.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        assertTrue(home.childFragmentManager.findFragmentByTag("ExitBottomSheetFragment") is ExitBottomSheetFragment)
    }
}

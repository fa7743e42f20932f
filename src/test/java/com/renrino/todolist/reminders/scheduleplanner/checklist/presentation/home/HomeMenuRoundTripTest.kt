/*
 * Drives MainActivity under Robolectric to check that leaving the home list for Settings or the
 * calendar, and then coming back, keeps the category that was chosen. Every test first calls
 * fromWorkTabOpen. It launches the app, inserts two tasks through TaskViewModel, selects the Work
 * tab and taps a menu entry. The test then leaves by one of two routes and passes the old
 * HomeFragment to assertBackHomeOnWork. The act field is set only inside fromWorkTabOpen, so
 * current() and the back presses need that call to come first.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSettingsBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home menu opens Settings and the calendar; their ways back (system back and the Back row on
 * Settings, system back and the calendar's back control) return to a home list on the category
 * that was chosen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMenuRoundTripTest {

    /**
     * Assigned in fromWorkTabOpen; each test reads it only after that call.
     */
    private lateinit var act: MainActivity

    /**
     * Takes the first child of the nav host in fragContainerView, which is the screen on display;
     * the !! fails the test if the container is missing.
     */
    private fun current(): Fragment =
        act.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!.childFragmentManager.fragments.first()

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms between checks, so it waits
     * about three seconds at most. On timeout it returns silently and leaves the failure to the
     * assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    /**
     * Lists titles in adapter order, so list comparisons are order-sensitive.
     */
    private fun shownTitles(home: HomeFragment) = home.homeTaskListAdapter.items.map { it.taskTableEntity.taskTitle }

    /** Starts the app with a Work and a Personal task, picks the Work tab and taps the menu entry labelled label. */
    private fun fromWorkTabOpen(option: Int, label: String): Pair<HomeFragment, Fragment> {
        act = AppLaunch.main().get()
        val home = current() as HomeFragment
        // Casts every item, so taskList must hold only categories at this point, before any task
        // exists.
        val cats = home.taskList.map { it as CategoryTableEntity }
        runBlocking {
            val vm = ViewModelProvider(act)[TaskViewModel::class.java]
            // The two ids only need to be distinct. One task goes in Work and one in Personal, so
            // the Work filter must drop "Gym".
            vm.insertTask(TaskTableEntity(taskId = 2001, taskTitle = "Report", categoryId = cats.first { it.categoryName == "Work" }.categoryId))
            vm.insertTask(TaskTableEntity(taskId = 2002, taskTitle = "Gym", categoryId = cats.first { it.categoryName == "Personal" }.categoryId))
        }
        // Insertion reaches the adapter asynchronously, so this waits until both tasks are listed.
        waitFor { home.homeTaskListAdapter.items.size == 2 }
        // Finds the tab's view holder by the category's index in taskList, which assumes the tabs
        // follow that order.
        AppLaunch.tap(home.binding.recyclerView.findViewHolderForAdapterPosition(cats.indexOfFirst { it.categoryName == "Work" })!!.itemView)
        AppLaunch.idle()
        assertEquals(listOf("Report"), shownTitles(home))
        AppLaunch.tap(home.binding.toolbar.icon)
        AppLaunch.idle()
        // Reads cacheLazy.value only after the toolbar icon tap, so the menu content exists;
        // option is the id of the menu row to press.
        val entry = home.cacheLazy.value.binding.root.findViewById<TextView>(option)!!
        assertEquals(listOf(label), AppLaunch.visibleTexts(entry))
        AppLaunch.tap(entry)
        AppLaunch.idle()
        // Returns the old home fragment together with the screen now shown, so callers can check
        // that coming back builds a new home.
        return home to current()
    }

    /** A new home list is shown, on the Work tab, listing only the Work task. */
    private fun assertBackHomeOnWork(left: HomeFragment) {
        val home = current() as HomeFragment
        // Coming back must create a new HomeFragment, so the Work selection has to be restored
        // rather than simply kept in the old instance.
        assertNotSame(left, home)
        // Waits for the reloaded list before checking the selected category, since the new
        // fragment loads asynchronously.
        waitFor { shownTitles(home) == listOf("Report") }
        assertEquals("Work", home.selectedCategory?.categoryName)
        assertEquals(listOf("Report"), shownTitles(home))
    }

    @Test
    fun menuSettingsEntryOpensSettingsAndItsBackRowReturnsHome() {
        val (home, shown) = fromWorkTabOpen(R.id.third_option, "Settings")
        val settings = shown as SettingsFragment
        // settingsDefaultScreen is the row that must read "Back" on the Settings screen.
        val back = (settings.binding as FragmentSettingsBinding).settingsDefaultScreen
        assertEquals(listOf("Back"), AppLaunch.visibleTexts(back))
        AppLaunch.tap(back)
        AppLaunch.idle()
        assertBackHomeOnWork(home)
    }

    @Test
    fun systemBackOnSettingsReturnsHomeOnTheChosenCategory() {
        val (home, shown) = fromWorkTabOpen(R.id.third_option, "Settings")
        assertTrue(shown is SettingsFragment)
        // Sends system back through the activity's OnBackPressedDispatcher, which hands it to the
        // registered callbacks.
        act.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        assertBackHomeOnWork(home)
    }

    @Test
    fun calendarBackControlReturnsHome() {
        val (home, shown) = fromWorkTabOpen(R.id.second_option, "Calendar")
        // btnNextDay is the control under test here: it must carry the "Back" content description
        // and show an image.
        val back = (shown as CalendarFullViewFragment).binding!!.btnNextDay
        assertEquals("Back", back.contentDescription)
        assertNotNull(back.drawable)
        AppLaunch.tap(back)
        AppLaunch.idle()
        assertBackHomeOnWork(home)
    }

    @Test
    fun systemBackOnTheCalendarReturnsHomeOnTheChosenCategory() {
        val (home, shown) = fromWorkTabOpen(R.id.second_option, "Calendar")
        assertTrue(shown is CalendarFullViewFragment)
        act.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        assertBackHomeOnWork(home)
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AppWidgetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home list of open tasks: category tabs, ticking a task done, and the menu's screens. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun current(act: MainActivity): Fragment =
        act.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!.childFragmentManager.fragments.first()

    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun titles(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.titleText)!!.text.toString() }

    /** Room tells its observers of a change from a background thread: run the looper until it has. */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    private fun tab(home: HomeFragment, name: String): List<String> {
        val b = home.binding
        b.recyclerView.row(home.taskList.indexOfFirst { (it as CategoryTableEntity).categoryName == name }).performClick()
        AppLaunch.idle()
        return titles(b.swipeList)
    }

    @Test
    fun tabsFilterTheListAndTickingMovesATaskToCompleted() {
        val act = AppLaunch.main().get()
        val home = current(act) as HomeFragment
        val b = home.binding
        assertEquals(listOf("All", "Work", "Shopping", "Personal"), AppLaunch.visibleTexts(b.recyclerView))
        val cats = home.taskList.map { it as CategoryTableEntity }
        assertEquals(listOf("Bookmark", "All", "Work", "Shopping", "Personal"), cats.map { it.categoryName })
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        runBlocking {
            vm.insertTask(TaskTableEntity(taskId = 1001, taskTitle = "Buy milk", categoryId = cats[2].categoryId))
            vm.insertTask(TaskTableEntity(taskId = 1002, taskTitle = "Call mom", isBookmarked = true, categoryId = cats[4].categoryId))
        }
        waitFor { home.homeTaskListAdapter.items.size == 2 }
        assertEquals(setOf("Buy milk", "Call mom"), titles(b.swipeList).toSet())
        assertEquals("2", b.countText.text.toString())

        assertEquals(listOf("Buy milk"), tab(home, "Work"))
        assertEquals(listOf<String>(), tab(home, "Shopping"))
        assertEquals(View.VISIBLE, b.emptyState.root.visibility)
        assertEquals(listOf("Call mom"), tab(home, "Bookmark"))
        assertEquals(2, tab(home, "All").size)

        // Tick "Call mom" done: it leaves the open list and is stored as completed.
        val row = titles(b.swipeList).indexOf("Call mom")
        b.swipeList.row(row).findViewById<View>(R.id.check_box)!!.performClick()
        waitFor { vm.completedTask.value?.size == 1 && home.homeTaskListAdapter.items.size == 1 }
        assertEquals(listOf("Buy milk"), titles(b.swipeList))
        val done = vm.completedTask.value!!.single().taskTableEntity
        assertTrue(done.taskDone && done.completedAt > 0)

        // Menu -> Completed tasks lists it under today.
        b.toolbar.icon.performClick()
        AppLaunch.idle()
        val menu = home.cacheLazy.value.binding.root
        assertEquals(listOf("Manage categories", "Calendar", "Completed tasks", "Sort by", "Widgets"), AppLaunch.visibleTexts(menu))
        menu.findViewById<View>(R.id.third_option)!!.performClick()
        AppLaunch.idle()
        val completed = current(act) as CompleteTaskFragment
        assertTrue(AppLaunch.visibleTexts(completed.requireView()).containsAll(listOf("Today", "Call mom")))

        // Back home, then a menu option opens its screen.
        fun backHomeAndPick(option: Int): Fragment {
            act.onBackPressedDispatcher.onBackPressed()
            AppLaunch.idle()
            val shown = current(act) as HomeFragment
            shown.binding.toolbar.icon.performClick()
            AppLaunch.idle()
            shown.cacheLazy.value.binding.root.findViewById<View>(option)!!.performClick()
            AppLaunch.idle()
            return current(act)
        }
        assertTrue(backHomeAndPick(R.id.second_option) is CalendarFullViewFragment)
        assertTrue(backHomeAndPick(R.id.fifth_option) is AppWidgetFragment)
    }
}

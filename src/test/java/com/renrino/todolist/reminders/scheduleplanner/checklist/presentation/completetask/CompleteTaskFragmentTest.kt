package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Completed tasks grouped by the day they were done; "clear" asks, then empties the list. */
@RunWith(RobolectricTestRunner::class)
class CompleteTaskFragmentTest {

    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    private fun textViews(v: View): List<TextView> =
        if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else emptyList()

    @Test
    fun groupsByDayAndClearsAll() {
        val act = AppLaunch.main().get()
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        val work = vm.getAllCategoriesWithoutEmptyName.value!!.first { it?.categoryName == "Work" }!!.categoryId
        val now = System.currentTimeMillis()
        runBlocking {
            vm.insertTask(TaskTableEntity(taskId = 2001, taskTitle = "Done one", taskDone = true, completedAt = now, categoryId = work))
            vm.insertTask(TaskTableEntity(taskId = 2002, taskTitle = "Done two", taskDone = true, completedAt = now - 86_400_000L * 3, categoryId = work))
        }
        val nav = act.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        nav.navController.navigate(R.id.completeTaskFragment)
        AppLaunch.idle()
        val f = nav.childFragmentManager.fragments.first() as CompleteTaskFragment
        waitFor { f.selectedTaskList.size == 4 }
        val texts = AppLaunch.visibleTexts(f.requireView())
        assertEquals(listOf("Today", "Done one", "Work"), texts.take(3))
        assertEquals(listOf("Done two", "Work"), texts.drop(4).take(2))

        f.binding.clearButton.performClick()
        AppLaunch.idle()
        val dialog = ShadowDialog.getLatestDialog()
        val confirm = textViews(dialog.window!!.decorView).last { it.text.toString() == "Clear completed tasks" }
        confirm.performClick()
        waitFor { vm.completedTask.value?.isEmpty() == true && f.selectedTaskList.isEmpty() }
        assertEquals(0, vm.completedTask.value!!.size)
        assertEquals(View.VISIBLE, f.binding.emptyLayout.visibility)
    }
}

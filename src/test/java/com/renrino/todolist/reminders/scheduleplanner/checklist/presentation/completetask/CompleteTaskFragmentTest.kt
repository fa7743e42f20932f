/*
 * Runs Robolectric tests on the completed-tasks screen. openWithTwoDone launches the app, inserts
 * two done tasks in the Work category, navigates the nav host to the screen and waits until its
 * list holds both day headers and both tasks. swipeOpen lays the list out and drags a row left to
 * uncover its menu. The tests then check the day labels, restoring a task, clearing the list, and
 * deleting a task only after confirmation.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask

import android.os.SystemClock
import java.util.Calendar
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.TaskItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Completed tasks grouped by the day they were done; one is marked not done; "clear" asks, then empties the list. */
@RunWith(RobolectricTestRunner::class)
class CompleteTaskFragmentTest {

    /**
     * Polls up to 300 times, about 3 s, running the looper between checks; it does not fail on
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    /**
     * Collects every TextView depth first, whatever its visibility.
     */
    private fun textViews(v: View): List<TextView> =
        if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else emptyList()

    /** Two tasks done today and three days ago (or, with [lastNight], one minute before today began), then the completed-tasks screen opened. */
    private fun openWithTwoDone(lastNight: Boolean = false): Pair<TaskViewModel, CompleteTaskFragment> {
        val act = AppLaunch.main().get()
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        // Requires the categories LiveData to be loaded already; the !! calls throw otherwise.
        val work = vm.getAllCategoriesWithoutEmptyName.value!!.first { it?.categoryName == "Work" }!!.categoryId
        val now = System.currentTimeMillis()
        // Start of today in the default time zone.
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        runBlocking {
            vm.insertTask(TaskTableEntity(taskId = 2001, taskTitle = "Done one", taskDone = true, completedAt = now, categoryId = work))
            // With lastNight the time is midnight - 60,000 ms (23:59 yesterday); otherwise it is
            // now - 259,200,000 ms, three days back.
            vm.insertTask(TaskTableEntity(taskId = 2002, taskTitle = "Done two", taskDone = true, completedAt = if (lastNight) midnight - 60_000 else now - 86_400_000L * 3, categoryId = work))
        }
        val nav = act.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        nav.navController.navigate(R.id.completeTaskFragment)
        AppLaunch.idle()
        val f = nav.childFragmentManager.fragments.first() as CompleteTaskFragment
        // Four items: one header and one task for each of the two days.
        waitFor { f.selectedTaskList.size == 4 }
        return vm to f
    }

    @Test
    fun aTaskDoneLateLastNightStandsUnderYesterday() {
        val (_, f) = openWithTwoDone(lastNight = true)
        // Each group shows a label, then the title, then the category name.
        assertEquals(listOf("Today", "Done one", "Work", "Yesterday", "Done two", "Work"), AppLaunch.visibleTexts(f.binding.recyclerView).take(6))
    }

    /** A swipe to the left on the row titled [title] uncovers its menu; returns the row. */
    private fun swipeOpen(f: CompleteTaskFragment, title: String): View {
        val list = f.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // Indices in selectedTaskList match adapter positions. A missing title gives -1, a null
        // holder, and the !! throws.
        val row = list.findViewHolderForAdapterPosition(f.selectedTaskList.indexOfFirst {
            it is TaskItem.Task && it.taskFullData.taskTableEntity.taskTitle == title
        })!!.itemView
        // The menu is the parent of the restore button and is hidden until swiped.
        val menu = row.findViewById<View>(R.id.restore_task)!!.parent as View
        assertEquals(View.INVISIBLE, menu.visibility)
        val t = SystemClock.uptimeMillis()
        // A leftward drag from x 1000 to 200, 20 ms per step, all on the row's height.
        listOf(MotionEvent.ACTION_DOWN to 1000f, MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)
            .forEachIndexed { i, (action, x) ->
                MotionEvent.obtain(t, t + 20L * i, action, x, row.top + 20f, 0).also { list.dispatchTouchEvent(it); it.recycle() }
            }
        AppLaunch.idle()
        assertEquals(View.VISIBLE, menu.visibility)
        return row
    }

    @Test
    fun groupsByDayAndClearsAll() {
        val (vm, f) = openWithTwoDone()
        val texts = AppLaunch.visibleTexts(f.binding.recyclerView)
        assertEquals(listOf("Today", "Done one", "Work"), texts.take(3))
        // drop(4) skips the first group and the second header, whose label depends on the date
        // three days back.
        assertEquals(listOf("Done two", "Work"), texts.drop(4).take(2))

        // "Mark as not done" in the swiped row's menu takes it off this list and opens it again.
        val restore = swipeOpen(f, "Done two").findViewById<View>(R.id.restore_task)!!
        assertEquals("Mark as not done", restore.contentDescription)
        AppLaunch.tap(restore)
        // Two items left: today's header and "Done one".
        waitFor { f.selectedTaskList.size == 2 }
        assertEquals("Task updated", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Today", "Done one", "Work"), AppLaunch.visibleTexts(f.binding.recyclerView).take(3))
        assertFalse(vm.getSingleTask(2002)!!.taskDone)

        AppLaunch.tap(f.binding.clearButton)
        AppLaunch.idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Takes the last TextView with that text, which the test treats as the confirm button.
        val confirm = textViews(dialog.window!!.decorView).last { it.text.toString() == "Clear completed tasks" }
        AppLaunch.tap(confirm)
        waitFor { vm.completedTask.value?.isEmpty() == true && f.selectedTaskList.isEmpty() }
        assertEquals(0, vm.completedTask.value!!.size)
        // Task 2002 was marked not done before the clear, and it is still not deleted.
        assertFalse(vm.getSingleTask(2002)!!.isTaskDeleted)
        assertEquals(listOf("No tasks found"), AppLaunch.visibleTexts(f.binding.emptyLayout))
    }

    @Test
    fun deleteIconAsksThenDeletesOnlyOnConfirm() {
        val (vm, f) = openWithTwoDone()
        // Cancel in the confirmation keeps the task, still done and listed.
        val delete = swipeOpen(f, "Done two").findViewById<View>(R.id.delete_task)!!
        AppLaunch.tap(delete)
        AppLaunch.idle()
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(AppLaunch.visibleTexts(dialog.window!!.decorView).contains("This completed task will be removed permanently."))
        AppLaunch.tap(dialog.findViewById<View>(R.id.btn_cancel)!!)
        AppLaunch.idle()
        assertFalse(dialog.isShowing)
        // Cancel leaves both headers and both tasks in place.
        assertEquals(4, f.selectedTaskList.size)
        vm.getSingleTask(2002)!!.let { assertTrue(it.taskDone && !it.isTaskDeleted) }

        // Confirmed, it leaves the list and is marked deleted; the other one stays.
        AppLaunch.tap(delete)
        AppLaunch.idle()
        dialog = ShadowDialog.getLatestDialog()
        AppLaunch.tap(dialog.findViewById<View>(R.id.btn_delete)!!)
        waitFor { f.selectedTaskList.size == 2 }
        assertEquals(listOf("Today", "Done one", "Work"), AppLaunch.visibleTexts(f.binding.recyclerView).take(3))
        assertTrue(vm.getSingleTask(2002)!!.isTaskDeleted)
        assertFalse(vm.getSingleTask(2001)!!.isTaskDeleted)
    }
}

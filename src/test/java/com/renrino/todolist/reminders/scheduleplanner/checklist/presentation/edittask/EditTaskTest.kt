package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tapping a task on home opens the edit sheet; a typed title is stored. */
@RunWith(RobolectricTestRunner::class)
class EditTaskTest {

    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Room tells its observers of a change from a background thread: run the looper until it has. */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    @Test
    fun editingTheTitleIsStored() {
        val act = AppLaunch.main().get()
        val home = act.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!
            .childFragmentManager.fragments.first() as HomeFragment
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        val work = home.taskList.map { it as CategoryTableEntity }.first { it.categoryName == "Work" }
        runBlocking { vm.insertTask(TaskTableEntity(taskId = 2001, taskTitle = "Buy milk", categoryId = work.categoryId)) }
        waitFor { home.homeTaskListAdapter.items.size == 1 }

        home.binding.swipeList.row(0).findViewById<View>(R.id.card)!!.performClick()
        AppLaunch.idle()
        val edit = home.childFragmentManager.fragments.filterIsInstance<EditTaskFragment>().single()
        val title = edit.binding.titleText
        assertEquals("Buy milk", title.text.toString())
        title.requestFocus()
        title.setText("Buy oat milk")
        waitFor { vm.uncompletedTasks.value?.singleOrNull()?.taskTableEntity?.taskTitle == "Buy oat milk" }
        assertEquals("Buy oat milk", vm.uncompletedTasks.value!!.single().taskTableEntity.taskTitle)
    }
}

/*
 * Runs the task use cases against the app's Room database, built through the same provider
 * functions as the app and started from the two categories that setUp inserts before each test.
 * Tasks and their parts go in through suspend calls inside runBlocking. They come back either
 * through more suspend calls or through LiveData queries. The await helper keeps those queries
 * observed while it runs the main looper, so an assertion waits for a value that passes its check,
 * not just the first one delivered. The repository is also kept so the tests can reach the queries
 * the use cases don't expose.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases

import android.os.Looper
import androidx.lifecycle.LiveData
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.NoOfTaskForEachCategory
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.repository.TaskDbRepoImpl
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.di.DatabaseModule_ProvideAppDbFactory
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.di.DatabaseModule_ProvideDbInstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs under the framework's base Application instead of the one the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskUsesCasesTest {

    /**
     * Set anew in setUp before every test, from the same database as the use cases.
     */
    private lateinit var repository: TaskDbRepoImpl
    private lateinit var useCases: TaskUsesCases
    /**
     * Fixed ids 1 and 2: the tests refer to these categories by id, and the next category created
     * takes position 3.
     */
    private val work = CategoryTableEntity(categoryId = 1, categoryName = "Work", categoryColor = 10, positionCat = 1)
    private val home = CategoryTableEntity(categoryId = 2, categoryName = "Home", categoryColor = 20, positionCat = 2)

    /** Joined as the app's singleton component joins them: database, DAO, repository, use cases. */
    @Before
    fun setUp() {
        // Same order as the app's providers: the database first, then the DAO taken from it, then
        // the repository over the DAO.
        val db = DatabaseModule_ProvideAppDbFactory.provideAppDb(RuntimeEnvironment.getApplication())
        repository = TaskDbRepoImpl(DatabaseModule_ProvideDbInstanceFactory.provideDbInstance(db))
        useCases = TaskUsesCases(repository)
        // Written before any test body runs, so every task can point at category 1 or 2.
        runBlocking { useCases.insertAllCategories(listOf(work, home)) }
    }

    /**
     * The id doubles as taskDateTime, so each task gets a distinct, ordered date value; priority
     * is always HIGH.
     */
    private fun task(id: Long, title: String, category: Long) =
        TaskTableEntity(taskId = id, taskTitle = title, categoryId = category, priority = Priority.HIGH, taskDateTime = id)

    /** Waits for the first value of [data] that [accept] takes, running the main looper meanwhile. */
    private fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
        // An empty observer: observeForever only makes the LiveData active so its query runs, and
        // the value is then polled.
        val observer = androidx.lifecycle.Observer<T> {}
        observeForever(observer)
        try {
            // At most 500 rounds with 10 ms sleeps, about five seconds plus looper time, before
            // the test fails.
            repeat(500) {
                // Values set from a background thread are posted to the main thread, so the looper
                // must run before value changes.
                shadowOf(Looper.getMainLooper()).idle()
                // Returns the first non-null value that accept takes, for example a list once it
                // holds both tasks.
                value?.let { if (accept(it)) return it }
                Thread.sleep(10)
            }
            fail("LiveData gave no accepted value; last: $value")
            // Assert.fail returns nothing to Kotlin, so this throw gives the function a result
            // type and is never reached.
            throw AssertionError()
        } finally {
            // Runs on return and on failure, so no observer stays attached after the call.
            removeObserver(observer)
        }
    }

    /**
     * These queries return a LiveData whose element type the caller can't see, so the cast is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun LiveData<*>.tasks(accept: (List<TaskFullData>) -> Boolean) =
        (this as LiveData<List<TaskFullData>>).await(accept)

    @Test
    fun taskIsStoredWithAllItsPartsAndReadBackInFull() = runBlocking {
        useCases.insertTask(task(100, "Plan trip", work.categoryId))
        useCases.insertSingleSubTask(SubTask(subTaskId = 1, subTaskName = "Book hotel", taskId = 100, subTaskPos = 1))
        useCases.insertSingleSubTask(SubTask(subTaskId = 2, subTaskName = "Pack", taskId = 100, subTaskPos = 2))
        useCases.insertSingleTag(TaskTag(tagId = 5, taskId = 100, tagName = "travel"))
        useCases.insertTaskReminder(TaskReminder(reminderId = 7, taskId = 100, reminderAt = ReminderAt.FIVE_MINUTES))
        useCases.insertTaskRepeat(TaskRepeat(repeatId = 9, taskId = 100, isRepeating = true, monday = true, friday = true))
        useCases.insertAttachment(TaskAttachment(11, 100, "map.png", Attachments.IMAGE, "/cache/map.png"))

        val full = useCases.getSingleUnCompleteTask(100)

        assertEquals("Plan trip", full.taskTableEntity.taskTitle)
        assertEquals(Priority.HIGH, full.taskTableEntity.priority)
        assertEquals("Work", full.categoryInfo?.categoryName)
        // Sorted by position first, because the order of the subtasks that come back isn't relied
        // on.
        assertEquals(listOf("Book hotel", "Pack"), full.subTaskList!!.sortedBy { it.subTaskPos }.map { it.subTaskName })
        assertEquals(listOf("travel"), full.tagList!!.map { it.tagName })
        assertEquals(ReminderAt.FIVE_MINUTES, full.taskReminder?.reminderAt)
        assertEquals(TaskRepeat(9, 100, true, monday = true, friday = true), full.taskRepeat)
        assertEquals(Attachments.IMAGE, full.taskAttachmentList!!.single().attachments)
        // Each part can also be checked for existence by its own id.
        assertTrue(useCases.checkSubTaskExist(1))
        assertTrue(useCases.checkTaskTagExist(5))
        assertEquals(7L, useCases.checkTaskReminderExist(7)?.reminderId)
    }

    @Test
    fun tasksAreListedUpdatedCompletedAndSoftDeleted() = runBlocking {
        useCases.insertTask(task(1, "Report", work.categoryId))
        useCases.insertTask(task(2, "Slides", work.categoryId))
        useCases.insertTask(task(3, "Dishes", home.categoryId))
        // Called on the repository because it takes an Int category id, hence the conversion from
        // Long.
        val workTasks = repository.getAllUnCompleteTaskOfCategory(work.categoryId.toInt())
        // Waits until both work tasks have arrived. Dishes, in the home category, must not be
        // among them.
        assertEquals(setOf("Report", "Slides"), workTasks.tasks { it.size == 2 }.map { it.taskTableEntity.taskTitle }.toSet())
        assertEquals(3, useCases.getUnCompleteTaskWidgets().size)

        useCases.updateTask(useCases.getSingleTask(1)!!.copy(taskTitle = "Final report"))
        assertEquals("Final report", useCases.getSingleTask(1)!!.taskTitle)

        // Marking the task done moves it out of the open-task widget list and into completedTask.
        useCases.updateTask(useCases.getSingleTask(2)!!.copy(taskDone = true, completedAt = 50))
        assertEquals(listOf(2L), useCases.completedTask.tasks { it.isNotEmpty() }.map { it.taskTableEntity.taskId })
        assertEquals(listOf(1L, 3L), useCases.getUnCompleteTaskWidgets().map { it.taskTableEntity.taskId }.sorted())
        // Clearing taskDone brings the task back: all three are open again.
        useCases.updateTask(useCases.getSingleTask(2)!!.copy(taskDone = false))
        assertEquals(3, useCases.getUnCompleteTask().tasks { it.size == 3 }.size)

        // Setting isTaskDeleted hides the task from the open list, yet getSingleTask still returns
        // its row afterwards.
        useCases.updateTask(useCases.getSingleTask(3)!!.copy(isTaskDeleted = true))
        assertEquals(listOf(1L, 2L), useCases.getUnCompleteTaskWidgets().map { it.taskTableEntity.taskId }.sorted())
        useCases.updateTask(useCases.getSingleTask(3)!!.copy(isTaskDeleted = false))
        assertEquals(3, useCases.getUnCompleteTaskWidgets().size)
    }

    @Test
    fun categoriesAreCreatedRenamedRecolouredCountedAndDeletedWithTheirTasks() = runBlocking {
        val errands = CategoryTableEntity(categoryId = 3, categoryName = "Errands", categoryColor = 30, positionCat = 3)
        useCases.insertCategory(errands)
        // After Work (1), Home (2) and Errands (3), the last position is 3.
        assertEquals(3, useCases.getLastPositionCategory())
        useCases.updateAllCategories(listOf(errands.copy(categoryName = "Shopping", categoryColor = 40)))
        // The uppercase name still finds the renamed "Shopping" with its new colour, so the name
        // match doesn't depend on case.
        assertEquals(40, useCases.getCategoryByName("SHOPPING")?.categoryColor)

        useCases.insertTask(task(1, "Milk", 3))
        useCases.insertTask(task(2, "Bread", 3))
        useCases.insertTask(task(3, "Mop", home.categoryId))
        @Suppress("UNCHECKED_CAST")
        val counts = (useCases.getNoOfTaskForEachCategory() as LiveData<List<NoOfTaskForEachCategory>>).await { it.size == 2 }
        // Category ids come back as strings: Shopping (3) with two tasks first, then Home (2) with
        // one. Work has no tasks and is left out.
        assertEquals(listOf(NoOfTaskForEachCategory("3", 2), NoOfTaskForEachCategory("2", 1)), counts)
        // Called with the Shopping id, this gives 2, that category's task count.
        assertEquals(2, repository.getNumberOfCategories(3))

        // Deleting the category also removes its tasks 1 and 2; task 3, in Home, stays.
        useCases.deleteCategory(useCases.getCategoryByName("SHOPPING")!!)
        assertNull(useCases.getSingleTask(1))
        assertEquals(listOf(3L), useCases.getUnCompleteTaskWidgets().map { it.taskTableEntity.taskId })
    }

    @Test
    fun readingAnOpenTaskThatIsDoneFails() = runBlocking {
        useCases.insertTask(task(1, "Old", work.categoryId).copy(taskDone = true))
        try {
            // Reading a done task as an open one must throw IllegalStateException; the empty catch
            // accepts it.
            useCases.getSingleUnCompleteTask(1)
            fail("a done task is no open task")
        } catch (expected: IllegalStateException) {
        }
    }

}

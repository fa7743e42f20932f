/*
 * Serves the task and category screens from one AndroidViewModel. It exposes TaskUsesCases reads
 * as LiveData and passes writes to the use cases through launchIoBlock or suspend calls. The first
 * time a preference flag is unset, it seeds eight default categories and eight colour rows.
 * Sorting turns a task list into a pinned-first order chosen by a Sort key and stores the result
 * in sortList before handing it to a callback. Completed tasks are grouped by day and flattened by
 * getList into header and task rows held in taskItemList; updateCompleteTaskValue and
 * clearAllCompleteTask act on that list, so getList must run first.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation

import app.compat.UiCompatUtils

import alarm.cancelAlarm

import android.app.Application
import android.content.SharedPreferences

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Sort
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.launchIoBlock
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.ColorOption
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.TaskItem
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.TaskUsesCases

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes its Application for colour and string lookups and a TaskUsesCases for all persistence
 * calls. The category and colour lists below are built in the initialisers, so their colours are
 * resolved once per view model.
 */
@Keep
class TaskViewModel(application: Application, private val taskUsesCases: TaskUsesCases) :
    AndroidViewModel(application) {

    /**
     * Fetched from getApplication() on each access rather than stored. It is already set when the
     * initialisers below run, because AndroidViewModel receives the Application in its own
     * constructor, which runs first.
     */
    private val context: Application
        get() = getApplication()

    /**
     * taskTableEntity, taskReminder and taskRepeat are read only through their getters at the
     * bottom, and onCleared nulls them.
     */
    private var taskTableEntity: TaskTableEntity? = null

    private var taskReminder: TaskReminder? = null
    private var taskRepeat: TaskRepeat? = null

    /**
     * Replaced on every getList call. Positions passed to updateCompleteTaskValue count both the
     * header rows and the task rows in this list.
     */
    private var taskItemList: MutableList<TaskItem> = mutableListOf()
    /**
     * Used by insertTask only; checkSubTaskExist names Dispatchers.IO directly.
     */
    private var dispatcherIO = Dispatchers.IO
    /**
     * Eight default categories with indexes 1 to 8, built once when the view model is created.
     * Each id is the creation time plus 2 plus the index, so with a clock of T the ids run from
     * T+3 to T+10 and differ for every new view model. Index 1 falls to the white else branch in
     * all three colour lookups. Indexes 6 to 8 have empty names but full colours.
     */
    private val categoryList = (1..8).map {
        CategoryTableEntity(
            categoryId = System.currentTimeMillis() + 2 + it,
            categoryName = when (it) {
                1 -> "Bookmark"
                2 -> "All"
                3 -> "Work"
                4 -> "Shopping"
                5 -> "Personal"
                6 -> ""
                7 -> ""
                8 -> ""
                else -> "Unknown"
            },
            categoryColor = ContextCompat.getColor(
                context, when (it) {
                    2 -> R.color.colorB1
                    3 -> R.color.colorB3
                    4 -> R.color.colorB4
                    5 -> R.color.colorB5

                    6 -> R.color.colorB6

                    7 -> R.color.colorB7

                    8 -> R.color.colorB8

                    else -> R.color.color_white
                }
            ),
            categoryBackgroundColor = ContextCompat.getColor(
                context, when (it) {
                    2 -> R.color.colorB1bg
                    3 -> R.color.colorB3bg
                    4 -> R.color.colorB4bg
                    5 -> R.color.colorB5bg

                    6 -> R.color.colorB6bg

                    7 -> R.color.colorB7bg

                    8 -> R.color.colorB8bg

                    else -> R.color.color_white
                }
            ),
            categoryBorderColor = ContextCompat.getColor(
                context, when (it) {
                    2 -> R.color.colorB1border
                    3 -> R.color.colorWhiteG1
                    4 -> R.color.colorB4border
                    5 -> R.color.colorB5border

                    6 -> R.color.colorB6border

                    7 -> R.color.colorB7border

                    8 -> R.color.colorB8border

                    else -> R.color.color_white
                }
            ),
            notDefault = it
        )
    }.toList()

    /**
     * Eight colour rows, each a text colour with its background and border resources.
     * insertAllCategories writes them in this add order, orange first and light pink last.
     */
    private val categoryColorTableList = mutableListOf<CategoryColorTable>().apply {
        add(
            CategoryColorTable(
                textColor = ContextCompat.getColor(context, R.color.colorOrg),
                textColorBorder = ContextCompat.getColor(context, R.color.colorOrgBg),
                textBorderColor = ContextCompat.getColor(context, R.color.colorOrgBorder)
            )
        )
        add(
            CategoryColorTable(
                textColor = ContextCompat.getColor(context, R.color.colorRed),
                textColorBorder = ContextCompat.getColor(context, R.color.colorRedBg),
                textBorderColor = ContextCompat.getColor(context, R.color.colorRedBorder)
            )
        )
        add(
            CategoryColorTable(
                textColor = ContextCompat.getColor(context, R.color.colorPurple),
                textColorBorder = ContextCompat.getColor(context, R.color.colorPurpleBg),
                textBorderColor = ContextCompat.getColor(context, R.color.colorPurpleBorder)
            )
        )
        add(
            CategoryColorTable(
                textColor = ContextCompat.getColor(context, R.color.colorBlue),
                textColorBorder = ContextCompat.getColor(context, R.color.colorBluebg),
                textBorderColor = ContextCompat.getColor(context, R.color.colorBlueBorder)
            )
        )
        add(
            CategoryColorTable(
                textColor = ContextCompat.getColor(context, R.color.colorGreen),
                textColorBorder = ContextCompat.getColor(context, R.color.colorGreenBg),
                textBorderColor = ContextCompat.getColor(context, R.color.colorGreenBorder)
            )
        )
        add(
            CategoryColorTable(
                textColor = ContextCompat.getColor(context, R.color.colorYellow),
                textColorBorder = ContextCompat.getColor(context, R.color.colorYellowBg),
                textBorderColor = ContextCompat.getColor(context, R.color.colorYellowBorder)
            )
        )
        add(
            CategoryColorTable(
                textColor = ContextCompat.getColor(context, R.color.colorCyan),
                textColorBorder = ContextCompat.getColor(context, R.color.colorCyanBg),
                textBorderColor = ContextCompat.getColor(context, R.color.colorCyanBorder)
            )
        )
        add(
            CategoryColorTable(
                textColor = ContextCompat.getColor(context, R.color.colorPinkLight),
                textColorBorder = ContextCompat.getColor(context, R.color.colorPinkLightBg),
                textBorderColor = ContextCompat.getColor(context, R.color.colorPinkLightBorder)
            )
        )
    }

    /**
     * asTyped casts each stream to its declared list type. The cast is unchecked, so a value of
     * some other list type fails only where an observer reads it as the declared type.
     */
    val getAllCategoryColors: LiveData<MutableList<CategoryColorTable>> =
        taskUsesCases.getAllCategoryColors().asTyped()
    val uncompletedTasks: LiveData<MutableList<TaskFullData>> =
        taskUsesCases.getUnCompleteTask().asTyped()
    val getAllCategoriesWithoutEmptyName: LiveData<ArrayList<CategoryTableEntity?>?> =
        taskUsesCases.getAllCategoriesWithoutEmptyName.asTyped()
    val completedTask: LiveData<MutableList<TaskFullData>> =
        taskUsesCases.completedTask.asTyped()
    val invokeAllCategories: LiveData<MutableList<CategoryTableEntity>> =
        taskUsesCases.invokeAllCategories.asTyped()
    val getAllCat: LiveData<ArrayList<CategoryTableEntity>> =
        taskUsesCases.getAllCat.asTyped()
    val getAllCategoriesWithoutAllEmpty: LiveData<ArrayList<CategoryTableEntity>> =
        taskUsesCases.getAllCategoriesWithoutAllEmpty.asTyped()
    val getAllCategoriesWithoutBookmarkEmpty: LiveData<List<CategoryTableEntity>> =
        taskUsesCases.invokeAllCategoriesWithoutBookmarkEmpty.asTyped()
    val invokeAllCategoriesWithoutBookmark: LiveData<List<CategoryTableEntity>> =
        taskUsesCases.invokeAllCategoriesWithoutBookmark.asTyped()

    // Pairs of a color and its background color
    val getListColors: List<ColorOption> = ArrayList<ColorOption>().apply {
        // These are colour resource ids, not resolved colours as in the category lists above. The
        // first entry pairs colorB2 with colorB5bg and the fourth pairs colorB3 with colorB1bg, so
        // the two ids in a pair need not share a number.
        add(ColorOption(R.color.colorB2, R.color.colorB5bg))
        add(ColorOption(R.color.colorB4, R.color.colorB4bg))
        add(ColorOption(R.color.colorB5, R.color.colorB5bg))
        add(ColorOption(R.color.colorB3, R.color.colorB1bg))
        add(ColorOption(R.color.colorB9, R.color.colorB9bg))
        add(ColorOption(R.color.colorB7, R.color.colorB7bg))
        add(ColorOption(R.color.colorB6, R.color.colorB6bg))
        add(ColorOption(R.color.colorB8, R.color.colorB8bg))
    }
    /**
     * Holds the last list that updateTaskData produced, which is the same object it handed to its
     * callback.
     */
    var sortList: MutableList<TaskFullData> = mutableListOf()

    /**
     * Written only through the setters near the end, which accept non-null values. Null here
     * therefore means never set or, for every field except mCategoryName, cleared by onCleared.
     */
    private var mTaskFullData: TaskFullData? = null
    private var mDateTimeSelectAdd: DateTimeSelect? = null
    private var mCategoryName: String? = null

    /**
     * Widened from protected to public, so code outside the class can run it too. mCategoryName,
     * sortList and taskItemList keep their contents.
     */
    public override fun onCleared() {
        super.onCleared()
        taskReminder = null
        taskRepeat = null
        taskTableEntity = null
        mDateTimeSelectAdd = null
        mTaskFullData = null
    }

    /**
     * Both inserts run in one launchIoBlock body, so the colour-table insert is called only after
     * the category insert call returns.
     */
    private fun insertAllCategories() {
        launchIoBlock {
            logMessage("insertDefaultCategories>>insert code")
            taskUsesCases.insertAllCategories(categoryList)
            taskUsesCases.insertAllCategoryColorTable(categoryColorTableList)
        }
    }

    /**
     * Works on a clone so the caller's Calendar keeps its time, and zeroes the clock fields in
     * that calendar's own time zone. For 14:35:20.500 on some day it returns the epoch millis of
     * 00:00:00.000 on that same day.
     */
    private fun startOfDay(source: Calendar): Long {
        val day = source.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        return day.timeInMillis
    }

    /**
     * Labels each task by the day of its completedAt: the Today string for the current day, the
     * Yesterday string for the day before, and otherwise the date in MMM dd, yyyy form in the
     * default locale. A completion on a later day, with a positive difference, also gets a
     * formatted date. The returned map puts Today first and Yesterday second, then the other dates
     * in the order their first task appears in the input.
     */
    private fun completedTaskByDate(list: List<TaskFullData>): LinkedHashMap<String, MutableList<TaskFullData>> {
        // Get the current date
        val currentDate = Calendar.getInstance()
        currentDate.timeInMillis = System.currentTimeMillis()

        // Create a LinkedHashMap to group tasks by date and maintain order
        val groupedTasks: MutableMap<String, MutableList<TaskFullData>> = LinkedHashMap()

        // Iterate through the list and group tasks by date
        for (task in list) {
            val calendar = Calendar.getInstance()
            // completedAt is read as epoch millis in the default time zone.
            calendar.timeInMillis = task.taskTableEntity.completedAt


            // Counts calendar days between the completion day and today, both taken at local
            // midnight. Rounding absorbs days that are shorter or longer than 24 hours.
            val daysDifference = Math.round(
                (startOfDay(calendar) - startOfDay(currentDate)) / TimeUnit.DAYS.toMillis(1).toDouble()
            )

            // A task completed yesterday at 23:50 and read today at 00:10 has midnights one day
            // apart. That gives -1 and the Yesterday label, though only 20 minutes have passed.
            val dateString: String = if (daysDifference == 0L) {
                context.getString(
                    R.string.date_today
                )
            } else if (daysDifference == -1L) context.getString(R.string.date_yesterday) else SimpleDateFormat(
                "MMM dd, yyyy",
                Locale.getDefault()
            ).format(calendar.time)

            // The first task for a label creates its group, and that fixes the label's place among
            // the dated groups.
            if (!groupedTasks.containsKey(dateString)) {
                groupedTasks[dateString] = ArrayList()
            }

            groupedTasks[dateString]?.add(task)
        }

        val sortedGroupedTasks = LinkedHashMap<String, MutableList<TaskFullData>>()

        // Today and Yesterday are taken out with the same string lookups used to make the keys, so
        // they can be put back in front. Removing from the LinkedHashMap leaves the remaining keys
        // in insertion order, and putAll then appends them.
        val todayTasks = groupedTasks.remove(context.getString(R.string.date_today))
        val yesterdayTasks = groupedTasks.remove(context.getString(R.string.date_yesterday))

        if (todayTasks != null) {
            sortedGroupedTasks[context.getString(R.string.date_today)] = todayTasks
        }

        if (yesterdayTasks != null) {
            sortedGroupedTasks[context.getString(R.string.date_yesterday)] = yesterdayTasks
        }

        sortedGroupedTasks.putAll(groupedTasks)

        return sortedGroupedTasks
    }

    /**
     * Returns the tasks ascending by taskDateTime. Sorting by the offset from now keeps plain time
     * order, and each filter keeps that order, so every overdue task comes before every task due
     * now or later. For times now-5, now+2 and now-1 the result is now-5, now-1, now+2. A task
     * whose time equals now counts as upcoming.
     */
    private fun sortByDueDate(list: List<TaskFullData>): List<TaskFullData> {
        // Get the current time
        val currentTime = System.currentTimeMillis()

        // Sort the list by due date in ascending order
        val sortedList =
            list.sortedWith(compareBy<TaskFullData> { it.taskTableEntity.taskDateTime - currentTime })

        // Create two separate lists for tasks with due dates after the current time and before the current time
        val upcomingTasks = sortedList.filter { it.taskTableEntity.taskDateTime >= currentTime }
        val pastTasks =
            sortedList.filter { it.taskTableEntity.taskDateTime < currentTime }

        // Combine the two lists, preserving the sorted order for each group
        return pastTasks + upcomingTasks
    }

    /**
     * Puts pinned tasks before unpinned ones, since a descending sort on a Boolean puts true
     * first. Within each group it sorts descending on one key: isBookmarked when useBookmark is
     * set, else createdAt when useCreatedAt is set, else taskTitle. With neither flag the titles
     * run Z to A, and with useCreatedAt the newest creation comes first. sortedWith is stable, so
     * ties keep their input order.
     */
    private fun sortByMultiple(
        list: List<TaskFullData>,
        useBookmark: Boolean = false,
        useCreatedAt: Boolean = false
    ): MutableList<TaskFullData> {
        return list
            .sortedWith(
                compareByDescending<TaskFullData> { it.taskTableEntity.taskPinned }
                    .thenByDescending {
                        // useBookmark is checked first, so it wins when both flags are set.
                        if (useBookmark) sortByBookmark(it, useBookmark) else sortByCreated(it, useCreatedAt)
                    }
            )
            .toMutableList()
    }

    /**
     * Returns a Boolean or a String as the sort key. Within this class it is called only when
     * useBookmark is true.
     */
    fun sortByBookmark(data: TaskFullData, useBookmark: Boolean): Comparable<*> {
        val taskTableEntity = data.taskTableEntity
        return if (useBookmark) taskTableEntity.isBookmarked else taskTableEntity.taskTitle
    }

    /**
     * Returns createdAt when useCreatedAt is set and taskTitle otherwise; the taskTitle case gives
     * sortByMultiple its Z_TO_A order.
     */
    fun sortByCreated(data: TaskFullData, useCreatedAt: Boolean): Comparable<*> {
        val taskTableEntity = data.taskTableEntity
        return if (useCreatedAt) taskTableEntity.createdAt else taskTableEntity.taskTitle
    }

    //completed map
    fun getList(taskFullData: List<TaskFullData>): MutableList<TaskItem> {
        val taskListByDate = completedTaskByDate(taskFullData)
        taskItemList = mutableListOf()
        // Flatten the grouped tasks into a header followed by its tasks
        for ((date, tasksFormatted) in taskListByDate) {
            taskItemList.add(TaskItem.Header(date))
            taskItemList.addAll(
                tasksFormatted.map { taskItemTask ->
                    TaskItem.Task(
                        taskItemTask
                    )
                })
        }
        return taskItemList
    }


    fun getAllEmptyCategories() = taskUsesCases.getAllEmptyCategories()

    fun getLastPositionCategory() = taskUsesCases.getLastPositionCategory()

    fun getLastPositionSubTask() = taskUsesCases.getLastPositionSubTask()

    /* The three reads above under the property names other screens use. */
    @get:JvmName("allEmptyCategoriesValue")
    val allEmptyCategories
        get() = getAllEmptyCategories()

    @get:JvmName("lastPositionCategoryValue")
    val lastPositionCategory
        get() = getLastPositionCategory()

    @get:JvmName("lastPositionSubTaskValue")
    val lastPositionSubTask
        get() = getLastPositionSubTask()

    /**
     * firstTime reads as false when absent, which triggers the inserts, and is then stored as true
     * so later calls do nothing. commit writes each flag synchronously on the calling thread,
     * while the inserts go to launchIoBlock, so the flags are stored without waiting for the rows.
     * CLEAR_APP_DATA is set to true here but is not read in this class.
     */
    fun insertDefaultCategories() {
        val sharedPreferences = UiCompatUtils.getPreferences(context)
        val firstTime: Boolean = sharedPreferences.getBoolean("firstTime", false)
        logMessage("insertDefaultCategories>>inside if")
        if (!firstTime) {
            logMessage("insertDefaultCategories>>inside if 2")

            insertAllCategories()
            val spEditor: SharedPreferences.Editor =
                UiCompatUtils.getPreferences(context).edit()
            spEditor.putBoolean("CLEAR_APP_DATA", true)
            spEditor.commit()
            val spEditor1: SharedPreferences.Editor =
                UiCompatUtils.getPreferences(context).edit()
            spEditor1.putBoolean("firstTime", true)
            spEditor1.commit()
        }
    }

    /**
     * Suspends the caller until the insert finishes on dispatcherIO and returns whatever the use
     * case returns. insertTaskEdit, by contrast, returns nothing.
     */
    suspend fun insertTask(taskTableEntity: TaskTableEntity) = withContext(dispatcherIO) {
        taskUsesCases.insertTask(taskTableEntity)
    }

    fun insertTaskEdit(tableEntity: TaskTableEntity) {
        launchIoBlock {
            taskUsesCases.insertTask(tableEntity)
        }
    }

    /**
     * Runs on the caller's thread, because this method does no dispatcher switch. dayStart and
     * dayEnd are passed through unchanged as the range.
     */
    fun getAllTodayTaskList(dayStart: Long, dayEnd: Long): List<TaskFullData> {
        return taskUsesCases.getAllTodayTaskList(dayStart, dayEnd)
    }

    /**
     * Sets taskId on the passed object before the launch, so the caller's TaskRepeat carries the
     * id at once, while the insert itself runs inside launchIoBlock.
     */
    fun addTaskRepeat(taskRepeat: TaskRepeat, taskId: Long) {
        taskRepeat.apply {
            this.taskId = taskId
        }
        launchIoBlock {
            taskUsesCases.insertTaskRepeat(taskRepeat)
        }
    }

    /**
     * As a suspend variant, the insert runs in the caller's coroutine context, so the caller waits
     * for it and chooses the thread.
     */
    suspend fun addTaskRepeatNew(repeat: TaskRepeat, taskId: Long) {
        taskUsesCases.insertTaskRepeat(repeat.apply {
            this.taskId = taskId
        })
    }

    fun insertTaskReminder(taskReminder: TaskReminder, taskId: Long) {
        taskReminder.apply {
            this.taskId = taskId
        }
        launchIoBlock {
            taskUsesCases.insertTaskReminder(taskReminder)
        }
    }

    suspend fun insertTaskReminderNew(taskReminder: TaskReminder, taskId: Long) {
        taskUsesCases.insertTaskReminder(taskReminder.apply { this.taskId = taskId })
    }

    /**
     * Keeps whatever taskId the reminder already has.
     */
    fun insertTaskReminder(taskReminder: TaskReminder) {
        launchIoBlock {
            taskUsesCases.insertTaskReminder(taskReminder)
        }
    }

    fun updateTaskReminder(taskReminder: TaskReminder) {
        launchIoBlock {
            taskUsesCases.updateTaskReminder(taskReminder)
        }
    }

    fun updateTaskRepeat(taskRepeat: TaskRepeat) {
        launchIoBlock {
            taskUsesCases.updateTaskRepeat(taskRepeat)
        }
    }

    /**
     * Cancels two alarms, one keyed by the task id and one by the reminder id. Each id is cut to
     * Int with toInt, which keeps the low 32 bits of the Long, and with no reminder the second
     * cancel uses 0. The two-argument calls resolve to the imported alarm.cancelAlarm, since this
     * member takes one argument.
     */
    fun cancelAlarm(taskFullData: TaskFullData) {
        cancelAlarm(taskFullData.taskTableEntity.taskId.toInt(), context)
        cancelAlarm(taskFullData.taskReminder?.reminderId?.toInt() ?: 0, context)
    }

    fun getNoOfTaskForEachCategory() =
        taskUsesCases.getNoOfTaskForEachCategory()

    /**
     * Sorts by sortKey, stores the result in sortList and passes that same list to callback on the
     * calling thread. Each branch puts pinned tasks first, then orders by newest createdAt,
     * ascending title, descending title, due order or bookmarked first. clear() empties the list
     * object kept from the previous call. So taskFullDataList must not be sortList itself, or an
     * empty list would be sorted, and a list handed to an earlier callback is emptied as well.
     */
    fun updateTaskData(
        taskFullDataList: List<TaskFullData>,
        sortKey: Sort,
        callback: (List<TaskFullData>) -> Unit
    ) {
        sortList.clear()
        val sortedList: MutableList<TaskFullData> = when (sortKey) {
            Sort.MOST_RECENT -> sortByMultiple(taskFullDataList, useCreatedAt = true)
            Sort.A_TO_Z -> taskFullDataList.sortedWith(
                compareByDescending<TaskFullData> { it.taskTableEntity.taskPinned }
                    .thenBy { it.taskTableEntity.taskTitle }
            ).toMutableList()
            Sort.Z_TO_A -> sortByMultiple(taskFullDataList)
            // Sorting by pinned after the due-date sort keeps due order inside the pinned and
            // unpinned groups, because sortedByDescending is stable.
            Sort.DUE_DATE -> {
                sortByDueDate(taskFullDataList).toMutableList()
                    .sortedByDescending { it.taskTableEntity.taskPinned }.toMutableList()
            }

            Sort.BOOKMARKED -> sortByMultiple(taskFullDataList, useBookmark = true)
        }
        sortList = sortedList
        callback.invoke(sortList)
    }

    /**
     * Each write below hands one use-case call to launchIoBlock and returns no result, so the
     * caller gets no signal of when or whether the write finished.
     */
    fun updateAllCategories(updateListData: List<CategoryTableEntity>) {
        launchIoBlock {
            taskUsesCases.updateAllCategories(updateListData)
        }
    }

    fun updateSubTask(subTask: SubTask) {
        launchIoBlock {
            taskUsesCases.updateSubTask(subTask)
        }
    }

    fun deleteSubTask(subTask: SubTask) {
        launchIoBlock {
            taskUsesCases.deleteSubTask(subTask)
        }
    }

    fun insertCategory(categoryTableEntity: CategoryTableEntity) {
        launchIoBlock {
            taskUsesCases.insertCategory(categoryTableEntity)
        }
    }

    fun insertSingleTag(taskTag: TaskTag) {
        launchIoBlock {
            taskUsesCases.insertSingleTag(taskTag)
        }
    }

    /**
     * Like the other New variants, this runs in the caller's context without a dispatcher switch.
     */
    suspend fun insertSingleTagNew(tag: TaskTag) {
        taskUsesCases.insertSingleTag(tag)
    }

    fun deleteTag(taskTag: TaskTag) {
        launchIoBlock {
            taskUsesCases.deleteTag(taskTag)
        }
    }

    suspend fun insertAttachment(attachment: TaskAttachment) {
        taskUsesCases.insertAttachment(attachment)
    }

    suspend fun deleteTaskAttachment(attachment: TaskAttachment) {
        taskUsesCases.deleteTaskAttachment(attachment)
    }

    /**
     * Switches to Dispatchers.IO itself, so a caller on the main thread still receives the use
     * case's answer.
     */
    suspend fun checkSubTaskExist(taskId: Long) = withContext(Dispatchers.IO) {
        taskUsesCases.checkSubTaskExist(taskId)
    }

    suspend fun insertSingleSubTaskNew(task: SubTask) {
        taskUsesCases.insertSingleSubTask(task)
    }


    fun insertSingleSubTask(subTask: SubTask) {
        launchIoBlock {
            taskUsesCases.insertSingleSubTask(subTask)
        }
    }


    /**
     * Returns the use case's result as is, and the call is made on the caller's thread.
     */
    fun getSingleTask(taskId: Long) = taskUsesCases.getSingleTask(taskId)

    fun getSingleCategoryColor(colorId: Int) = taskUsesCases.getSingleCategoryColor(colorId)

    fun deleteCategory(categoryTableEntity: CategoryTableEntity) {
        launchIoBlock {
            taskUsesCases.deleteCategory(categoryTableEntity)
        }
    }

    fun updateCategoryColorTable(categoryColorTable: CategoryColorTable) {
        launchIoBlock {
            taskUsesCases.updateCategoryColorTable(categoryColorTable)
        }
    }

    /**
     * Changes the passed entity before the update. With changePinnedStates, taskPinned becomes the
     * opposite of paramIsPinned, so passing the current state true unpins the task. paramDeleted
     * can only set taskDeleted to true; false leaves it as it was.
     */
    fun updateHomeTask(
        taskTableEntity: TaskTableEntity,
        paramDeleted: Boolean = false,
        changePinnedStates: Boolean = false,
        paramIsPinned: Boolean = false
    ) {
        if (changePinnedStates) {
            taskTableEntity.taskPinned = !paramIsPinned
        }

        if (paramDeleted) {
            taskTableEntity.taskDeleted = true
        }
        updateTask(taskTableEntity)
    }

    fun updateTask(taskTableEntity: TaskTableEntity) {
        launchIoBlock {
            taskUsesCases.updateTask(taskTableEntity)
        }
    }

    /*Complete Task------------------------------------------------*/

    /**
     * Used in completed task, to update isDelete and isDone
     */
    fun updateCompleteTaskValue(
        pos: Int,
        changeDoneStatus: Boolean = false,
        updateDelete: Boolean = false
    ) {
        // pos indexes the rows from the last getList call, headers included. A header at pos fails
        // the cast and a negative pos fails the lookup; both exceptions are caught and printed,
        // and nothing is written. changeDoneStatus sets taskDone to false rather than flipping it.
        if (pos < taskItemList.size) {
            try {
                val taskFullData = (taskItemList[pos] as TaskItem.Task).taskFullData
                if (changeDoneStatus) taskFullData.taskTableEntity.taskDone = false
                if (updateDelete) taskFullData.taskTableEntity.taskDeleted = true
                updateTask(taskFullData.taskTableEntity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Marks every given task deleted inside one launchIoBlock body. Each write then goes through
     * updateTask, which wraps it in launchIoBlock again. An empty list does nothing.
     */
    fun clearAllUnCompleteTask(taskFullDataList: List<TaskFullData>) {
        launchIoBlock {
            taskFullDataList.forEach {
                it.taskTableEntity.taskDeleted = true
                updateTask(it.taskTableEntity)
            }
        }
    }

    /**
     * Reads taskItemList when the block runs, so it acts on whatever getList built last. Header
     * rows are skipped, and each Task row is marked deleted and written through updateTask.
     */
    fun clearAllCompleteTask() {
        launchIoBlock {
            taskItemList.forEach {
                if (it is TaskItem.Task) {
                    it.taskFullData.taskTableEntity.taskDeleted = true
                    updateTask(it.taskFullData.taskTableEntity)
                }
            }
        }
    }

    fun getSingleUnCompleteTask(taskId: Long) =
        taskUsesCases.getSingleUnCompleteTask(taskId)

    fun getCategoryByName(categoryName: String) =
        taskUsesCases.getCategoryByName(categoryName)

    /*Complete Task------------------------------------------------*/

    fun getTaskFullData(): TaskFullData? = mTaskFullData

    fun setTaskFullData(taskFullData: TaskFullData) {
        mTaskFullData = taskFullData
    }

    fun getDateTimeSelected(): DateTimeSelect? = mDateTimeSelectAdd

    fun setDateTimeSelected(dateTimeSelectAdd: DateTimeSelect) {
        mDateTimeSelectAdd = dateTimeSelectAdd
    }

    fun getCategoryName(): String? = mCategoryName

    fun setCategoryName(categoryName: String) {
        mCategoryName = categoryName
    }

    fun getTaskReminder(): TaskReminder? = taskReminder

    /**
     * Only holds the reminder; insertTaskReminder takes its reminder as a parameter and does not
     * read this field.
     */
    fun setTaskReminder(taskReminder: TaskReminder) {
        this.taskReminder = taskReminder
    }

    fun getTaskRepeat(): TaskRepeat? = taskRepeat

    fun setTaskRepeat(taskRepeat: TaskRepeat) {
        this.taskRepeat = taskRepeat
    }

    fun getTaskTableEntity(): TaskTableEntity? = taskTableEntity

    /**
     * Stores the reference it is given, so later changes to that object show through
     * getTaskTableEntity.
     */
    fun setTaskTableEntity(taskTableEntity: TaskTableEntity) {
        this.taskTableEntity = taskTableEntity
    }

}

/**
 * The repository hands its lists out as LiveData of List; the screens read them under the list
 * types declared above.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> LiveData<*>.asTyped(): LiveData<T> = this as LiveData<T>

/**
 * A default category: its background and border colours are stored as categoryBg and
 * categoryBgDark, and notDefault (1 to 8) as positionCat.
 */
private fun CategoryTableEntity(
    categoryId: Long,
    categoryName: String,
    categoryColor: Int,
    categoryBackgroundColor: Int,
    categoryBorderColor: Int,
    notDefault: Int
) = com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity(
    categoryId, categoryName, categoryColor, categoryBackgroundColor, categoryBorderColor, notDefault
)

/**
 * A colour row: the text colour, its background and its border, stored as categoryColor,
 * categoryBg and categoryBgDark.
 */
private fun CategoryColorTable(textColor: Int, textColorBorder: Int, textBorderColor: Int) =
    com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable(
        categoryColor = textColor,
        categoryBg = textColorBorder,
        categoryBgDark = textBorderColor
    )

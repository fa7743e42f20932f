/*
 * Exposes the task, subtask, category, category-colour, reminder, repeat, tag and attachment
 * operations of TaskDbRepository by forwarding each call, with the same arguments, to the
 * TaskDbDao passed to the constructor. The class has no state, cache or checks of its own, and the
 * DAO is the only object it shares. Every query result and write outcome is exactly what the DAO
 * returns. Suspending overrides must be called from a coroutine, while the plain ones can be
 * called directly. Each body is an expression, so its return type is inferred from the DAO method,
 * and a DAO signature change alters this class too and must still match the interface.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.repository

import androidx.annotation.Keep
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.TaskDbDao
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.domain.TaskDbRepository

/**
 * Keep stops R8 or ProGuard shrinking from removing or renaming this class.
 */
@Keep
class TaskDbRepoImpl constructor(private val taskDbDao: TaskDbDao) : TaskDbRepository {
    /**
     * The in-app list and the widget use separate DAO queries (getUnCompleteTask and
     * getUnCompleteTaskWidgets), so their rows or result types can differ.
     */
    override fun getUnCompleteTask() = taskDbDao.getUnCompleteTask()

    override fun getUnCompleteTaskWidget() = taskDbDao.getUnCompleteTaskWidgets()

    override fun getCompletedTask() = taskDbDao.getCompletedTask()

    /**
     * Both single-task lookups take the same Long id; which rows match, and what comes back when
     * none does, is decided by the DAO query.
     */
    override fun getSingleTask(singleTaskId: Long) = taskDbDao.getSingleTask(singleTaskId)

    override fun getSingleUnCompleteTask(singleTaskId: Long)  = taskDbDao.getSingleUnCompleteTask(singleTaskId)

    /**
     * Writes are not wrapped in a transaction here, so saving a task and then its subtasks,
     * reminder, repeat, tags or attachments takes separate DAO calls, and any all-or-nothing
     * behaviour has to come from the DAO or the caller.
     */
    override suspend fun insertTask(taskTableEntity: TaskTableEntity) = taskDbDao.insertTask(taskTableEntity)

    override suspend fun updateTask(taskTableEntity: TaskTableEntity) = taskDbDao.updateTask(taskTableEntity)

    override suspend fun deleteTask(taskTableEntity: TaskTableEntity) = taskDbDao.deleteTask(taskTableEntity)

    /**
     * The list overload passes the whole list in one DAO call, and an empty list is forwarded as
     * it is; the single overload below takes one SubTask.
     */
    override suspend fun insertSubTask(subTaskList: List<SubTask>) = taskDbDao.insertSubTask(subTaskList)
    override suspend fun insertSingleSubTask(subTask: SubTask) = taskDbDao.insertSingleSubTask(subTask)

    /**
     * The per-category counting is done entirely by the DAO query.
     */
    override fun getNoOfTaskForEachCategory() = taskDbDao.getNoOfTaskForEachCategory()

    override suspend fun insertCategory(categoryTableEntity: CategoryTableEntity) = taskDbDao.insertCategory(categoryTableEntity)

    override suspend fun updateCategory(categoryTableEntity: CategoryTableEntity) = taskDbDao.updateCategory(categoryTableEntity)

    override suspend fun deleteCategory(categoryTableEntity: CategoryTableEntity) = taskDbDao.deleteCategory(categoryTableEntity)

    /**
     * The time window is forwarded untouched: startTime 1000 and endTime 2000 reach the DAO as
     * 1000 and 2000, and the DAO query sets whether the bounds are inclusive and what the time
     * unit is.
     */
    override fun getAllTodayTaskList(startTime : Long, endTime : Long)  = taskDbDao.getAllTodayTaskList(startTime, endTime)

    /**
     * Category-scoped queries take an Int category id, while task and subtask ids are Long.
     */
    override fun getAllCompleteTaskOfCategory(categoryId: Int) = taskDbDao.getAllCompleteTaskOfCategory(categoryId)

    override fun getAllUnCompleteTaskOfCategory(categoryId: Int) = taskDbDao.getAllUnCompleteTaskOfCategory(categoryId)

    override suspend fun insertAllCategories(categoryTableEntity: List<CategoryTableEntity>) = taskDbDao.insertAllCategories(categoryTableEntity)

    override suspend fun updateAllCategories(list: List<CategoryTableEntity>) = taskDbDao.updateAllCategories(list)

    override suspend fun insertAllCategoryColorTable(categoryColorTable: List<CategoryColorTable>) = taskDbDao.insertAllCategoryColorTable(categoryColorTable)

    override suspend fun updateSubTask(subTask: SubTask) = taskDbDao.updateSubTask(subTask)

    override suspend fun deleteSubTask(subTask: SubTask) = taskDbDao.deleteSubTask(subTask)

    override suspend fun updateCategoryColorTable(categoryColorTable: CategoryColorTable) = taskDbDao.updateCategoryColorTable(categoryColorTable)

    override suspend fun insertTaskReminder(taskReminder: TaskReminder) = taskDbDao.insertTaskReminder(taskReminder)

    override suspend fun updateTaskReminder(taskReminder: TaskReminder) = taskDbDao.updateTaskReminder(taskReminder)

    override suspend fun insertTaskRepeat(taskRepeat: TaskRepeat) = taskDbDao.insertTaskRepeat(taskRepeat)

    override suspend fun updateTaskRepeat(taskRepeat: TaskRepeat) = taskDbDao.updateTaskRepeat(taskRepeat)

    /**
     * Both category lookups suspend and return the DAO's answer unchanged for the given category
     * id.
     */
    override suspend fun checkCategoryExist(categoryId : Int) = taskDbDao.checkCategoryExist(categoryId)

    override suspend fun getNumberOfCategories(categoryId : Int) = taskDbDao.getNumberOfCategories(categoryId)

    /**
     * Each getAllCategories variant calls its own DAO query; any filtering that the names suggest
     * is done in that query, not in this class.
     */
    override fun getAllCategories() = taskDbDao.getAllCategories()

    override fun getAllCategoriesWithoutEmptyName() = taskDbDao.getAllCategoriesWithoutEmptyName()

    override fun getAllCategoriesWithoutBookmark() = taskDbDao.getAllCategoriesWithoutBookmark()

    override fun getAllCategoriesWithoutBookmarkEmpty() = taskDbDao.getAllCategoriesWithoutBookmarkEmpty()

    override fun getAllCategoriesWithoutAll() = taskDbDao.getAllCategoriesWithoutAll()

    override fun getAllCategoriesForService() = taskDbDao.getAllCategoriesForService()

    override fun getAllCategoriesWithoutAllEmpty() = taskDbDao.getAllCategoriesWithoutAllEmpty()

    override fun getSingleCategoryColor(categoryId: Int) = taskDbDao.getSingleCategoryColor(categoryId)

    override fun getAllEmptyCategories() = taskDbDao.getAllEmptyCategories()

    override fun getCategoryByName(categoryName: String) = taskDbDao.getCategoryByName(categoryName)

    override fun getAllCategoryColors() = taskDbDao.getAllCategoryColors()

    /**
     * The existence checks for a subtask id or a task id return the DAO result unchanged.
     */
    override suspend fun checkSubTaskExist(subTaskId: Long) = taskDbDao.checkSubTaskExist(subTaskId)

    override suspend fun checkTaskReminderExist(taskId: Long) = taskDbDao.checkTaskReminderExist(taskId)

    /**
     * The last-position lookups do not suspend, like the other read queries here.
     */
    override fun getLastPositionSubTask() = taskDbDao.getLastPositionSubTask()

    override fun getLastPositionCategory() = taskDbDao.getLastPositionCategory()

    /**
     * Tags can be saved as a list in one DAO call or one at a time with insertSingleTag.
     */
    override suspend fun insertTag(tagList: List<TaskTag>) = taskDbDao.insertTag(tagList)

    override suspend fun deleteTag(taskTag: TaskTag) = taskDbDao.deleteTag(taskTag)

    override suspend fun checkTaskTagExist(taskId: Long) = taskDbDao.checkTaskTagExist(taskId)
    override suspend fun insertSingleTag(taskTag: TaskTag) = taskDbDao.insertSingleTag(taskTag)
    /**
     * Attachments can also be inserted singly or as a list, each through its own DAO method.
     */
    override suspend fun insertAttachment(taskAttachment: TaskAttachment) = taskDbDao.insertAttachment(taskAttachment)

    override suspend fun deleteTaskAttachment(taskAttachment: TaskAttachment) = taskDbDao.deleteTaskAttachment(taskAttachment)
    override suspend fun insertAttachmentList(taskAttachment: List<TaskAttachment>) = taskDbDao.insertAttachmentList(taskAttachment)

}

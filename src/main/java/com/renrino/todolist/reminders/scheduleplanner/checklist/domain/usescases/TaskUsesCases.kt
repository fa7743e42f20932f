/*
 * Gathers the database operations for tasks, categories, category colours, subtasks, tags,
 * reminders, repeats and attachments behind one class. Each member forwards to the injected task
 * repository without changing arguments or results. Inserts, updates, deletes and the existence
 * checks are suspending and must be called from a coroutine. Reads are plain functions or
 * properties. Properties are read from the repository once, at construction. The read functions
 * instead query it again on every call.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases

import androidx.annotation.Keep

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.domain.TaskDbRepository

@Keep
class TaskUsesCases(
    private val taskDbRepository: TaskDbRepository,
) {
        //Taskdao
        suspend fun insertTask(task: TaskTableEntity) = taskDbRepository.insertTask(task)
        suspend fun updateTask(singleTaskEntity: TaskTableEntity) =
                taskDbRepository.updateTask(singleTaskEntity)
        suspend fun deleteTask(singleTaskEntity: TaskTableEntity) =
                taskDbRepository.deleteTask(singleTaskEntity)
        /**
         * The whole colour list goes to the repository in one call rather than one call per
         * colour.
         */
        suspend fun insertAllCategoryColorTable(tableData: List<CategoryColorTable>) =
                taskDbRepository.insertAllCategoryColorTable(tableData)
        suspend fun updateCategoryColorTable(singleCategoryColorTable: CategoryColorTable) =
                taskDbRepository.updateCategoryColorTable(singleCategoryColorTable)
        suspend fun insertAllCategories(listTask: List<CategoryTableEntity>) =
                taskDbRepository.insertAllCategories(listTask)
        suspend fun updateAllCategories(list: List<CategoryTableEntity>) =
                taskDbRepository.updateAllCategories(list)
        suspend fun insertCategory(categoryTableEntity: CategoryTableEntity) =
                taskDbRepository.insertCategory(categoryTableEntity)
        suspend fun deleteCategory(categoryTableEntity: CategoryTableEntity)=
                taskDbRepository.deleteCategory(categoryTableEntity)
        suspend fun insertSingleSubTask(singleSubTask: SubTask) =
                taskDbRepository.insertSingleSubTask(singleSubTask)
        suspend fun insertSingleTag(taskTag: TaskTag) = taskDbRepository.insertSingleTag(taskTag)
        suspend fun deleteTag(taskTag: TaskTag) = taskDbRepository.deleteTag(taskTag)
        suspend fun insertTaskReminder(taskReminder: TaskReminder) =
                taskDbRepository.insertTaskReminder(taskReminder)
        suspend fun updateTaskReminder(taskReminder: TaskReminder) =
                taskDbRepository.updateTaskReminder(taskReminder)
        suspend fun insertTaskRepeat(taskRepeat: TaskRepeat) =
                taskDbRepository.insertTaskRepeat(taskRepeat)
        suspend fun updateTaskRepeat(taskRepeat: TaskRepeat) =
                taskDbRepository.updateTaskRepeat(taskRepeat)
        suspend fun updateSubTask(singleSubTask: SubTask) = taskDbRepository.updateSubTask(singleSubTask)
        suspend fun deleteSubTask(singleSubTask: SubTask) = taskDbRepository.deleteSubTask(singleSubTask)
        /**
         * These checks are keyed by the owning task's Long id rather than by an entity, and hand
         * back whatever the repository reports.
         */
        suspend fun checkSubTaskExist(taskId: Long) = taskDbRepository.checkSubTaskExist(taskId)
        suspend fun checkTaskTagExist(taskId: Long) = taskDbRepository.checkTaskTagExist(taskId)
        suspend fun checkTaskReminderExist(taskId: Long) = taskDbRepository.checkTaskReminderExist(taskId)
        suspend fun insertAttachment(singleTaskAttachment: TaskAttachment) =
                taskDbRepository.insertAttachment(singleTaskAttachment)
        suspend fun deleteTaskAttachment(singleTaskAttachment: TaskAttachment) =
                taskDbRepository.deleteTaskAttachment(singleTaskAttachment)

        fun getAllCategoriesForService() = taskDbRepository.getAllCategoriesForService()
        /**
         * The from and to bounds are passed on unchanged and in that order; their unit and whether
         * they are inclusive are settled by the repository query.
         */
        fun  getAllTodayTaskList(from:Long,to:Long)=taskDbRepository.getAllTodayTaskList(from,to)
        /**
         * The plural use-case name forwards to the repository's singular getUnCompleteTaskWidget.
         */
        fun getUnCompleteTaskWidgets() = taskDbRepository.getUnCompleteTaskWidget()
        fun getCategoryByName(categoryName: String) = taskDbRepository.getCategoryByName(categoryName)
        fun getLastPositionCategory() = taskDbRepository.getLastPositionCategory()
        fun getLastPositionSubTask() = taskDbRepository.getLastPositionSubTask()
        /**
         * Category colour rows are looked up by an Int id, while the task lookups below take Long
         * ids.
         */
        fun getSingleCategoryColor(id: Int) = taskDbRepository.getSingleCategoryColor(id)
        fun getSingleTask(id: Long) = taskDbRepository.getSingleTask(id)
        fun getSingleUnCompleteTask(id: Long) = taskDbRepository.getSingleUnCompleteTask(id)
        /**
         * These properties are evaluated once, when the use case is built. Each repository getter
         * therefore runs at construction, and every later read returns that same object rather
         * than querying again.
         */
        val invokeAllCategories = taskDbRepository.getAllCategoriesWithoutAll()
        val invokeAllCategoriesWithoutBookmarkEmpty= taskDbRepository.getAllCategoriesWithoutBookmarkEmpty()
        val invokeAllCategoriesWithoutBookmark = taskDbRepository.getAllCategoriesWithoutBookmark()
        val getAllCat = taskDbRepository.getAllCategories()
        /**
         * This is a function, unlike completedTask below, so each call asks the repository afresh.
         */
        fun getUnCompleteTask() = taskDbRepository.getUnCompleteTask()
        fun getNoOfTaskForEachCategory() = taskDbRepository.getNoOfTaskForEachCategory()
        fun getAllCategoryColors() = taskDbRepository.getAllCategoryColors()
        /**
         * Like the category properties above, this is fixed at construction and shared by every
         * reader.
         */
        val completedTask = taskDbRepository.getCompletedTask()
        val getAllCategoriesWithoutAllEmpty = taskDbRepository.getAllCategoriesWithoutAllEmpty()
        val getAllCategoriesWithoutEmptyName = taskDbRepository.getAllCategoriesWithoutEmptyName()
        /**
         * This is a function, so a new repository request is made on every call instead of reusing
         * a value taken at construction.
         */
        fun getAllEmptyCategories() = taskDbRepository.getAllEmptyCategories()

}

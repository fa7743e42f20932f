package com.renrino.todolist.reminders.scheduleplanner.checklist.database.domain;

import androidx.annotation.Keep;
import androidx.lifecycle.E_2;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask;

import java.util.List;

import l6.b_2;

@Keep
public interface TaskDbRepository {
    /**
     * Category ids are int, while sub-task, reminder, tag and task ids are long; keep the widths
     * apart when passing ids.
     */
    Object checkCategoryExist(int id, b_2 continuation);

    Object checkSubTaskExist(long id, b_2 continuation);

    Object checkTaskReminderExist(long id, b_2 continuation);

    Object checkTaskTagExist(long id, b_2 continuation);

    Object deleteCategory(CategoryTableEntity categoryTableEntity, b_2 continuation);

    Object deleteSubTask(SubTask subTask, b_2 continuation);

    Object deleteTag(TaskTag taskTag, b_2 continuation);

    Object deleteTask(TaskTableEntity taskTableEntity, b_2 continuation);

    Object deleteTaskAttachment(TaskAttachment taskAttachment, b_2 continuation);

    /**
     * Reads returning E_2 take no continuation, unlike the writes and the existence checks.
     */
    E_2 getAllCategories();

    /**
     * Returns a List directly instead of E_2, so the data is complete when the call returns.
     */
    List<CategoryTableEntity> getAllCategoriesForService();

    E_2 getAllCategoriesWithoutAll();

    E_2 getAllCategoriesWithoutAllEmpty();

    E_2 getAllCategoriesWithoutBookmark();

    E_2 getAllCategoriesWithoutBookmarkEmpty();

    E_2 getAllCategoriesWithoutEmptyName();

    E_2 getAllCategoryColors();

    E_2 getAllCompleteTaskOfCategory(int categoryId);

    List<CategoryTableEntity> getAllEmptyCategories();

    List<TaskFullData> getAllTodayTaskList(long start, long end);

    E_2 getAllUnCompleteTaskOfCategory(int categoryId);

    CategoryTableEntity getCategoryByName(String name);

    E_2 getCompletedTask();

    /**
     * Both position lookups return a plain int at once, with no continuation.
     */
    int getLastPositionCategory();

    int getLastPositionSubTask();

    E_2 getNoOfTaskForEachCategory();

    Object getNumberOfCategories(int id, b_2 continuation);

    CategoryColorTable getSingleCategoryColor(int id);

    /**
     * Gives the bare TaskTableEntity; getSingleUnCompleteTask gives TaskFullData for the same id
     * type.
     */
    TaskTableEntity getSingleTask(long taskId);

    TaskFullData getSingleUnCompleteTask(long taskId);

    E_2 getUnCompleteTask();

    List<TaskFullData> getUnCompleteTaskWidget();

    /**
     * Bulk inserts take whole lists; single-item variants exist for attachments, sub-tasks and
     * tags.
     */
    Object insertAllCategories(List<CategoryTableEntity> list, b_2 continuation);

    Object insertAllCategoryColorTable(List<CategoryColorTable> list, b_2 continuation);

    Object insertAttachment(TaskAttachment taskAttachment, b_2 continuation);

    Object insertAttachmentList(List<TaskAttachment> list, b_2 continuation);

    Object insertCategory(CategoryTableEntity categoryTableEntity, b_2 continuation);

    Object insertSingleSubTask(SubTask subTask, b_2 continuation);

    Object insertSingleTag(TaskTag taskTag, b_2 continuation);

    Object insertSubTask(List<SubTask> list, b_2 continuation);

    Object insertTag(List<TaskTag> list, b_2 continuation);

    Object insertTask(TaskTableEntity taskTableEntity, b_2 continuation);

    Object insertTaskReminder(TaskReminder taskReminder, b_2 continuation);

    Object insertTaskRepeat(TaskRepeat taskRepeat, b_2 continuation);

    Object updateAllCategories(List<CategoryTableEntity> list, b_2 continuation);

    Object updateCategory(CategoryTableEntity categoryTableEntity, b_2 continuation);

    Object updateCategoryColorTable(CategoryColorTable categoryColorTable, b_2 continuation);

    Object updateSubTask(SubTask subTask, b_2 continuation);

    Object updateTask(TaskTableEntity taskTableEntity, b_2 continuation);

    Object updateTaskReminder(TaskReminder taskReminder, b_2 continuation);

    Object updateTaskRepeat(TaskRepeat taskRepeat, b_2 continuation);
}

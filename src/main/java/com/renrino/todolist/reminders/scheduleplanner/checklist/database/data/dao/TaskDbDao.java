package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask;

import coroutines.SuspendCallback;

import java.util.List;

/**
 * Methods with a SuspendCallback parameter finish through that callback, and their Object return
 * is not the final value by itself. The others return their result directly to the caller's
 * thread.
 */
@Keep
public interface TaskDbDao {
    Object insertTask(TaskTableEntity taskTableEntity, SuspendCallback continuation);

    Object deleteTask(TaskTableEntity taskTableEntity, SuspendCallback continuation);

    Object updateTask(TaskTableEntity taskTableEntity, SuspendCallback continuation);

    Object insertSingleTag(TaskTag taskTag, SuspendCallback continuation);

    Object insertTag(List<TaskTag> list, SuspendCallback continuation);

    Object deleteTag(TaskTag taskTag, SuspendCallback continuation);

    Object insertSubTask(List<SubTask> list, SuspendCallback continuation);

    Object insertSingleSubTask(SubTask subTask, SuspendCallback continuation);

    Object updateSubTask(SubTask subTask, SuspendCallback continuation);

    Object deleteSubTask(SubTask subTask, SuspendCallback continuation);

    /**
     * Existence check by id that completes through the callback; compare checkTaskTagExist, which
     * returns directly.
     */
    Object checkSubTaskExist(long subTaskId, SuspendCallback continuation);

    Object insertTaskReminder(TaskReminder taskReminder, SuspendCallback continuation);

    Object updateTaskReminder(TaskReminder taskReminder, SuspendCallback continuation);

    Object checkTaskReminderExist(long reminderId, SuspendCallback continuation);

    Object insertTaskRepeat(TaskRepeat taskRepeat, SuspendCallback continuation);

    Object updateTaskRepeat(TaskRepeat taskRepeat, SuspendCallback continuation);

    Object insertAttachment(TaskAttachment taskAttachment, SuspendCallback continuation);

    Object insertAttachmentList(List<TaskAttachment> list, SuspendCallback continuation);

    Object deleteTaskAttachment(TaskAttachment taskAttachment, SuspendCallback continuation);

    Object insertCategory(CategoryTableEntity categoryTableEntity, SuspendCallback continuation);

    Object insertAllCategories(List<CategoryTableEntity> list, SuspendCallback continuation);

    /**
     * Lookup by name rather than id, so category names must stay distinct for a single row to come
     * back.
     */
    CategoryTableEntity getCategoryByName(String categoryName);

    Object updateCategory(CategoryTableEntity categoryTableEntity, SuspendCallback continuation);

    Object updateAllCategories(List<CategoryTableEntity> list, SuspendCallback continuation);

    Object deleteCategory(CategoryTableEntity categoryTableEntity, SuspendCallback continuation);

    Object deleteAllCategories(List<CategoryTableEntity> list, SuspendCallback continuation);

    int getLastPositionCategory();

    /**
     * Raw LiveData: the element type is not declared here, so observers cast the emitted value.
     */
    LiveData getCompletedTask();

    TaskFullData getSingleUnCompleteTask(long taskId);

    TaskTableEntity getSingleTask(long taskId);

    LiveData getUnCompleteTask();

    LiveData getAllCategoriesWithoutBookmark();

    LiveData getAllCategories();

    LiveData getAllCategoriesWithoutBookmarkEmpty();

    LiveData getAllCategoriesWithoutAll();

    LiveData getAllCategoriesWithoutAllEmpty();

    List<CategoryTableEntity> getAllEmptyCategories();

    LiveData getAllCategoriesWithoutEmptyName();

    List<CategoryTableEntity> getAllCategoriesForService();

    /**
     * Synchronous counterpart of the suspending checks; it blocks the calling thread until the
     * query returns.
     */
    boolean checkTaskTagExist(long tagId);

    int getLastPositionSubTask();

    Object insertAllCategoryColorTable(List<CategoryColorTable> list, SuspendCallback continuation);

    Object updateCategoryColorTable(CategoryColorTable categoryColorTable, SuspendCallback continuation);

    CategoryColorTable getSingleCategoryColor(int categoryId);

    LiveData getAllCategoryColors();

    Object getNumberOfCategories(int categoryId, SuspendCallback continuation);

    Object checkCategoryExist(int categoryId, SuspendCallback continuation);

    LiveData getAllCompleteTaskOfCategory(int categoryId);

    LiveData getAllUnCompleteTaskOfCategory(int categoryId);

    /**
     * start and end are epoch-style longs bounding the day; the result is a plain list, not
     * observed for later changes.
     */
    List<TaskFullData> getAllTodayTaskList(long start, long end);

    List<TaskFullData> getUnCompleteTaskWidgets();

    LiveData getNoOfTaskForEachCategory();
}

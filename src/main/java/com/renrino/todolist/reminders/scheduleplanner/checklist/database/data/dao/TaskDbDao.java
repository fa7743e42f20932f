/*
 * Declares the data operations for tasks, sub-tasks, tags, reminders, repeats, attachments,
 * categories and category colours. Methods taking a Continuation follow the Kotlin suspend calling
 * convention: the returned Object is either the result or a suspension marker, and the typed
 * result arrives through the continuation. LiveData methods give observable results. The other
 * plain-return methods give their value directly to the caller. The operation classes in this
 * package route connection-bound work to static bodies in the implementation by variant number.
 */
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

@Keep
public interface TaskDbDao {
    Object insertTask(TaskTableEntity taskTableEntity, Continuation<? super Long> continuation);

    Object deleteTask(TaskTableEntity taskTableEntity, Continuation<? super Integer> continuation);

    Object updateTask(TaskTableEntity taskTableEntity, Continuation<? super Integer> continuation);

    Object insertSingleTag(TaskTag taskTag, Continuation<? super Long> continuation);

    Object insertTag(List<TaskTag> list, Continuation<? super Unit> continuation);

    Object deleteTag(TaskTag taskTag, Continuation<? super Integer> continuation);

    Object insertSubTask(List<SubTask> list, Continuation<? super List<Long>> continuation);

    Object insertSingleSubTask(SubTask subTask, Continuation<? super Long> continuation);

    Object updateSubTask(SubTask subTask, Continuation<? super Integer> continuation);

    Object deleteSubTask(SubTask subTask, Continuation<? super Integer> continuation);

    /**
     * Yields a Boolean for a long sub-task id. BooleanIdOperation variant 0 runs the matching
     * existence body.
     */
    Object checkSubTaskExist(long subTaskId, Continuation<? super Boolean> continuation);

    Object insertTaskReminder(TaskReminder taskReminder, Continuation<? super Long> continuation);

    Object updateTaskReminder(TaskReminder taskReminder, Continuation<? super Integer> continuation);

    /**
     * Despite the check name, the continuation receives a TaskReminder rather than a Boolean.
     */
    Object checkTaskReminderExist(long reminderId, Continuation<? super TaskReminder> continuation);

    Object insertTaskRepeat(TaskRepeat taskRepeat, Continuation<? super Long> continuation);

    Object updateTaskRepeat(TaskRepeat taskRepeat, Continuation<? super Integer> continuation);

    Object insertAttachment(TaskAttachment taskAttachment, Continuation<? super Unit> continuation);

    Object insertAttachmentList(List<TaskAttachment> list, Continuation<? super Unit> continuation);

    Object deleteTaskAttachment(TaskAttachment taskAttachment, Continuation<? super Unit> continuation);

    Object insertCategory(CategoryTableEntity categoryTableEntity, Continuation<? super Long> continuation);

    Object insertAllCategories(List<CategoryTableEntity> list, Continuation<? super Unit> continuation);

    /**
     * A plain, non-suspending call, so the caller waits until the category is returned.
     */
    CategoryTableEntity getCategoryByName(String categoryName);

    Object updateCategory(CategoryTableEntity categoryTableEntity, Continuation<? super Integer> continuation);

    Object updateAllCategories(List<CategoryTableEntity> list, Continuation<? super Integer> continuation);

    Object deleteCategory(CategoryTableEntity categoryTableEntity, Continuation<? super Integer> continuation);

    Object deleteAllCategories(List<CategoryTableEntity> list, Continuation<? super Integer> continuation);

    /**
     * Returns a primitive int, so the caller can never receive null from this method.
     */
    int getLastPositionCategory();

    /**
     * These LiveData returns are raw types, so the element type is not checked at compile time and
     * callers must cast the values they observe.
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
     * A synchronous boolean check, unlike checkSubTaskExist, which reports through a continuation.
     */
    boolean checkTaskTagExist(long tagId);

    int getLastPositionSubTask();

    Object insertAllCategoryColorTable(List<CategoryColorTable> list, Continuation<? super Unit> continuation);

    Object updateCategoryColorTable(CategoryColorTable categoryColorTable, Continuation<? super Unit> continuation);

    CategoryColorTable getSingleCategoryColor(int categoryId);

    LiveData getAllCategoryColors();

    /**
     * The category id goes in and the Integer result comes back through the continuation.
     * IndexOperation variant 1 runs the count body.
     */
    Object getNumberOfCategories(int categoryId, Continuation<? super Integer> continuation);

    Object checkCategoryExist(int categoryId, Continuation<? super Boolean> continuation);

    LiveData getAllCompleteTaskOfCategory(int categoryId);

    LiveData getAllUnCompleteTaskOfCategory(int categoryId);

    /**
     * Takes a start bound and an end bound as longs and returns the matching full task data as a
     * list, without suspending.
     */
    List<TaskFullData> getAllTodayTaskList(long start, long end);

    /**
     * Returns the list directly. DaoOperation variant 2 runs the matching query body through a
     * connection.
     */
    List<TaskFullData> getUnCompleteTaskWidgets();

    LiveData getNoOfTaskForEachCategory();
}

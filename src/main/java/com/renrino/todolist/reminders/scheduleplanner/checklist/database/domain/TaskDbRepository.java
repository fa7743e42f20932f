/*
 * Defines the storage contract for tasks, categories, category colors, subtasks, tags, reminders,
 * repeats and attachments. Its methods come in three shapes: suspend-style calls that end with a
 * kotlin Continuation and return Object (writes, existence checks and one count), LiveData reads,
 * and plain synchronous reads that return lists, entities or ints at once. Most single-row inserts
 * resume with a Long, and most updates and deletes resume with an Integer, while the bulk writes
 * and the attachment writes resume with Unit.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.domain;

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

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Keep
public interface TaskDbRepository {
    /**
     * The Boolean arrives through the continuation, and the Object return follows the suspend
     * convention: it is either the result or a suspension marker.
     */
    Object checkCategoryExist(int id, Continuation<? super Boolean> continuation);

    Object checkSubTaskExist(long id, Continuation<? super Boolean> continuation);

    /**
     * Unlike the other existence checks, this one resumes with the TaskReminder itself rather than
     * a Boolean.
     */
    Object checkTaskReminderExist(long id, Continuation<? super TaskReminder> continuation);

    Object checkTaskTagExist(long id, Continuation<? super Boolean> continuation);

    Object deleteCategory(CategoryTableEntity categoryTableEntity, Continuation<? super Integer> continuation);

    Object deleteSubTask(SubTask subTask, Continuation<? super Integer> continuation);

    Object deleteTag(TaskTag taskTag, Continuation<? super Integer> continuation);

    Object deleteTask(TaskTableEntity taskTableEntity, Continuation<? super Integer> continuation);

    /**
     * Resumes with Unit, unlike the other four deletes, which resume with an Integer.
     */
    Object deleteTaskAttachment(TaskAttachment taskAttachment, Continuation<? super Unit> continuation);

    /**
     * Reads returning LiveData take no continuation, unlike the writes and the existence checks.
     */
    LiveData getAllCategories();

    /**
     * Returns a List directly instead of LiveData, so the data is complete when the call returns.
     */
    List<CategoryTableEntity> getAllCategoriesForService();

    LiveData getAllCategoriesWithoutAll();

    LiveData getAllCategoriesWithoutAllEmpty();

    LiveData getAllCategoriesWithoutBookmark();

    LiveData getAllCategoriesWithoutBookmarkEmpty();

    LiveData getAllCategoriesWithoutEmptyName();

    LiveData getAllCategoryColors();

    /**
     * Keyed by an int category id, while the task, subtask, reminder and tag lookups use long ids.
     */
    LiveData getAllCompleteTaskOfCategory(int categoryId);

    List<CategoryTableEntity> getAllEmptyCategories();

    /**
     * Both bounds are longs passed straight through, and which end is inclusive is left to the
     * implementation.
     */
    List<TaskFullData> getAllTodayTaskList(long start, long end);

    LiveData getAllUnCompleteTaskOfCategory(int categoryId);

    CategoryTableEntity getCategoryByName(String name);

    LiveData getCompletedTask();

    int getLastPositionCategory();

    int getLastPositionSubTask();

    LiveData getNoOfTaskForEachCategory();

    /**
     * Takes an int id and resumes with an Integer through the continuation; apart from the
     * existence checks, it is the only read here that is suspend-style.
     */
    Object getNumberOfCategories(int id, Continuation<? super Integer> continuation);

    CategoryColorTable getSingleCategoryColor(int id);

    TaskTableEntity getSingleTask(long taskId);

    TaskFullData getSingleUnCompleteTask(long taskId);

    LiveData getUnCompleteTask();

    /**
     * Returns a List rather than the LiveData that getUnCompleteTask gives.
     */
    List<TaskFullData> getUnCompleteTaskWidget();

    Object insertAllCategories(List<CategoryTableEntity> list, Continuation<? super Unit> continuation);

    Object insertAllCategoryColorTable(List<CategoryColorTable> list, Continuation<? super Unit> continuation);

    Object insertAttachment(TaskAttachment taskAttachment, Continuation<? super Unit> continuation);

    Object insertAttachmentList(List<TaskAttachment> list, Continuation<? super Unit> continuation);

    Object insertCategory(CategoryTableEntity categoryTableEntity, Continuation<? super Long> continuation);

    Object insertSingleSubTask(SubTask subTask, Continuation<? super Long> continuation);

    Object insertSingleTag(TaskTag taskTag, Continuation<? super Long> continuation);

    /**
     * Resumes with a List of Long, whereas insertTag, which also takes a list, resumes with Unit.
     */
    Object insertSubTask(List<SubTask> list, Continuation<? super List<Long>> continuation);

    Object insertTag(List<TaskTag> list, Continuation<? super Unit> continuation);

    Object insertTask(TaskTableEntity taskTableEntity, Continuation<? super Long> continuation);

    Object insertTaskReminder(TaskReminder taskReminder, Continuation<? super Long> continuation);

    Object insertTaskRepeat(TaskRepeat taskRepeat, Continuation<? super Long> continuation);

    Object updateAllCategories(List<CategoryTableEntity> list, Continuation<? super Integer> continuation);

    Object updateCategory(CategoryTableEntity categoryTableEntity, Continuation<? super Integer> continuation);

    /**
     * Unlike updateCategory, this update resumes with Unit rather than an Integer.
     */
    Object updateCategoryColorTable(CategoryColorTable categoryColorTable, Continuation<? super Unit> continuation);

    Object updateSubTask(SubTask subTask, Continuation<? super Integer> continuation);

    Object updateTask(TaskTableEntity taskTableEntity, Continuation<? super Integer> continuation);

    Object updateTaskReminder(TaskReminder taskReminder, Continuation<? super Integer> continuation);

    Object updateTaskRepeat(TaskRepeat taskRepeat, Continuation<? super Integer> continuation);
}

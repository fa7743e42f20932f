package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.repository;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.TaskDbDao;

import f6.c_2;

/**
 * Builds TaskDbRepoImpl from a provider of TaskDbDao and holds no instance itself.
 */
public final class TaskDbRepoImpl_Factory implements c_2 {
    private final c_2 taskDbDaoProvider;

    private TaskDbRepoImpl_Factory(c_2 taskDbDaoProvider) {
        this.taskDbDaoProvider = taskDbDaoProvider;
    }

    public static TaskDbRepoImpl_Factory create(c_2 taskDbDaoProvider) {
        return new TaskDbRepoImpl_Factory(taskDbDaoProvider);
    }

    public static TaskDbRepoImpl newInstance(TaskDbDao taskDbDao) {
        return new TaskDbRepoImpl(taskDbDao);
    }

    @Override
    public TaskDbRepoImpl get() {
        return newInstance((TaskDbDao) this.taskDbDaoProvider.get());
    }
}

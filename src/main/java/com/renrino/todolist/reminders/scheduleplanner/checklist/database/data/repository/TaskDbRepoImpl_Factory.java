/*
 * Builds a TaskDbRepoImpl from the TaskDbDao that its provider yields, and get asks the provider
 * again and constructs a new repository on each call.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.repository;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.TaskDbDao;

import javax.inject.Provider;

public final class TaskDbRepoImpl_Factory implements Provider {
    private final Provider taskDbDaoProvider;

    private TaskDbRepoImpl_Factory(Provider taskDbDaoProvider) {
        this.taskDbDaoProvider = taskDbDaoProvider;
    }

    public static TaskDbRepoImpl_Factory create(Provider taskDbDaoProvider) {
        return new TaskDbRepoImpl_Factory(taskDbDaoProvider);
    }

    /**
     * Static path for callers that already hold a TaskDbDao and need no provider.
     */
    public static TaskDbRepoImpl newInstance(TaskDbDao taskDbDao) {
        return new TaskDbRepoImpl(taskDbDao);
    }

    @Override
    public TaskDbRepoImpl get() {
        return newInstance((TaskDbDao) this.taskDbDaoProvider.get());
    }
}

/*
 * Declares, through an abstract method with no body, that a TaskDbRepoImpl is to serve as the
 * TaskDbRepository.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.di;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.repository.TaskDbRepoImpl;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.domain.TaskDbRepository;

public abstract class TaskRepositoryModule {
    public abstract TaskDbRepository provideTaskDbRepository(TaskDbRepoImpl taskDbRepoImpl);
}

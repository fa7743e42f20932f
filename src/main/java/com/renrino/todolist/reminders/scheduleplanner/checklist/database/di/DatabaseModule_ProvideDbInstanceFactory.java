/*
 * Turns an AppDb into the TaskDbDao: get asks its provider for the AppDb, then
 * DatabaseModule.INSTANCE.provideDbInstance derives the DAO from it. Its input type matches what
 * the AppDb factory produces, and its output type matches what TaskDbRepoImpl_Factory consumes.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.di;

import dagger.internal.Preconditions;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.AppDb;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.TaskDbDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDbInstanceFactory implements Provider {
    private final Provider appDbProvider;

    private DatabaseModule_ProvideDbInstanceFactory(Provider appDbProvider) {
        this.appDbProvider = appDbProvider;
    }

    public static DatabaseModule_ProvideDbInstanceFactory create(Provider appDbProvider) {
        return new DatabaseModule_ProvideDbInstanceFactory(appDbProvider);
    }

    public static TaskDbDao provideDbInstance(AppDb appDb) {
        TaskDbDao provideDbInstance = DatabaseModule.INSTANCE.provideDbInstance(appDb);
        // A null from the module method raises an exception here instead of being handed on to the
        // caller of get.
        Preconditions.checkNotNullFromProvides(provideDbInstance);
        return provideDbInstance;
    }

    @Override
    public TaskDbDao get() {
        return provideDbInstance((AppDb) this.appDbProvider.get());
    }
}

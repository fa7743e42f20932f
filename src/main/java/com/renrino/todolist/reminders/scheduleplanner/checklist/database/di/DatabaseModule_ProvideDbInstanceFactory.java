package com.renrino.todolist.reminders.scheduleplanner.checklist.database.di;

import J3.u0_2;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.AppDb;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.TaskDbDao;

import f6.c_2;

/**
 * Turns an AppDb from its provider into a TaskDbDao through DatabaseModule.provideDbInstance.
 */
public final class DatabaseModule_ProvideDbInstanceFactory implements c_2 {
    private final c_2 appDbProvider;

    private DatabaseModule_ProvideDbInstanceFactory(c_2 appDbProvider) {
        this.appDbProvider = appDbProvider;
    }

    public static DatabaseModule_ProvideDbInstanceFactory create(c_2 appDbProvider) {
        return new DatabaseModule_ProvideDbInstanceFactory(appDbProvider);
    }

    /**
     * Static, so a DAO can be built from an AppDb directly, without a provider.
     */
    public static TaskDbDao provideDbInstance(AppDb appDb) {
        TaskDbDao provideDbInstance = DatabaseModule.INSTANCE.provideDbInstance(appDb);
        u0_2.f(provideDbInstance);
        return provideDbInstance;
    }

    /**
     * Each get() pulls the AppDb anew; no DAO is cached here.
     */
    @Override
    public TaskDbDao get() {
        return provideDbInstance((AppDb) this.appDbProvider.get());
    }
}

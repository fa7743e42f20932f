package com.renrino.todolist.reminders.scheduleplanner.checklist.database.di;

import J3.u0_2;

import android.content.Context;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.AppDb;

import f6.c_2;

/**
 * Resolves a Context from its provider and hands it to DatabaseModule.provideAppDb.
 */
public final class DatabaseModule_ProvideAppDbFactory implements c_2 {
    private final c_2 contextProvider;

    private DatabaseModule_ProvideAppDbFactory(c_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseModule_ProvideAppDbFactory create(c_2 contextProvider) {
        return new DatabaseModule_ProvideAppDbFactory(contextProvider);
    }

    public static AppDb provideAppDb(Context context) {
        AppDb provideAppDb = DatabaseModule.INSTANCE.provideAppDb(context);
        u0_2.f(provideAppDb);
        return provideAppDb;
    }

    /**
     * Keeps no AppDb of its own, so any sharing across calls is decided in DatabaseModule.
     */
    @Override
    public AppDb get() {
        return provideAppDb((Context) this.contextProvider.get());
    }
}

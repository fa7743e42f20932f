/*
 * Supplies the AppDb by taking a Context from its provider and delegating to
 * DatabaseModule.INSTANCE.provideAppDb, and get repeats this on every call with no caching here.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.AppDb;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppDbFactory implements Provider {
    private final Provider contextProvider;

    private DatabaseModule_ProvideAppDbFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseModule_ProvideAppDbFactory create(Provider contextProvider) {
        return new DatabaseModule_ProvideAppDbFactory(contextProvider);
    }

    public static AppDb provideAppDb(Context context) {
        AppDb provideAppDb = DatabaseModule.INSTANCE.provideAppDb(context);
        // Dagger's provides-check throws if the module returned null, so callers of get never
        // receive a null AppDb.
        Preconditions.checkNotNullFromProvides(provideAppDb);
        return provideAppDb;
    }

    @Override
    public AppDb get() {
        return provideAppDb((Context) this.contextProvider.get());
    }
}

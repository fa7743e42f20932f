package com.renrino.todolist.reminders.scheduleplanner.checklist.database.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.AppDb

object DatabaseModule {
    fun provideAppDb(context: Context): AppDb {
        // Main-thread queries are allowed, and TRUNCATE journaling replaces WAL; each call builds
        // a new instance.
        return Room.databaseBuilder<AppDb>(context, AppDb::class.java, "todoDb")
            .allowMainThreadQueries().setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
    }

    fun provideDbInstance(appDb: AppDb) = appDb.getDaoObject()
}

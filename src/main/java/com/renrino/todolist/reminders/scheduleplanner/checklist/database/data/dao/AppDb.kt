/*
 * Room database with the single TaskTableEntity table, served as one lazily built, process-wide
 * instance from which callers take the DAO through getDaoObject.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.JournalMode
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity

@Keep
@Database(entities = [TaskTableEntity::class], version = 1, exportSchema = false)
abstract class AppDb : RoomDatabase() {
    abstract fun getDaoObject(): TaskDbDao

    companion object {
        private var INSTANCE: AppDb? = null

        @Synchronized
        fun getInstanceDB(context: Context): AppDb? {

            if (INSTANCE == null) {
                // Built from the application context, so the cached instance does not hold the
                // caller's context.
                INSTANCE = Room.databaseBuilder(context.applicationContext, AppDb::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .setJournalMode(JournalMode.TRUNCATE)
                    .build()

            }
            return INSTANCE
        }

        const val DATABASE_NAME = "todoDb"
    }
}

/*
 * Looks up by a long id as a function of a database connection. Variant 0 reads one task, 1 reads
 * one uncompleted task, and any other value checks a task reminder.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class LongIdOperation implements UnaryFunction {
    public final int variant;
    /**
     * Passed unchanged as the id to every variant, including the reminder check.
     */
    public final long lastTaskId;
    public final TaskDbDao_Impl dao;

    public LongIdOperation(long lastTaskId, TaskDbDao_Impl dao, int variant) {
        this.variant = variant;
        this.lastTaskId = lastTaskId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (variant) {
            case 0:
                return TaskDbDao_Impl.querySingleTask(lastTaskId, dao, (DatabaseConnection) connection);
            case 1:
                return TaskDbDao_Impl.querySingleUnCompleteTask(lastTaskId, dao, (DatabaseConnection) connection);
            default:
                return TaskDbDao_Impl.queryTaskReminderExists(lastTaskId, dao, (DatabaseConnection) connection);
        }
    }
}

/*
 * Checks by id whether a row exists, as a function of a database connection. Variant 0 tests
 * sub-tasks, and any other value tests task tags.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class BooleanIdOperation implements UnaryFunction {
    public final int variant;
    public final long id;

    public BooleanIdOperation(long id, int variant) {
        this.variant = variant;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        boolean exists;
        switch (variant) {
            case 0:
                exists = TaskDbDao_Impl.subTaskExists(id, (DatabaseConnection) connection);
                break;
            default:
                exists = TaskDbDao_Impl.taskTagExists(id, (DatabaseConnection) connection);
                break;
        }
        // The primitive result is autoboxed, so invoke returns a Boolean object.
        return exists;
    }
}

/*
 * Runs one of three task list queries that need only the dao and a connection. Variant 0 reads
 * uncompleted tasks, 1 reads completed tasks, and any other value reads the uncompleted widget
 * tasks.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class DaoOperation implements UnaryFunction {
    public final int variant;
    public final TaskDbDao_Impl dao;

    public DaoOperation(TaskDbDao_Impl dao, int variant) {
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        // Unlike the other operations, no entity or id is stored, so the result depends only on
        // the variant and the current table contents.
        switch (variant) {
            case 0:
                return TaskDbDao_Impl.queryUncompleteTasks(dao, (DatabaseConnection) connection);
            case 1:
                return TaskDbDao_Impl.queryCompletedTasks(dao, (DatabaseConnection) connection);
            default:
                return TaskDbDao_Impl.queryUncompleteTaskWidgets(dao, (DatabaseConnection) connection);
        }
    }
}

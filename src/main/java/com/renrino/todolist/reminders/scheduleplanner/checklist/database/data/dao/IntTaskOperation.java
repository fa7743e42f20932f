/*
 * Queries the tasks of one category as a function of a database connection. Variant 0 reads
 * completed tasks, and any other value reads uncompleted ones.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class IntTaskOperation implements UnaryFunction {
    public final int variant;
    public final int categoryId;
    public final TaskDbDao_Impl dao;

    public IntTaskOperation(int categoryId, TaskDbDao_Impl dao, int variant) {
        this.variant = variant;
        this.categoryId = categoryId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (variant) {
            case 0:
                // The static bodies take the category id first, then the connection, then the dao,
                // which is a different order from the other operations.
                return TaskDbDao_Impl.queryCompleteTasksOfCategory(categoryId, (DatabaseConnection) connection, dao);
            default:
                return TaskDbDao_Impl.queryUncompleteTasksOfCategory(categoryId, (DatabaseConnection) connection, dao);
        }
    }
}

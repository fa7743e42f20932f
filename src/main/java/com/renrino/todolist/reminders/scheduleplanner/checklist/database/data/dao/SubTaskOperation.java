/*
 * Writes one sub-task as a function of a database connection. Variant 0 deletes, 1 inserts, and
 * any other value updates, each through the matching static body in TaskDbDao_Impl.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class SubTaskOperation implements UnaryFunction {
    public final int variant;
    public final TaskDbDao_Impl dao;
    public final SubTask subTask;

    public SubTaskOperation(TaskDbDao_Impl dao, SubTask subTask, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.subTask = subTask;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (variant) {
            case 0:
                // Only 0 and 1 are matched exactly, so variant 2 or any larger value updates the
                // sub-task.
                return TaskDbDao_Impl.deleteSubTaskBody(dao, subTask, (DatabaseConnection) connection);
            case 1:
                return TaskDbDao_Impl.insertSingleSubTaskBody(dao, subTask, (DatabaseConnection) connection);
            default:
                return TaskDbDao_Impl.updateSubTaskBody(dao, subTask, (DatabaseConnection) connection);
        }
    }
}

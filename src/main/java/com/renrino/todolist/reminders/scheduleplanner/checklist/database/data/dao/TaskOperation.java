/*
 * Writes one task as a function of a database connection. Variant 0 deletes, 1 inserts, and any
 * other value updates, each through the matching static body in TaskDbDao_Impl.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class TaskOperation implements UnaryFunction {
    public final int variant;
    public final TaskDbDao_Impl dao;
    public final TaskTableEntity task;

    public TaskOperation(TaskDbDao_Impl dao, TaskTableEntity task, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.task = task;
    }

    @Override
    public final Object invoke(Object connection) {
        // Only 0 and 1 are matched exactly. For example, variant 2 or 9 both fall through to the
        // update.
        switch (variant) {
            case 0:
                return TaskDbDao_Impl.deleteTaskBody(dao, task, (DatabaseConnection) connection);
            case 1:
                return TaskDbDao_Impl.insertTaskBody(dao, task, (DatabaseConnection) connection);
            default:
                return TaskDbDao_Impl.updateTaskBody(dao, task, (DatabaseConnection) connection);
        }
    }
}

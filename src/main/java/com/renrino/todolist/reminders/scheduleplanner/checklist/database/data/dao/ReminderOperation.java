/*
 * Writes one task reminder as a function of a database connection. Variant 0 inserts it through
 * insertTaskReminderAndGetId, and any other value updates it.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class ReminderOperation implements UnaryFunction {
    public final int variant;
    public final TaskDbDao_Impl dao;
    public final TaskReminder reminder;

    public ReminderOperation(TaskDbDao_Impl dao, TaskReminder reminder, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.reminder = reminder;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (variant) {
            case 0:
                return TaskDbDao_Impl.insertTaskReminderAndGetId(dao, reminder, (DatabaseConnection) connection);
            default:
                // Any variant other than 0, including negative values, takes this update path.
                return TaskDbDao_Impl.updateTaskReminderBody(dao, reminder, (DatabaseConnection) connection);
        }
    }
}

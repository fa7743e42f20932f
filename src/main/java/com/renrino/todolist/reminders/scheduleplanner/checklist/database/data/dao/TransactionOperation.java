/*
 * Loads related rows for a set of parent keys held in a RelationMap. Unlike the other operations
 * here, the invoke argument is the map, and the database connection is fixed at construction.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import connection.DatabaseConnection;

import functions.UnaryFunction;

import relation.RelationMap;

public final class TransactionOperation implements UnaryFunction {
    public final int variant;
    public final TaskDbDao_Impl dao;
    public final DatabaseConnection database;

    /**
     * The variant comes first here, before the connection and the dao, which differs from the
     * sibling classes.
     */
    public TransactionOperation(int variant, DatabaseConnection database, TaskDbDao_Impl dao) {
        this.variant = variant;
        this.dao = dao;
        this.database = database;
    }

    @Override
    public final Object invoke(Object map) {
        // Variants 0 to 4 load sub-tasks, tags, reminders, repeats and attachments in that order.
        // Any other value, for example 5, loads categories.
        switch (variant) {
            case 0:
                return TaskDbDao_Impl.loadSubTasks(dao, database, (RelationMap) map);
            case 1:
                return TaskDbDao_Impl.loadTaskTags(dao, database, (RelationMap) map);
            case 2:
                return TaskDbDao_Impl.loadTaskReminders(dao, database, (RelationMap) map);
            case 3:
                return TaskDbDao_Impl.loadTaskRepeats(dao, database, (RelationMap) map);
            case 4:
                return TaskDbDao_Impl.loadTaskAttachments(dao, database, (RelationMap) map);
            default:
                return TaskDbDao_Impl.loadTaskCategories(dao, database, (RelationMap) map);
        }
    }
}

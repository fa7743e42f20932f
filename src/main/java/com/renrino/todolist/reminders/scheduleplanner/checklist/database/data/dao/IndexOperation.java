/*
 * Runs a category lookup keyed by an int as a one-argument function. Variants 0 to 2 treat the
 * argument as a DatabaseConnection and pass index as the category id, to check existence, count,
 * or read a colour.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class IndexOperation implements UnaryFunction {
    public final int variant;
    public final int index;

    public IndexOperation(int index, int variant) {
        this.variant = variant;
        this.index = index;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (variant) {
            case 0:
                return TaskDbDao_Impl.categoryExists(index, (DatabaseConnection) argument);
            case 1:
                return TaskDbDao_Impl.countCategories(index, (DatabaseConnection) argument);
            case 2:
                return TaskDbDao_Impl.querySingleCategoryColor(index, (DatabaseConnection) argument);
            // Here the argument is an Integer, not a connection, and this branch never returns.
            default:
                {
                    // Shared lambda that reports a missing list element
                    ((Integer) argument).intValue();
                    // The Integer cast runs first, so a non-Integer argument throws
                    // ClassCastException instead. With index 4 the message reads "Collection
                    // doesn't contain element at index 4."
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + ".");
                }
        }
    }
}

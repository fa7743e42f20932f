/*
 * Wraps a single-category write as a function of a database connection. Variant 0 deletes, 1
 * inserts, and any other value updates, each through the matching static body in TaskDbDao_Impl.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class CategoryOperation implements UnaryFunction {
    public final int variant;
    public final TaskDbDao_Impl dao;
    public final CategoryTableEntity category;

    public CategoryOperation(TaskDbDao_Impl dao, CategoryTableEntity category, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.category = category;
    }

    @Override
    public final Object invoke(Object connection) {
        // Only 0 and 1 are matched exactly. For example, variant 2 or 7 both fall through to the
        // update.
        switch (variant) {
            case 0:
                return TaskDbDao_Impl.deleteCategoryBody(dao, category, (DatabaseConnection) connection);
            case 1:
                return TaskDbDao_Impl.insertCategoryBody(dao, category, (DatabaseConnection) connection);
            default:
                return TaskDbDao_Impl.updateCategoryBody(dao, category, (DatabaseConnection) connection);
        }
    }
}

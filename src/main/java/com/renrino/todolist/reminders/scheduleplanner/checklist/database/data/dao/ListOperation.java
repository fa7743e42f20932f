/*
 * Applies one batch body in TaskDbDao_Impl to a whole list, as a function of a database
 * connection. Variants 0 to 2 delete all categories, insert all categories, or insert all category
 * colours. Variants 3 to 5 insert attachments, sub-tasks, or tags, and any other value updates all
 * categories.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import connection.DatabaseConnection;

import functions.UnaryFunction;

import java.util.List;

public final class ListOperation implements UnaryFunction {
    public final int variant;
    public final TaskDbDao_Impl dao;
    /**
     * The list is raw, so its element type must match what the chosen variant expects. Mixing them
     * is only detected inside the body.
     */
    public final List items;

    public ListOperation(TaskDbDao_Impl dao, List items, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object connection) {
        // The same list can be routed to six insert or delete bodies, so a wrong variant number
        // writes to a different table without any error here.
        switch (variant) {
            case 0:
                return TaskDbDao_Impl.deleteAllCategoriesBody(dao, items, (DatabaseConnection) connection);
            case 1:
                return TaskDbDao_Impl.insertAllCategoriesBody(dao, items, (DatabaseConnection) connection);
            case 2:
                return TaskDbDao_Impl.insertAllCategoryColorTableBody(dao, items, (DatabaseConnection) connection);
            case 3:
                return TaskDbDao_Impl.insertAttachmentListBody(dao, items, (DatabaseConnection) connection);
            case 4:
                return TaskDbDao_Impl.insertSubTaskBody(dao, items, (DatabaseConnection) connection);
            case 5:
                return TaskDbDao_Impl.insertTagBody(dao, items, (DatabaseConnection) connection);
            default:
                return TaskDbDao_Impl.updateAllCategoriesBody(dao, items, (DatabaseConnection) connection);
        }
    }
}

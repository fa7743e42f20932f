/*
 * Wraps an attachment write as a one-argument function over a database connection. The dao and the
 * attachment are fixed at construction, and variant picks the body in TaskDbDao_Impl.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment;

import connection.DatabaseConnection;

import functions.UnaryFunction;

public final class AttachmentOperation implements UnaryFunction {
    /**
     * 0 inserts the attachment, and any other value deletes it.
     */
    public final int variant;
    public final TaskDbDao_Impl dao;
    public final TaskAttachment attachment;

    public AttachmentOperation(TaskDbDao_Impl dao, TaskAttachment attachment, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.attachment = attachment;
    }

    @Override
    public final Object invoke(Object connection) {
        // The argument is cast to DatabaseConnection, so any other type throws ClassCastException
        // before the dao is reached.
        switch (variant) {
            case 0:
                return TaskDbDao_Impl.insertAttachmentBody(dao, attachment, (DatabaseConnection) connection);
            default:
                return TaskDbDao_Impl.deleteTaskAttachmentBody(dao, attachment, (DatabaseConnection) connection);
        }
    }
}

/*
 * Binds one TaskTag and a TaskDbDao_Impl into an l callback whose invoke hands its a_2 argument to
 * a DAO helper chosen by kind.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag;

import V0.a_2;

import v6.l;

public final class TaskTagTxAction implements l {
    public final int kind;
    public final TaskDbDao_Impl dao;
    public final TaskTag tag;

    public TaskTagTxAction(TaskDbDao_Impl taskDbDao_Impl, TaskTag taskTag, int i) {
        this.kind = i;
        this.dao = taskDbDao_Impl;
        this.tag = taskTag;
    }

    @Override
    public final Object invoke(Object obj) {
        a_2 it = (a_2) obj;
        switch (this.kind) {
            case 0:
                return TaskDbDao_Impl.access$deleteTagBody(dao, this.tag, it);
            // Kind 0 deletes the tag, and every other value inserts it and passes back the
            // helper's result.
            default:
                return TaskDbDao_Impl.access$insertSingleTagAndGetId(dao, this.tag, it);
        }
    }
}

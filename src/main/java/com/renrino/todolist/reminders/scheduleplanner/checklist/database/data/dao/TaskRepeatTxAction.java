/*
 * Packages one TaskRepeat write against a TaskDbDao_Impl as an l callback, so that the DAO's
 * static helpers can be run later with the a_2 that is passed to invoke.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao;

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat;

import V0.a_2;

import v6.l;

public final class TaskRepeatTxAction implements l {
    public final int kind;
    public final TaskDbDao_Impl dao;
    public final TaskRepeat repeat;

    public TaskRepeatTxAction(TaskDbDao_Impl taskDbDao_Impl, TaskRepeat taskRepeat, int i) {
        this.kind = i;
        this.dao = taskDbDao_Impl;
        this.repeat = taskRepeat;
    }

    @Override
    public final Object invoke(Object obj) {
        a_2 it = (a_2) obj;
        switch (this.kind) {
            case 0:
                return TaskDbDao_Impl.access$updateTaskRepeatBody(this.dao, this.repeat, it);
            // Any kind other than 0, not only 1, takes the insert path, and invoke returns
            // whatever that helper returns.
            default:
                return TaskDbDao_Impl.access$insertTaskRepeatAndGetId(this.dao, this.repeat, it);
        }
    }
}

/*
 * Stores a task's repeat settings, replacing any row with the same key. The repeating flag and the
 * seven weekday flags are each turned into 1 or 0 before they are passed on.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.e_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat

class TaskRepeatInsertAdapter : e_2<TaskRepeat>() {
    override fun createQuery(): String = buildString {
        append("INSERT OR REPLACE INTO `taskRepeat` (`repeatId`,`taskId`,`isRepeating`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`) VALUES (?,?,?,?,?,?,?,?,?,?)")
    }

    override fun bind(statement: c_2, entity: TaskRepeat) {
        statement.b(1, entity.repeatId.toLong())
        statement.b(2, entity.taskId.toLong())
        // Parameters 4 to 10 run from Monday to Sunday, matching the SQL column order. A task that
        // repeats only on Monday and Friday passes 1,0,0,0,1,0,0 there.
        val _tmp = if (entity.isRepeating) 1L else 0L
        statement.b(3, _tmp)
        val _tmp_1 = if (entity.monday) 1L else 0L
        statement.b(4, _tmp_1)
        val _tmp_2 = if (entity.tuesday) 1L else 0L
        statement.b(5, _tmp_2)
        val _tmp_3 = if (entity.wednesday) 1L else 0L
        statement.b(6, _tmp_3)
        val _tmp_4 = if (entity.thursday) 1L else 0L
        statement.b(7, _tmp_4)
        val _tmp_5 = if (entity.friday) 1L else 0L
        statement.b(8, _tmp_5)
        val _tmp_6 = if (entity.saturday) 1L else 0L
        statement.b(9, _tmp_6)
        val _tmp_7 = if (entity.sunday) 1L else 0L
        statement.b(10, _tmp_7)
    }
}

/*
 * Writes a category color row, replacing any row it conflicts with. bind passes the five fields in
 * the same order as the column list in createQuery.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.e_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable

class CategoryColorInsertAdapter : e_2<CategoryColorTable>() {
    override fun createQuery(): String = buildString {
        // nullif(?, 0) turns a catColorId of 0 into NULL, which lets SQLite choose the id if that
        // column is an integer primary key.
        append("INSERT OR REPLACE INTO `categoryColor` (`catColorId`,`categoryColor`,`categoryBg`,`categoryBgDark`,`isColorAddedToMainCat`) VALUES (nullif(?, 0),?,?,?,?)")
    }

    override fun bind(statement: c_2, entity: CategoryColorTable) {
        statement.b(1, entity.catColorId.toLong())
        statement.b(2, entity.categoryColor.toLong())
        statement.b(3, entity.categoryBg.toLong())
        statement.b(4, entity.categoryBgDark.toLong())
        // The flag is passed as 1 for true and 0 for false.
        val _tmp = if (entity.isColorAddedToMainCat) 1L else 0L
        statement.b(5, _tmp)
    }
}

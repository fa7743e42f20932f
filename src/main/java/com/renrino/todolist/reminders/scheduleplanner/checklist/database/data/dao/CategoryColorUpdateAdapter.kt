/*
 * Rewrites an existing category color row in place, found by catColorId. If a constraint fails, OR
 * ABORT stops the statement and undoes its changes.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable

class CategoryColorUpdateAdapter : d_2<CategoryColorTable>() {
    override fun createQuery(): String = buildString {
        append("UPDATE OR ABORT `categoryColor` SET `catColorId` = ?,`categoryColor` = ?,`categoryBg` = ?,`categoryBgDark` = ?,`isColorAddedToMainCat` = ? WHERE `catColorId` = ?")
    }

    override fun bind(statement: c_2, entity: CategoryColorTable) {
        statement.b(1, entity.catColorId.toLong())
        statement.b(2, entity.categoryColor.toLong())
        statement.b(3, entity.categoryBg.toLong())
        statement.b(4, entity.categoryBgDark.toLong())
        val _tmp = if (entity.isColorAddedToMainCat) 1L else 0L
        statement.b(5, _tmp)
        // The sixth parameter repeats catColorId for the WHERE clause, so the row keeps its id. If
        // no row has that id, nothing changes.
        statement.b(6, entity.catColorId.toLong())
    }
}

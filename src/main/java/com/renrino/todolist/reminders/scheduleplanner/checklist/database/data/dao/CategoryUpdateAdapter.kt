/*
 * Updates a category row matched by categoryId, setting every column including the id itself. OR
 * ABORT stops the statement if a constraint fails.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity

class CategoryUpdateAdapter : d_2<CategoryTableEntity>() {
    override fun createQuery(): String = buildString {
        append("UPDATE OR ABORT `categoryTable` SET `categoryId` = ?,`categoryName` = ?,`categoryColor` = ?,`categoryBg` = ?,`categoryBgDark` = ?,`positionCat` = ? WHERE `categoryId` = ?")
    }

    override fun bind(statement: c_2, entity: CategoryTableEntity) {
        statement.b(1, entity.categoryId.toLong())
        statement.v(2, entity.categoryName)
        statement.b(3, entity.categoryColor.toLong())
        statement.b(4, entity.categoryBg.toLong())
        statement.b(5, entity.categoryBgDark.toLong())
        statement.b(6, entity.positionCat.toLong())
        // Parameter 7 fills the WHERE clause with the same categoryId as parameter 1, so this
        // update never changes the id.
        statement.b(7, entity.categoryId.toLong())
    }
}

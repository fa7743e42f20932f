/*
 * Inserts a category row, or replaces the row that already holds its key. bind sends all six
 * fields in the column order of the INSERT.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.e_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity

class CategoryInsertAdapter : e_2<CategoryTableEntity>() {
    override fun createQuery(): String = buildString {
        append("INSERT OR REPLACE INTO `categoryTable` (`categoryId`,`categoryName`,`categoryColor`,`categoryBg`,`categoryBgDark`,`positionCat`) VALUES (?,?,?,?,?,?)")
    }

    override fun bind(statement: c_2, entity: CategoryTableEntity) {
        // Unlike the color insert, there is no nullif here, so a categoryId of 0 is written as 0.
        statement.b(1, entity.categoryId.toLong())
        // categoryName is the only value passed to v, and it goes in without any toLong
        // conversion.
        statement.v(2, entity.categoryName)
        statement.b(3, entity.categoryColor.toLong())
        statement.b(4, entity.categoryBg.toLong())
        statement.b(5, entity.categoryBgDark.toLong())
        statement.b(6, entity.positionCat.toLong())
    }
}

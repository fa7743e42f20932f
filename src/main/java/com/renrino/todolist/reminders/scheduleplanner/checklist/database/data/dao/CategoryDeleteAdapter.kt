/*
 * Deletes the categoryTable row whose categoryId matches the entity. For categoryId 7 the
 * statement runs as WHERE categoryId = 7, and no other field is read.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import V0.c_2
import androidx.room.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity

class CategoryDeleteAdapter : d_2<CategoryTableEntity>() {
    override fun createQuery(): String = "DELETE FROM `categoryTable` WHERE `categoryId` = ?"

    override fun bind(statement: c_2, entity: CategoryTableEntity) {
        statement.b(1, entity.categoryId.toLong())
    }
}

/*
 * A data holder for a color id, a color value, light and dark backgrounds, and an
 * added-to-main-category flag.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity

import androidx.annotation.Keep

@Keep
data class CategoryColorTable(
    val catColorId: Int = 0,
    var categoryColor: Int = 0,
    var categoryBg: Int = 0,
    var categoryBgDark: Int = 0,
    var isColorAddedToMainCat: Boolean = false,
)

package com.renrino.todolist.reminders.scheduleplanner.checklist.data.model

import androidx.annotation.ColorRes
import androidx.annotation.Keep

/**
 * A category colour and the lighter background shown behind it.
 */
@Keep
data class ColorOption(
    @ColorRes val color: Int,
    @ColorRes val backgroundColor: Int
)

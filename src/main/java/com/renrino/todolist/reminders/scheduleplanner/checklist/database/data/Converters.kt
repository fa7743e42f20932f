/*
 * Lets Room store four enum types, ReminderAt, Attachments, Priority and ReminderType, in text
 * columns by writing each value's constant name and reading it back with valueOf, so each from/to
 * pair round-trips one enum.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderType

@Keep
class Converters {

    /**
     * Storing the name keeps rows valid if constants are reordered, but a renamed constant no
     * longer matches.
     */
    @TypeConverter
    fun fromReminderAt(reminderAt: ReminderAt): String = reminderAt.name

    /**
     * valueOf throws IllegalArgumentException for any string that matches no constant.
     */
    @TypeConverter
    fun toReminderAt(reminderAt: String): ReminderAt = ReminderAt.valueOf(reminderAt)

    @TypeConverter
    fun fromAttachments(attachments: Attachments): String = attachments.name

    @TypeConverter
    fun toAttachments(attachments: String): Attachments = Attachments.valueOf(attachments)

    @TypeConverter
    fun fromPriority(priority: Priority): String = priority.name

    @TypeConverter
    fun toPriority(priority: String): Priority = Priority.valueOf(priority)

    @TypeConverter
    fun fromReminderType(reminderType: ReminderType): String = reminderType.name

    @TypeConverter
    fun toReminderType(reminderType: String): ReminderType = ReminderType.valueOf(reminderType)
}

/*
 * Holds one reminder setting for a task and flattens it into a Parcel as four longs, two enum
 * names and an int flag. The Creator reads the same fields back in the same order.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderType

import java.util.concurrent.TimeUnit

@Keep
data class TaskReminder(
    var reminderId: Long = System.currentTimeMillis() + 2, // Auto-generated
    var taskId: Long = 0,
    var reminderDateTime: Long = TimeUnit.MINUTES.toMillis(5), // Store as millis
    var snoozeCount: Long = TimeUnit.MINUTES.toMillis(15),
    var reminderAt: ReminderAt = ReminderAt.FIVE_MINUTES,
    var reminderType: ReminderType = ReminderType.NOTIFICATION,
    var isReminderAdded: Boolean = false,
) : Parcelable {

    /** The name some screens use for isReminderAdded. */
    @set:JvmName("setReminderAddedAlias")
    var reminderAdded: Boolean
        get() = isReminderAdded
        set(value) {
            // The JVM name setReminderAddedAlias avoids clashing with setReminderAdded, the setter
            // already generated for isReminderAdded; both properties share that one backing field.
            isReminderAdded = value
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(reminderId)
            writeLong(taskId)
            writeLong(reminderDateTime)
            writeLong(snoozeCount)
            // Enums are written by name, so reordering constants keeps parcels readable, but
            // renaming a constant makes valueOf fail on read.
            writeString(reminderAt.name)
            writeString(reminderType.name)
            // The Boolean is written as 1 or 0; on read, any nonzero int becomes true.
            writeInt(if (isReminderAdded) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskReminder> = Creator()
    }

    class Creator : Parcelable.Creator<TaskReminder> {
        override fun createFromParcel(parcel: Parcel): TaskReminder {
            // readString()!! throws on a null string, and valueOf throws IllegalArgumentException
            // for a name the enum lacks.
            return TaskReminder(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                ReminderAt.valueOf(parcel.readString()!!),
                ReminderType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TaskReminder?> = arrayOfNulls(size)
    }
}

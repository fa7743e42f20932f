/*
 * An attachment record linked to a task through taskId, with a name, an Attachments type and a
 * path, made Parcelable. The enum is carried as its name string and restored with valueOf. Both
 * write and read must therefore keep the same field order and matching constant names.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments

@Keep
data class TaskAttachment(
    var attachmentId: Long = 0L,

    var taskId: Long = 0L,

    var attachmentName: String = "",

    var attachments: Attachments = Attachments.NONE,

    var attachmentPath: String = "",
) : Parcelable {

    /**
     * The enum is written by name rather than by ordinal, so reading depends on the constant names
     * and not on their declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(attachmentId)
        dest.writeLong(taskId)
        dest.writeString(attachmentName)
        dest.writeString(attachments.name)
        dest.writeString(attachmentPath)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TaskAttachment> {
        override fun createFromParcel(parcel: Parcel): TaskAttachment {
            // Attachments.valueOf throws IllegalArgumentException if the stored name matches no
            // constant, for example after a constant is renamed; each non-null assertion throws on
            // a null string.
            return TaskAttachment(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                Attachments.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        /**
         * Slots start as null for Android to fill when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<TaskAttachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskAttachment> = Creator()
    }
}

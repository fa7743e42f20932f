package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * A task's weekly repeat: the days of the week it comes back on. Fields are parcelled in
 * declaration order and the Creator passes them positionally.
 */
@Keep
data class TaskRepeat(
    var repeatId: Long = System.currentTimeMillis() + 2,
    var taskId: Long = 0,
    var isRepeating: Boolean = false,
    var monday: Boolean = false,
    var tuesday: Boolean = false,
    var wednesday: Boolean = false,
    var thursday: Boolean = false,
    var friday: Boolean = false,
    var saturday: Boolean = false,
    var sunday: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(repeatId)
            writeLong(taskId)
            for (flag in listOf(isRepeating, monday, tuesday, wednesday, thursday, friday, saturday, sunday)) {
                writeInt(if (flag) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskRepeat> = Creator()
    }

    class Creator : Parcelable.Creator<TaskRepeat> {
        override fun createFromParcel(parcel: Parcel): TaskRepeat {
            return TaskRepeat(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TaskRepeat?> = arrayOfNulls(size)
    }
}

package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "todo_task_tag_table")
data class TaskTag(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "todo_tag_id")
    var tagId: Long = 0,

    @ColumnInfo(name = "task_id")
    var taskId: Long = 0,

    @ColumnInfo(name = "todo_tag_name")
    var tagName: String = "",

    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TaskTag> {
        override fun createFromParcel(parcel: Parcel): TaskTag {
            val tagId = parcel.readLong()
            val taskId = parcel.readLong()
            // The !! throws on null, which is never written because tagName is a non-null String.
            val tagName = parcel.readString()!!
            return TaskTag(tagId, taskId, tagName)
        }

        override fun newArray(size: Int): Array<TaskTag?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order, tagId, then taskId, then tagName, must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(tagId)
        dest.writeLong(taskId)
        dest.writeString(tagName)
    }
}

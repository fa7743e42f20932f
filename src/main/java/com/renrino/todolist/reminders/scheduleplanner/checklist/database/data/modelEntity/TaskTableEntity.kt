package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority

@Keep
@Entity(
    tableName = "todo_task_table"
)
data class TaskTableEntity(
    @ColumnInfo(name = "task_id")
    @PrimaryKey(autoGenerate = false)
    var taskId: Long = System.currentTimeMillis() + 2,

    @ColumnInfo(name = "task_title")
    var taskTitle: String = "",

    @ColumnInfo(name = "task_description")
    var taskDescription: String = "",

    @ColumnInfo(name = "task_date_time")
    var taskDateTime: Long = 0L,

    @ColumnInfo(name = "priority")
    var priority: Priority? = Priority.NO_PRIORITY,

    @ColumnInfo(name = "task_completed")
    var taskDone: Boolean = false,

    @ColumnInfo(name = "category_id")
    var categoryId: Long = System.currentTimeMillis() + 2 ,

    @ColumnInfo(name = "is_bookmarked")
    var isBookmarked: Boolean = false,

    @ColumnInfo(name = "is_task_deleted")
    var isTaskDeleted: Boolean = false,

    @ColumnInfo(name = "is_date_select")
    var isDateSelect: Boolean = false,

    @ColumnInfo(name = "is_time_select")
    var isTimeSelect: Boolean = false,

    @ColumnInfo(name = "is_task_pinned")
    var isTaskPinned: Boolean = false,

    @ColumnInfo(name = "created_at")
    var createdAt: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "completed_at")
    var completedAt: Long = 0L,

    @ColumnInfo(name = "hours")
    var hours: Int = 0,

    @ColumnInfo(name = "minutes")
    var minutes: Int = 0
) : Parcelable {
    /**
     * Zero says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /** isTaskDeleted, under the name the task screens use. */
    var taskDeleted: Boolean
        /**
         * The JvmName values are needed because the plain setter name setTaskDeleted is already
         * used by isTaskDeleted's setter, and two methods with that name and signature would clash
         * on the JVM. The aliases have no backing field, so the value is stored only in the
         * is-prefixed column.
         */
        @JvmName("getTaskDeletedAlias") get() = isTaskDeleted
        @JvmName("setTaskDeletedAlias") set(value) {
            isTaskDeleted = value
        }

    /** isTaskPinned, under the name the task screens use. */
    var taskPinned: Boolean
        @JvmName("getTaskPinnedAlias") get() = isTaskPinned
        @JvmName("setTaskPinnedAlias") set(value) {
            isTaskPinned = value
        }

    /** isDateSelect, under the name the edit screens use. */
    var dateSelect: Boolean
        @JvmName("getDateSelectAlias") get() = isDateSelect
        @JvmName("setDateSelectAlias") set(value) {
            isDateSelect = value
        }

    /** isTimeSelect, under the name the edit screens use. */
    var timeSelect: Boolean
        @JvmName("getTimeSelectAlias") get() = isTimeSelect
        @JvmName("setTimeSelectAlias") set(value) {
            isTimeSelect = value
        }

    /** isBookmarked, under the name the widget screens use. */
    var bookmarked: Boolean
        @JvmName("getBookmarkedAlias") get() = isBookmarked
        @JvmName("setBookmarkedAlias") set(value) {
            isBookmarked = value
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(taskId)
            writeString(taskTitle)
            writeString(taskDescription)
            writeLong(taskDateTime)
            // The reader first checks this int, and only when it is nonzero does it read a name
            // string, so a null priority takes one int and no string.
            if (priority != null) {
                writeInt(1) // writing 1 to show that priority is not null
                writeString(priority?.name)
            } else {
                writeInt(0) // write 0 if priority is null
            }
            // The reader turns any nonzero int back into true.
            writeInt(if (taskDone) 1 else 0)  // write Int instead of Boolean
            writeLong(categoryId)
            writeInt(if (isBookmarked) 1 else 0)
            writeInt(if (isTaskDeleted) 1 else 0)
            writeInt(if (isDateSelect) 1 else 0)
            writeInt(if (isTimeSelect) 1 else 0)
            writeInt(if (isTaskPinned) 1 else 0)
            writeLong(createdAt)
            writeLong(completedAt)
            writeInt(hours)
            writeInt(minutes)
        }
    }

    /**
     * Reads follow the exact order of writeToParcel. Moving or dropping one write shifts every
     * later read onto the wrong field.
     */
    companion object CREATOR : Parcelable.Creator<TaskTableEntity> {
        override fun createFromParcel(parcel: Parcel): TaskTableEntity {
            val taskId = parcel.readLong()
            // The !! throws on a null string. The writer never sends null here because both text
            // fields are non-null Strings.
            val taskTitle = parcel.readString()!!
            val taskDescription = parcel.readString()!!
            val taskDateTime = parcel.readLong()
            // valueOf throws IllegalArgumentException if the written name no longer matches a
            // Priority constant.
            val priority = if (parcel.readInt() == 0) null else Priority.valueOf(parcel.readString()!!)
            val isTaskDone = parcel.readInt() != 0
            val categoryId = parcel.readLong()
            val isBookmarked = parcel.readInt() != 0
            val isTaskDeleted = parcel.readInt() != 0
            val isDateSelect = parcel.readInt() != 0
            val isTimeSelect = parcel.readInt() != 0
            val isTaskPinned = parcel.readInt() != 0
            val createdAt = parcel.readLong()
            val completedAt = parcel.readLong()
            val hours = parcel.readInt()
            val minutes = parcel.readInt()
            // Arguments are positional, so they must keep the constructor's declaration order.
            return TaskTableEntity(taskId,
                taskTitle,
                taskDescription,
                taskDateTime, priority,
                isTaskDone,
                categoryId,
                isBookmarked,
                isTaskDeleted,
                isDateSelect, isTimeSelect, isTaskPinned,createdAt,completedAt,hours,minutes)
        }

        /**
         * The array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<TaskTableEntity?> {
            return arrayOfNulls(size)
        }

    }
}

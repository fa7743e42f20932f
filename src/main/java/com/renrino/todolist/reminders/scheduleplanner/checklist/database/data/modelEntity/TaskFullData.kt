/*
 * Bundles a task row with its optional category, repeat rule, subtasks, tags, reminder and
 * attachments so the whole set can pass through an Android Parcel as one object. writeToParcel
 * writes the task first and then each part in a fixed order. Each part is preceded by an int flag,
 * 0 for null and 1 for present, and each list also writes its element count.
 * Creator.createFromParcel reads the parts back in exactly that order. Adding, removing or
 * reordering a part on one side without the other misaligns every later read.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import kotlinx.parcelize.parcelableCreator

@Keep
data class TaskFullData(
    val taskTableEntity: TaskTableEntity,
    var categoryInfo: CategoryTableEntity? = null,
    var taskRepeat: TaskRepeat? = null,
    val subTaskList: MutableList<SubTask>? = mutableListOf(),
    val tagList: MutableList<TaskTag>? = mutableListOf(),
    var taskReminder: TaskReminder? = null,
    var taskAttachmentList: MutableList<TaskAttachment>? = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The task row has no presence flag: it is always written first, and the creator always
        // reads it first.
        taskTableEntity.writeToParcel(parcel, flags)

        parcel.run {
            categoryInfo.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }

            taskRepeat.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }

            // Lists write the flag, then the size, then each element; two subtasks give 1, 2 and
            // then two SubTask records. An empty list writes 1, 0 and reads back as an empty list,
            // not null.
            subTaskList.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEachIndexed { _, data ->
                        data.writeToParcel(this, flags)
                    }
                }
            }

            tagList.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEachIndexed { _, data ->
                        data.writeToParcel(this, flags)
                    }
                }
            }

            taskReminder.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }

            taskAttachmentList.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEachIndexed { _, data ->
                        data.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskFullData> = Creator()
    }

    class Creator : Parcelable.Creator<TaskFullData> {
        override fun createFromParcel(parcel: Parcel): TaskFullData {
            // The arguments are positional, and each readInt consumes the flag written for that
            // slot, so their order must match writeToParcel exactly.
            return TaskFullData(
                TaskTableEntity.CREATOR.createFromParcel(parcel),
                (if (parcel.readInt() == 0) null else CategoryTableEntity.CREATOR.createFromParcel(
                    parcel
                )),
                (if (parcel.readInt() == 0) null else TaskRepeat.CREATOR.createFromParcel(parcel)),
                (if (parcel.readInt() == 0) null else ArrayList<SubTask>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // SubTask's creator is obtained through kotlinx.parcelize's
                        // parcelableCreator, while the other parts reference their CREATOR fields
                        // directly.
                        add(parcelableCreator<SubTask>().createFromParcel(parcel))
                    }
                }),
                (if (parcel.readInt() == 0) null else ArrayList<TaskTag>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(TaskTag.CREATOR.createFromParcel(parcel))
                    }
                }),
                (if (parcel.readInt() == 0) null else TaskReminder.CREATOR.createFromParcel(parcel)),
                (if (parcel.readInt() == 0) null else ArrayList<TaskAttachment>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(TaskAttachment.CREATOR.createFromParcel(parcel))
                    }
                }),
            )
        }

        /**
         * Parcel uses this when reading typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TaskFullData?> {
            return arrayOfNulls(size)
        }
    }
}

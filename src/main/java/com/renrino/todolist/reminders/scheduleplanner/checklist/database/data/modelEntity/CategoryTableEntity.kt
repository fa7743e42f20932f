/*
 * A category record with a name, three color values and a position, which can be passed through
 * Android Parcels. writeToParcel and Creator.createFromParcel must keep the same field order, and
 * the CREATOR field is what Android uses to rebuild instances. When no id is given, a new instance
 * uses the current epoch milliseconds plus 2.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CategoryTableEntity(
    var categoryId: Long = System.currentTimeMillis() + 2,
    var categoryName: String = "",
    var categoryColor: Int = 0,
    var categoryBg: Int = 0,
    var categoryBgDark: Int = 0,
    var positionCat: Int = 0,
) : Parcelable {

    /**
     * Fields are written in constructor order; createFromParcel reads them back by position, so
     * reordering or adding a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(categoryId)
        dest.writeString(categoryName)
        dest.writeInt(categoryColor)
        dest.writeInt(categoryBg)
        dest.writeInt(categoryBgDark)
        dest.writeInt(positionCat)
    }

    /**
     * Returns 0 because only primitives and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryTableEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryTableEntity {
            // Reads in the order writeToParcel wrote; the non-null assertion throws if the parcel
            // holds a null string at the name position.
            return CategoryTableEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Slots start as null for Android to fill when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<CategoryTableEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryTableEntity> = Creator()
    }
}

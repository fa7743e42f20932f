/*
 * An image entry holding an id, a path and a selection flag, made Parcelable so it can be passed
 * in a Bundle or Intent.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelCreator

@Keep
data class Images(
    val id: Long,
    val path: String,
    var isImageSelected: Boolean = false
) : Parcelable {

    /**
     * Writes id, path, then the flag as 1 or 0; the CREATOR has to read the values back in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(path)
        dest.writeInt(if (isImageSelected) 1 else 0)

    }

    /** The name the album picker's clear-all uses for isImageSelected. */
    @set:JvmName("setImageSelectedAlias")
    var imageSelected: Boolean
        get() = isImageSelected
        set(value) {
            isImageSelected = value
        }

    /**
     * Returning 0 means the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Images> = ParcelCreator(16)
    }

}

package parcel

import android.os.Parcel
import android.os.Parcelable
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images

/**
 * Reads gallery images back from a parcel, in the order Images.writeToParcel writes them. The id
 * only tells the call sites apart.
 */
class ParcelCreator(val id: Int) : Parcelable.Creator<Images> {
    override fun createFromParcel(source: Parcel): Images =
        Images(source.readLong(), source.readString().orEmpty(), source.readInt() != 0)

    override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
}

/*
 * Feeds one nullable callback from two sources: the picked-image list from an activity result, or
 * a Dexter permission-request error, so the receiver must check which type it got.
 */
package app.main

import android.os.Parcelable
import androidx.activity.result.ActivityResult
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import results.ResultCallback

class ImagePickerResultListener(
    val callback: ((Any?) -> Unit)?
) : PermissionRequestErrorListener, ResultCallback {
    override fun onResult(result: Any?) {
        result as ActivityResult
        val data = result.data
        // A null result intent gives an empty list, while a missing extra passes null on.
        val list = if (data != null) data.getParcelableArrayListExtra<Parcelable>("IMAGE_PATH_LIST") else arrayListOf()
        callback!!.invoke(list)
    }

    override fun onError(error: DexterError) {
        callback?.invoke(error)
    }
}
